// Stand-in for the rcode library's type-info model (fixed implementation): an event.
package eu.dalderix.pct.elements.fixed;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IEventElement;
import eu.dalderix.pct.elements.IParameter;

public class EventElement extends AccessibleElement implements IEventElement {
	private String delegateName;
	private DataType returnType;
	private Parameter[] parameters = new Parameter[0];

	private EventElement() {
		// For Kryo and Gson
	}

	/** A public event without parameters. */
	public EventElement(String name) {
		super(name, PUBLIC);
		returnType = DataType.get("VOID");
	}

	/** Every parameter must be a {@link Parameter}. */
	public EventElement(String name, String delegateName, DataType returnType, IParameter[] parameters) {
		this(name);
		this.delegateName = delegateName;
		this.returnType = returnType;
		this.parameters = java.util.Arrays.copyOf(parameters, parameters.length, Parameter[].class);
	}

	@Override
	public String getDelegateName() {
		return delegateName;
	}

	@Override
	public DataType getReturnType() {
		return returnType;
	}

	@Override
	public IParameter[] getParameters() {
		return parameters.clone();
	}
}
