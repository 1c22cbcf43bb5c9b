// Stand-in for the rcode library's type-info model: a data type, either a primitive or a class (with its qualified name).
package eu.dalderix.pct.elements;

import java.util.Objects;

public class DataType {
	public static final DataType UNKNOWN = new DataType(PrimitiveDataType.UNKNOWN, null);

	private PrimitiveDataType primitive;
	private String className;

	private DataType() {
		// For Kryo and Gson
	}

	private DataType(PrimitiveDataType primitive, String className) {
		this.primitive = primitive;
		this.className = className;
	}

	/** A primitive type when the name is one (see {@link PrimitiveDataType#of}), else the class of that name. */
	public DataType(String name) {
		PrimitiveDataType p = PrimitiveDataType.of(name);
		this.primitive = p == null ? PrimitiveDataType.CLASS : p;
		this.className = p == null ? name.trim() : null;
	}

	/** The primitive type of that name, or {@link #UNKNOWN}. */
	public static DataType get(String name) {
		PrimitiveDataType p = PrimitiveDataType.of(name);
		return p == null ? UNKNOWN : new DataType(p, null);
	}

	public PrimitiveDataType getPrimitive() {
		return primitive;
	}

	/** Qualified class name for CLASS, else null. */
	public String getClassName() {
		return className;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DataType d && d.primitive == primitive && Objects.equals(d.className, className);
	}

	@Override
	public int hashCode() {
		return Objects.hash(primitive, className);
	}

	/** The class name, or the ABL keyword of the primitive (CHARACTER, DATETIME-TZ...). */
	@Override
	public String toString() {
		return primitive == PrimitiveDataType.CLASS ? className : primitive.toString();
	}
}
