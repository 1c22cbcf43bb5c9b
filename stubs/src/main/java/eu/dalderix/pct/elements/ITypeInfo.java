// Stand-in for the rcode library's type-info model: the public shape of a class, interface or enum (from rcode, a catalog or built in).
package eu.dalderix.pct.elements;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.quavirex.core.Pair;

public interface ITypeInfo {
	/** Qualified name: "Progress.Lang.Object". */
	String getTypeName();

	/** Qualified name of the super class, null for none. */
	String getParentTypeName();

	String getAssemblyName();

	List<String> getInterfaces();

	boolean isFinal();

	boolean isInterface();

	boolean hasStatics();

	boolean isBuiltIn();

	boolean isHybrid();

	boolean hasDotNetBase();

	boolean isAbstract();

	boolean isSerializable();

	boolean isUseWidgetPool();

	/** Methods, constructors and destructor. */
	Collection<IMethodElement> getMethods();

	Collection<IPropertyElement> getProperties();

	Collection<IVariableElement> getVariables();

	Collection<IEventElement> getEvents();

	Collection<ITableElement> getTables();

	Collection<IBufferElement> getBuffers();

	Collection<IDatasetElement> getDatasets();

	/** The type name up to its last dot, "" for a type without package. */
	default String getPackageName() {
		int i = getTypeName().lastIndexOf('.');
		return i < 0 ? "" : getTypeName().substring(0, i);
	}

	/**
	 * The method of that name (any case) in this type or its super classes that best accepts these arguments, with the
	 * type declaring it; a method of that name with other parameters when none fits; null when there is no such method.
	 */
	default Pair<ITypeInfo, IMethodElement> getCompatibleMatchMethod(Function<String, ITypeInfo> types, String name,
			ParameterDescriptor[] args) {
		Pair<ITypeInfo, IMethodElement> best = null;
		int bestScore = -1;
		Set<String> seen = new HashSet<>();
		for (ITypeInfo t = this; t != null && seen.add(t.getTypeName()); t = TypeMatch.lookup(types, t.getParentTypeName())) {
			for (IMethodElement m : t.getMethods()) {
				int score = m.isConstructor() || !m.getName().equalsIgnoreCase(name) ? -1 : TypeMatch.score(m.getParameters(), args, types);
				if (score > bestScore) {
					best = new Pair<>(t, m);
					bestScore = score;
				}
			}
		}
		return best;
	}

	/** The constructor of this type that best accepts these arguments (as above), or null when there is none. */
	default Pair<ITypeInfo, IMethodElement> getConstructor(Function<String, ITypeInfo> types, ParameterDescriptor[] args) {
		Pair<ITypeInfo, IMethodElement> best = null;
		int bestScore = -1;
		for (IMethodElement m : getMethods()) {
			int score = m.isConstructor() ? TypeMatch.score(m.getParameters(), args, types) : -1;
			if (score > bestScore) {
				best = new Pair<>(this, m);
				bestScore = score;
			}
		}
		return best;
	}

	/** An argument of a call: its type, extent and mode. */
	class ParameterDescriptor {
		private final DataType dataType;
		private final int extent;
		private final ParameterMode mode;

		public ParameterDescriptor(DataType dataType, int extent, ParameterMode mode) {
			this.dataType = dataType;
			this.extent = extent;
			this.mode = mode;
		}

		public DataType getDataType() {
			return dataType;
		}

		public int getExtent() {
			return extent;
		}

		public ParameterMode getMode() {
			return mode;
		}
	}
}
