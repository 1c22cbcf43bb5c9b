// Stand-in for the rcode library's type-info model (fixed implementation): a parameter.
package eu.dalderix.pct.elements.fixed;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IParameter;
import eu.dalderix.pct.elements.ParameterMode;
import eu.dalderix.pct.elements.PrimitiveDataType;

public class Parameter implements IParameter {
	private int position;
	private String name;
	private int extent;
	private ParameterMode mode;
	private DataType dataType;

	private Parameter() {
		// For Kryo and Gson
	}

	/** Position from 0; extent 0 for a scalar. */
	public Parameter(int position, String name, int extent, ParameterMode mode, DataType dataType) {
		this.position = position;
		this.name = name;
		this.extent = extent;
		this.mode = mode;
		this.dataType = dataType;
	}

	public int getPosition() {
		return position;
	}

	@Override
	public String getName() {
		return name;
	}

	public int getExtent() {
		return extent;
	}

	@Override
	public ParameterMode getMode() {
		return mode;
	}

	@Override
	public DataType getDataType() {
		return dataType;
	}

	@Override
	public boolean isClassDataType() {
		return dataType != null && dataType.getPrimitive() == PrimitiveDataType.CLASS;
	}

	@Override
	public String getSignature() {
		return mode + " " + dataType + (extent != 0 ? "[]" : "");
	}

	@Override
	public String getIDESignature(boolean arrows) {
		String m = !arrows ? mode.toString() : switch (mode) {
			case INPUT -> "→";
			case OUTPUT -> "←";
			case INPUT_OUTPUT -> "⇄";
			default -> mode.toString();
		};
		return m + " " + name + " AS " + dataType + (extent != 0 ? " EXTENT" + (extent > 0 ? " " + extent : "") : "");
	}

	@Override
	public String toString() {
		return getIDESignature(false);
	}
}
