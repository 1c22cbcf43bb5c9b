// Stand-in for the rcode library's built-in class catalog: Progress.Lang and Progress.Json.ObjectModel classes with their common members.
package eu.dalderix.pct.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import eu.dalderix.pct.elements.fixed.AccessibleElement;
import eu.dalderix.pct.elements.fixed.ConstructorElement;
import eu.dalderix.pct.elements.fixed.MethodElement;
import eu.dalderix.pct.elements.fixed.Parameter;
import eu.dalderix.pct.elements.fixed.PropertyElement;
import eu.dalderix.pct.elements.fixed.TypeInfo;
import eu.dalderix.pct.mapping.OpenEdgeVersion;

public final class BuiltinClasses {
	private static final String JSON = "Progress.Json.ObjectModel.";

	/**
	 * One array per class. Header "name|since|parent|interfaces|flags" (flags: I interface, A abstract, F final). Members
	 * "kind spec|description": M method, S static method, C constructor, P property, T static property; spec of a method
	 * "Name(MODE name AS TYPE, ...):TYPE", of a constructor "(...)", of a property "Name:TYPE"; "[]" marks an extent.
	 */
	static final String[][] CLASSES = {
		{ "Progress.Lang.Object|10.1|||", "C ()",
			"M Clone():Progress.Lang.Object|Creates a copy of this object.",
			"M Equals(INPUT obj AS Progress.Lang.Object):LOGICAL|Tells whether obj is this same object.",
			"M GetClass():Progress.Lang.Class|Returns the Progress.Lang.Class describing the type of this object.",
			"M ToString():CHARACTER|Returns a string that describes this object (type name and object reference).",
			"P Next-Sibling:Progress.Lang.Object", "P Prev-Sibling:Progress.Lang.Object" },
		{ "Progress.Lang.Error|10.1|||I",
			"M GetMessage(INPUT index AS INTEGER):CHARACTER|Returns the error message at that position (from 1).",
			"M GetMessageNum(INPUT index AS INTEGER):INTEGER|Returns the error number at that position (from 1).",
			"P CallStack:CHARACTER", "P NumMessages:INTEGER", "P Severity:INTEGER" },
		{ "Progress.Lang.ProError|10.1|Progress.Lang.Object|Progress.Lang.Error|",
			"M GetMessage(INPUT index AS INTEGER):CHARACTER|Returns the error message at that position (from 1).",
			"M GetMessageNum(INPUT index AS INTEGER):INTEGER|Returns the error number at that position (from 1).",
			"P CallStack:CHARACTER", "P NumMessages:INTEGER", "P Severity:INTEGER" },
		{ "Progress.Lang.AppError|10.1|Progress.Lang.ProError||", "C ()", "C (INPUT message AS CHARACTER)",
			"C (INPUT message AS CHARACTER, INPUT messageNum AS INTEGER)",
			"M AddMessage(INPUT message AS CHARACTER, INPUT messageNum AS INTEGER):VOID|Adds a message and its number to the error.",
			"M RemoveMessage(INPUT index AS INTEGER):VOID|Removes the message at that position.",
			"P ReturnValue:CHARACTER" },
		{ "Progress.Lang.SysError|10.1|Progress.Lang.ProError||F" },
		{ "Progress.Lang.Stop|11.7|Progress.Lang.Object||", "C ()", "P CallStack:CHARACTER" },
		{ "Progress.Lang.Class|10.1|Progress.Lang.Object||F",
			"S GetClass(INPUT typeName AS CHARACTER):Progress.Lang.Class|Returns the class object of the type of that name.",
			"M IsA(INPUT typeName AS CHARACTER):LOGICAL|Tells whether the type is, inherits or implements that type.",
			"M IsAbstract():LOGICAL|Tells whether the type is abstract.", "M IsFinal():LOGICAL|Tells whether the type is final.",
			"M IsInterface():LOGICAL|Tells whether the type is an interface.",
			"M New():Progress.Lang.Object|Creates an instance of the type with its default constructor.",
			"P Package:CHARACTER", "P SuperClass:Progress.Lang.Class", "P TypeName:CHARACTER" },
		{ JSON + "JsonConstruct|11.0|Progress.Lang.Object||A",
			"M GetJsonText():LONGCHAR|Returns the JSON text of this construct.",
			"M Write(INPUT-OUTPUT target AS LONGCHAR, INPUT formatted AS LOGICAL):LOGICAL|Writes the JSON text into target.",
			"M WriteFile(INPUT fileName AS CHARACTER, INPUT formatted AS LOGICAL):LOGICAL|Writes the JSON text into a file." },
		{ JSON + "JsonObject|11.0|" + JSON + "JsonConstruct||", "C ()",
			"M Add(INPUT name AS CHARACTER, INPUT value AS CHARACTER):LOGICAL|Adds a property; fails when the name exists.",
			"M Add(INPUT name AS CHARACTER, INPUT value AS INT64):LOGICAL|Adds a property; fails when the name exists.",
			"M Add(INPUT name AS CHARACTER, INPUT value AS DECIMAL):LOGICAL|Adds a property; fails when the name exists.",
			"M Add(INPUT name AS CHARACTER, INPUT value AS LOGICAL):LOGICAL|Adds a property; fails when the name exists.",
			"M Add(INPUT name AS CHARACTER, INPUT value AS " + JSON + "JsonConstruct):LOGICAL|Adds a property; fails when the name exists.",
			"M AddNull(INPUT name AS CHARACTER):LOGICAL|Adds a property with the null value.",
			"M Set(INPUT name AS CHARACTER, INPUT value AS CHARACTER):LOGICAL|Sets an existing property.",
			"M Set(INPUT name AS CHARACTER, INPUT value AS " + JSON + "JsonConstruct):LOGICAL|Sets an existing property.",
			"M Has(INPUT name AS CHARACTER):LOGICAL|Tells whether the property exists.",
			"M Remove(INPUT name AS CHARACTER):LOGICAL|Removes the property.",
			"M IsNull(INPUT name AS CHARACTER):LOGICAL|Tells whether the property holds null.",
			"M GetType(INPUT name AS CHARACTER):INTEGER|Returns the JsonDataType of the property.",
			"M GetNames():CHARACTER[]|Returns the names of all properties.",
			"M GetCharacter(INPUT name AS CHARACTER):CHARACTER|Returns a string property.",
			"M GetLongchar(INPUT name AS CHARACTER):LONGCHAR|Returns a string property as LONGCHAR.",
			"M GetInteger(INPUT name AS CHARACTER):INTEGER|Returns a number property.",
			"M GetInt64(INPUT name AS CHARACTER):INT64|Returns a number property.",
			"M GetDecimal(INPUT name AS CHARACTER):DECIMAL|Returns a number property.",
			"M GetLogical(INPUT name AS CHARACTER):LOGICAL|Returns a boolean property.",
			"M GetDate(INPUT name AS CHARACTER):DATE|Returns an ISO date string property as DATE.",
			"M GetDatetime(INPUT name AS CHARACTER):DATETIME|Returns an ISO date string property as DATETIME.",
			"M GetJsonObject(INPUT name AS CHARACTER):" + JSON + "JsonObject|Returns an object property.",
			"M GetJsonArray(INPUT name AS CHARACTER):" + JSON + "JsonArray|Returns an array property." },
		{ JSON + "JsonArray|11.0|" + JSON + "JsonConstruct||", "C ()", "C (INPUT initialSize AS INTEGER)",
			"M Add(INPUT value AS CHARACTER):INTEGER|Appends a value; returns its index.",
			"M Add(INPUT value AS INT64):INTEGER|Appends a value; returns its index.",
			"M Add(INPUT value AS DECIMAL):INTEGER|Appends a value; returns its index.",
			"M Add(INPUT value AS LOGICAL):INTEGER|Appends a value; returns its index.",
			"M Add(INPUT value AS " + JSON + "JsonConstruct):INTEGER|Appends a value; returns its index.",
			"M AddNull():INTEGER|Appends null; returns its index.",
			"M Set(INPUT index AS INTEGER, INPUT value AS CHARACTER):LOGICAL|Replaces the value at that index (from 1).",
			"M Remove(INPUT index AS INTEGER):LOGICAL|Removes the value at that index.",
			"M IsNull(INPUT index AS INTEGER):LOGICAL|Tells whether the value at that index is null.",
			"M GetType(INPUT index AS INTEGER):INTEGER|Returns the JsonDataType of the value at that index.",
			"M GetCharacter(INPUT index AS INTEGER):CHARACTER|Returns a string value.",
			"M GetInteger(INPUT index AS INTEGER):INTEGER|Returns a number value.",
			"M GetInt64(INPUT index AS INTEGER):INT64|Returns a number value.",
			"M GetDecimal(INPUT index AS INTEGER):DECIMAL|Returns a number value.",
			"M GetLogical(INPUT index AS INTEGER):LOGICAL|Returns a boolean value.",
			"M GetJsonObject(INPUT index AS INTEGER):" + JSON + "JsonObject|Returns an object value.",
			"M GetJsonArray(INPUT index AS INTEGER):" + JSON + "JsonArray|Returns an array value.",
			"P Length:INTEGER" },
		{ JSON + "ObjectModelParser|11.0|Progress.Lang.Object||", "C ()",
			"M Parse(INPUT source AS LONGCHAR):" + JSON + "JsonConstruct|Parses JSON text.",
			"M ParseFile(INPUT fileName AS CHARACTER):" + JSON + "JsonConstruct|Parses a JSON file." },
		{ JSON + "JsonParserError|11.0|Progress.Lang.AppError||", "P Offset:INTEGER" },
		{ JSON + "JsonDataType|11.0|Progress.Lang.Object||F", "T STRING:INTEGER", "T NUMBER:INTEGER", "T BOOLEAN:INTEGER",
			"T OBJECT:INTEGER", "T ARRAY:INTEGER", "T NULL:INTEGER" } };

	private static final Pattern METHOD = Pattern.compile("(\\S*)\\((.*)\\):?(.*)");
	private static final Pattern PARAM = Pattern.compile("(?:(INPUT-OUTPUT|INPUT|OUTPUT) )?([^\\s,]+) AS ([^\\s,]+)");

	private BuiltinClasses() {
	}

	/** The classes that exist in that release. */
	public static Collection<ITypeInfo> getBuiltinClasses(OpenEdgeVersion version) {
		// The stub's catalog holds only the few Progress.Lang and Progress.Json.ObjectModel
		// classes listed in CLASSES. OpenEdge has many more built-in classes, such as
		// Progress.Lang.ParameterList and Progress.Lang.Enum, and none of those is returned here.
		List<ITypeInfo> result = new ArrayList<>();
		for (String[] spec : CLASSES) {
			String[] h = spec[0].split("\\|", -1);
			if (OpenEdgeVersion.getVersion(h[1]).compareTo(version) > 0)
				continue;
			boolean itf = h[4].contains("I");
			TypeInfo ti = new TypeInfo(h[0], itf, h[4].contains("A"), h[2].isEmpty() ? null : h[2], "",
					h[3].isEmpty() ? new String[0] : h[3].split(","));
			ti.addFlags(TypeInfo.BUILTIN | (h[4].contains("F") ? TypeInfo.FINAL : 0));
			for (int i = 1; i < spec.length; i++) {
				String s = spec[i].split("\\|")[0];
				int mods = AccessibleElement.PUBLIC | ("ST".indexOf(s.charAt(0)) >= 0 ? AccessibleElement.STATIC : 0)
						| (itf ? AccessibleElement.ABSTRACT : 0);
				if (s.charAt(0) == 'P' || s.charAt(0) == 'T') {
					String[] p = s.substring(2).split(":");
					ti.addProperty((PropertyElement) new PropertyElement(p[0], false, DataType.get(p[1])).setModifiers(mods));
					continue;
				}
				Matcher m = METHOD.matcher(s.substring(2));
				m.matches();
				List<Parameter> params = new ArrayList<>();
				Matcher pm = PARAM.matcher(m.group(2));
				while (pm.find())
					params.add(new Parameter(params.size(), pm.group(2), pm.group(3).endsWith("[]") ? -1 : 0,
							pm.group(1) == null ? ParameterMode.INPUT : ParameterMode.valueOf(pm.group(1).replace('-', '_')),
							type(pm.group(3))));
				Parameter[] pa = params.toArray(new Parameter[0]);
				ti.addMethod(s.charAt(0) == 'C' ? new ConstructorElement(ti.getSimpleName(), pa)
						: (MethodElement) new MethodElement(m.group(1), false, type(m.group(3)), pa)
								.setExtent(m.group(3).endsWith("[]") ? -1 : 0).setModifiers(mods));
			}
			result.add(ti);
		}
		return result;
	}

	/** "CHARACTER", "Progress.Lang.Object", "CHARACTER[]" (extent dropped). */
	static DataType type(String name) {
		return new DataType(name.replace("[]", ""));
	}
}
