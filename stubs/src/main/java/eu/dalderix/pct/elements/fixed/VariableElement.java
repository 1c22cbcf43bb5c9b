// Stand-in for the rcode library's type-info model (fixed implementation): a variable or data member.
package eu.dalderix.pct.elements.fixed;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IVariableElement;

public class VariableElement extends AccessibleElement implements IVariableElement {
	private DataType dataType;
	private int extent;

	private VariableElement() {
		// For Kryo and Gson
	}

	/** A public scalar. */
	public VariableElement(String name, boolean isStatic, DataType dataType) {
		super(name, PUBLIC | (isStatic ? STATIC : 0));
		this.dataType = dataType;
	}

	/** 0 for a scalar, -1 indeterminate. */
	public VariableElement setExtent(int extent) {
		this.extent = extent;
		return this;
	}

	@Override
	public DataType getDataType() {
		return dataType;
	}

	@Override
	public int getExtent() {
		return extent;
	}
}
