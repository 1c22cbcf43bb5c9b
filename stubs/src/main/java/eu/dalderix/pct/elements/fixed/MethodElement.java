// Stand-in for the rcode library's type-info model (fixed implementation): a method (or, with the CONSTRUCTOR / DESTRUCTOR bit, a constructor or destructor; also a procedure main block).
package eu.dalderix.pct.elements.fixed;

import java.util.Arrays;
import java.util.stream.Collectors;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IParameter;

public class MethodElement extends AccessibleElement implements IMethodElement {
	private DataType returnType;
	private int extent;
	private Parameter[] parameters;

	protected MethodElement() {
		// For Kryo and Gson
	}

	/** A public method; every parameter must be a {@link Parameter}. */
	public MethodElement(String name, boolean isStatic, DataType returnType, IParameter[] parameters) {
		super(name, PUBLIC | (isStatic ? STATIC : 0));
		this.returnType = returnType;
		this.parameters = Arrays.copyOf(parameters, parameters.length, Parameter[].class);
	}

	/** Extent of the return value. */
	public MethodElement setExtent(int extent) {
		this.extent = extent;
		return this;
	}

	@Override
	public DataType getReturnType() {
		return returnType;
	}

	@Override
	public int getExtent() {
		return extent;
	}

	@Override
	public IParameter[] getParameters() {
		return parameters.clone();
	}

	@Override
	public String getSignatureWithoutModifiers() {
		return Arrays.stream(parameters).map(Parameter::getSignature).collect(Collectors.joining(",", name + "(", ")"));
	}

	@Override
	public String getSignature() {
		return getSignatureWithoutModifiers() + ":" + returnType + (extent != 0 ? "[]" : "");
	}

	@Override
	public String getIDESignature(boolean arrows) {
		return Arrays.stream(parameters).map(p -> p.getIDESignature(arrows)).collect(Collectors.joining(", ", name + "(", ")"));
	}

	@Override
	public boolean isConstructor() {
		return has(CONSTRUCTOR);
	}

	@Override
	public boolean isDestructor() {
		return has(DESTRUCTOR);
	}

	@Override
	public boolean isFinal() {
		return has(FINAL);
	}

	@Override
	public String toString() {
		return getSignature();
	}
}
