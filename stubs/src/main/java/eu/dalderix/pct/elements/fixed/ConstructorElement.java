// Stand-in for the rcode library's type-info model (fixed implementation): a constructor (a public method returning VOID, named like the class).
package eu.dalderix.pct.elements.fixed;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IParameter;

public class ConstructorElement extends MethodElement {
	private ConstructorElement() {
		// For Kryo
	}

	public ConstructorElement(String name, IParameter[] parameters) {
		super(name, false, DataType.get("VOID"), parameters);
		modifiers |= CONSTRUCTOR;
	}
}
