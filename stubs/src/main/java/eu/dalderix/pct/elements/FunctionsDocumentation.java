// Stand-in for the rcode library's built-in function documentation: ABL functions with their parameter lists, return types and descriptions.
package eu.dalderix.pct.elements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import eu.dalderix.pct.mapping.OpenEdgeVersion;

public final class FunctionsDocumentation {
	/**
	 * "NAME|RETURN|VARIANTS|description": VARIANTS are ";"-separated lists of "name AS TYPE"; a name ending in "?" makes it
	 * and each one after it optional, "..." repeats the last parameter; ANY accepts every type.
	 */
	private static final String[] FUNCTIONS = {
		"ABSOLUTE|DECIMAL|value AS DECIMAL|Returns the absolute value of a number.",
		"ADD-INTERVAL|DATETIME|datetime AS DATETIME, interval AS INT64, unit AS CHARACTER|Adds a time interval (years, months, weeks, days, hours, minutes, seconds, milliseconds) to a date or datetime.",
		"ASC|INTEGER|character AS CHARACTER, targetCodepage? AS CHARACTER, sourceCodepage AS CHARACTER|Returns the code point of a character.",
		"AVAILABLE|LOGICAL|record AS ANY|Tells whether a record is in the buffer.",
		"BASE64-DECODE|MEMPTR|text AS LONGCHAR|Decodes Base64 text into binary data.",
		"BASE64-ENCODE|LONGCHAR|data AS MEMPTR|Encodes binary data as Base64 text.",
		"CAN-DO|LOGICAL|idList AS CHARACTER, userId? AS CHARACTER|Tells whether an id matches a comma-separated list of patterns.",
		"CAPS|CHARACTER|text AS CHARACTER|Converts to upper case.",
		"CAST|ANY|object AS Progress.Lang.Object, typeName AS ANY|Casts an object reference to a type.",
		"CHR|CHARACTER|code AS INTEGER, targetCodepage? AS CHARACTER, sourceCodepage AS CHARACTER|Returns the character of a code point.",
		"CODEPAGE-CONVERT|CHARACTER|text AS CHARACTER, targetCodepage? AS CHARACTER, sourceCodepage AS CHARACTER|Converts a string between code pages.",
		"DATE|DATE|month AS INTEGER, day AS INTEGER, year AS INTEGER;text AS CHARACTER;datetime AS DATETIME;days AS INTEGER|Builds a date.",
		"DATETIME|DATETIME|text AS CHARACTER;date AS DATE, mtime? AS INTEGER;month AS INTEGER, day AS INTEGER, year AS INTEGER, hours AS INTEGER, minutes AS INTEGER, seconds? AS INTEGER, milliseconds AS INTEGER|Builds a datetime.",
		"DAY|INTEGER|date AS DATE|Returns the day of the month.",
		"DECIMAL|DECIMAL|value AS ANY|Converts to a decimal.",
		"ENCODE|CHARACTER|text AS CHARACTER|Returns a one-way hash of a string.",
		"ENTRY|CHARACTER|element AS INTEGER, list AS CHARACTER, delimiter? AS CHARACTER|Returns an entry of a delimited list.",
		"EXP|DECIMAL|base AS DECIMAL, exponent AS DECIMAL|Raises a number to a power.",
		"FILL|CHARACTER|text AS CHARACTER, repeats AS INTEGER|Repeats a string.",
		"GET-SIZE|INT64|memptr AS MEMPTR|Returns the size of a MEMPTR.",
		"GUID|CHARACTER|uuid? AS RAW|Returns a GUID string.",
		"INDEX|INTEGER|source AS CHARACTER, target AS CHARACTER, start? AS INTEGER|Returns the position of a string in another, 0 when absent.",
		"INT64|INT64|value AS ANY|Converts to a 64-bit integer.",
		"INTEGER|INTEGER|value AS ANY|Converts to an integer.",
		"INTERVAL|INT64|datetime1 AS DATETIME, datetime2 AS DATETIME, unit AS CHARACTER|Returns the time between two dates in a unit.",
		"ISO-DATE|CHARACTER|value AS ANY|Formats a date or datetime as ISO 8601.",
		"LC|CHARACTER|text AS CHARACTER|Converts to lower case.",
		"LEFT-TRIM|CHARACTER|text AS CHARACTER, trimChars? AS CHARACTER|Removes leading characters.",
		"LENGTH|INTEGER|value AS ANY, type? AS CHARACTER|Returns the length of a string, RAW or BLOB.",
		"LOGICAL|LOGICAL|value AS ANY, format? AS CHARACTER|Converts to a logical.",
		"LOOKUP|INTEGER|expression AS CHARACTER, list AS CHARACTER, delimiter? AS CHARACTER|Returns the position of an entry in a delimited list, 0 when absent.",
		"MAXIMUM|ANY|value AS ANY, value... AS ANY|Returns the largest value.",
		"MINIMUM|ANY|value AS ANY, value... AS ANY|Returns the smallest value.",
		"MONTH|INTEGER|date AS DATE|Returns the month.",
		"MTIME|INTEGER|datetime? AS DATETIME|Returns milliseconds since midnight.",
		"NOW|DATETIME-TZ||Returns the current date and time.",
		"NUM-ENTRIES|INTEGER|list AS CHARACTER, delimiter? AS CHARACTER|Returns the number of entries of a delimited list.",
		"QUOTER|CHARACTER|value AS ANY, quoteChar? AS CHARACTER, nullString AS CHARACTER|Quotes a value.",
		"R-INDEX|INTEGER|source AS CHARACTER, target AS CHARACTER, start? AS INTEGER|Returns the last position of a string in another.",
		"RANDOM|INTEGER|low AS INTEGER, high AS INTEGER|Returns a random integer between two values.",
		"REPLACE|CHARACTER|source AS CHARACTER, from AS CHARACTER, to AS CHARACTER|Replaces every occurrence of a string.",
		"RIGHT-TRIM|CHARACTER|text AS CHARACTER, trimChars? AS CHARACTER|Removes trailing characters.",
		"ROUND|DECIMAL|value AS DECIMAL, precision AS INTEGER|Rounds to a number of decimals.",
		"SEARCH|CHARACTER|fileName AS CHARACTER|Returns the full path of a file found on the PROPATH, ? when not found.",
		"STRING|CHARACTER|value AS ANY, format? AS CHARACTER|Converts to a string.",
		"SUBSTITUTE|CHARACTER|base AS CHARACTER, arg... AS ANY|Replaces &1 to &9 in base with the arguments.",
		"SUBSTRING|CHARACTER|source AS CHARACTER, position AS INTEGER, length? AS INTEGER, type AS CHARACTER|Extracts part of a string.",
		"TIME|INTEGER||Returns the seconds since midnight.",
		"TODAY|DATE||Returns the current date.",
		"TRIM|CHARACTER|text AS CHARACTER, trimChars? AS CHARACTER|Removes leading and trailing characters.",
		"TRUNCATE|DECIMAL|value AS DECIMAL, decimals AS INTEGER|Truncates to a number of decimals.",
		"TYPE-OF|LOGICAL|object AS Progress.Lang.Object, typeName AS ANY|Tells whether an object is of a type.",
		"VALID-HANDLE|LOGICAL|handle AS HANDLE|Tells whether a handle is valid.",
		"VALID-OBJECT|LOGICAL|object AS Progress.Lang.Object|Tells whether an object reference is valid.",
		"WEEKDAY|INTEGER|date AS DATE|Returns the day of the week, 1 for Sunday.",
		"YEAR|INTEGER|date AS DATE|Returns the year." };

	/**
	 * Only the functions in FUNCTIONS are known to this stub. ABL has many more built-in
	 * functions, such as MD5-DIGEST, and looking one of those up gives null here.
	 */
	private static final Map<String, IFunctionDocumentation> BY_NAME = index(FUNCTIONS);

	/** version → upper-case function name → documentation or null. */
	public static final Function<OpenEdgeVersion, Function<String, IFunctionDocumentation>> FUNCTION_DOCUMENTATION_PROVIDER = v -> name -> name == null
			? null
			: BY_NAME.get(name.toUpperCase());

	private FunctionsDocumentation() {
	}

	/** Parses "NAME|RETURN|VARIANTS|description" specs by upper-case name. */
	static Map<String, IFunctionDocumentation> index(String... specs) {
		Map<String, IFunctionDocumentation> map = new HashMap<>();
		for (String spec : specs) {
			String[] f = spec.split("\\|", 4);
			List<Variant> variants = new ArrayList<>();
			for (String v : f[2].split(";")) {
				List<Param> params = new ArrayList<>();
				boolean optional = false;
				for (String p : v.split(",")) {
					if (p.isBlank())
						continue;
					String[] nt = p.trim().replace("...", "").split(" AS ");
					optional |= nt[0].endsWith("?");
					if (optional)
						variants.add(new Variant(f[0], params.toArray(new Param[0]), false));
					params.add(new Param(nt[0].replace("?", ""), "ANY".equals(nt[1]) ? DataType.UNKNOWN : new DataType(nt[1])));
				}
				variants.add(new Variant(f[0], params.toArray(new Param[0]), v.contains("...")));
			}
			map.put(f[0], new Doc(f[3], DataType.get(f[1]), variants));
		}
		return map;
	}

	private record Param(String name, DataType type) implements IFunctionParameter {
		@Override
		public String getName() {
			return name;
		}
	}

	private record Variant(String function, Param[] params, boolean repeatLast) implements IFunctionParameterList {
		@Override
		public IFunctionParameter[] getParameters() {
			return params.clone();
		}

		/** 0 when the arguments do not fit, else the higher the better. */
		int score(DataType[] args, Function<String, ITypeInfo> types) {
			if (repeatLast ? args.length < params.length - 1 : args.length != params.length)
				return 0;
			int total = 1;
			for (int i = 0; i < args.length; i++) {
				int s = TypeMatch.score(params[Math.min(i, params.length - 1)].type, args[i], types);
				if (s == 0)
					return 0;
				total += s;
			}
			return total;
		}

		String signature(boolean arrows) {
			return Arrays.stream(params).map(p -> (arrows ? "→ " : "") + p.name + " AS " + (p.type.equals(DataType.UNKNOWN) ? "ANY" : p.type))
					.collect(Collectors.joining(", ", function + "(", repeatLast ? ", ...)" : ")"));
		}
	}

	private record Doc(String getDescription, DataType getReturnType, List<Variant> variants) implements IFunctionDocumentation {
		private List<Variant> matching(DataType[] args, Function<String, ITypeInfo> types) {
			return variants.stream().filter(v -> v.score(args, types) > 0)
					.sorted(Comparator.comparingInt((Variant v) -> -v.score(args, types))).toList();
		}

		@Override
		public IFunctionParameterList[] getVariants(DataType[] args, Function<String, ITypeInfo> types) {
			return matching(args == null ? new DataType[0] : args, types).toArray(new IFunctionParameterList[0]);
		}

		/** The fitting variants, or all of them when none fits. */
		@Override
		public String[] getIDESignatures(DataType[] args, Function<String, ITypeInfo> types, boolean arrows) {
			List<Variant> list = args == null ? variants : matching(args, types);
			return (list.isEmpty() ? variants : list).stream().map(v -> v.signature(arrows)).toArray(String[]::new);
		}
	}
}
