// Stand-in for the rcode library's type-info model (fixed implementation): a property, backed by a variable, with optional accessors and enum value.
package eu.dalderix.pct.elements.fixed;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IEnumDescriptor;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.IVariableElement;

public class PropertyElement extends AccessibleElement implements IPropertyElement {
	private VariableElement variable;
	private MethodElement getter;
	private MethodElement setter;
	private Long enumValue;

	private PropertyElement() {
		// For Kryo and Gson
	}

	/** A public scalar property. */
	public PropertyElement(String name, boolean isStatic, DataType dataType) {
		super(name, PUBLIC | (isStatic ? STATIC : 0));
		variable = new VariableElement(name, isStatic, dataType);
	}

	public PropertyElement setAccessors(MethodElement getter, MethodElement setter) {
		this.getter = getter;
		this.setter = setter;
		return this;
	}

	/** Makes this an enum member with that value. */
	public PropertyElement setEnumValue(long value) {
		this.enumValue = value;
		return this;
	}

	@Override
	public IVariableElement getVariable() {
		return variable;
	}

	@Override
	public IMethodElement getGetter() {
		return getter;
	}

	@Override
	public IMethodElement getSetter() {
		return setter;
	}

	@Override
	public IEnumDescriptor getEnumDescriptor() {
		Long value = enumValue;
		return value == null ? null : () -> value;
	}
}
