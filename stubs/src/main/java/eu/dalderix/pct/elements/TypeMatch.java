// Stand-in for the rcode library's type-info model: how well arguments fit parameters (used to pick overloads and function variants).
package eu.dalderix.pct.elements;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

final class TypeMatch {
	private TypeMatch() {
	}

	static ITypeInfo lookup(Function<String, ITypeInfo> types, String name) {
		return types == null || name == null ? null : types.apply(name);
	}

	/** 0 when the arguments do not fit, else 1 plus the sum of {@link #score(DataType, DataType, Function)}. */
	static int score(IParameter[] params, ITypeInfo.ParameterDescriptor[] args, Function<String, ITypeInfo> types) {
		if (params.length != args.length)
			return 0;
		int total = 1;
		for (int i = 0; i < params.length; i++) {
			ParameterMode mode = args[i].getMode();
			if (params[i].getMode() != ParameterMode.BUFFER && mode != null && mode != params[i].getMode())
				return 0;
			int s = score(params[i].getDataType(), args[i].getDataType(), types);
			if (s == 0)
				return 0;
			total += s;
		}
		return total;
	}

	/** 3 same type, 2 widening or sub class, 1 either side unknown, 0 not assignable. */
	static int score(DataType param, DataType arg, Function<String, ITypeInfo> types) {
		if (param == null || arg == null || param.getPrimitive() == PrimitiveDataType.UNKNOWN
				|| arg.getPrimitive() == PrimitiveDataType.UNKNOWN)
			return 1;
		if (param.equals(arg))
			return 3;
		String widening = switch (arg.getPrimitive()) {
			case INTEGER -> "INT64 DECIMAL";
			case INT64 -> "DECIMAL";
			case CHARACTER -> "LONGCHAR";
			case LONGCHAR -> "CHARACTER";
			case DATE -> "DATETIME DATETIME_TZ";
			case DATETIME -> "DATETIME_TZ";
			case HANDLE, TABLE_HANDLE, DATASET_HANDLE -> "HANDLE";
			default -> "";
		};
		if ((" " + widening + " ").contains(" " + param.getPrimitive().name() + " "))
			return 2;
		if (param.getPrimitive() != PrimitiveDataType.CLASS || arg.getPrimitive() != PrimitiveDataType.CLASS)
			return 0;
		return "Progress.Lang.Object".equalsIgnoreCase(param.getClassName())
				|| isSubType(arg.getClassName(), param.getClassName(), types, new HashSet<>()) ? 2 : 0;
	}

	private static boolean isSubType(String type, String parent, Function<String, ITypeInfo> types, Set<String> seen) {
		if (type == null || !seen.add(type))
			return false;
		if (type.equalsIgnoreCase(parent))
			return true;
		ITypeInfo info = lookup(types, type);
		if (info == null)
			return false;
		if (isSubType(info.getParentTypeName(), parent, types, seen))
			return true;
		for (String itf : info.getInterfaces())
			if (isSubType(itf, parent, types, seen))
				return true;
		return false;
	}
}
