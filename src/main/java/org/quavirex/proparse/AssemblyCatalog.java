/*
 * Plain data holder for the catalog: each entry describes one type with its base types, kind flags
 * and member lists, and constructors and methods share the Method shape with typed parameters.
 */
package org.quavirex.proparse;

import java.util.List;

/** The assemblies catalog (.NET types a project can use), read from JSON by Gson: field names are the JSON keys. */
public class AssemblyCatalog {
	public int version;
	public List<Entry> entries;

	public static class Entry {
		public String name;
		public String[] baseTypes;
		/**
		 * Flags stay false and lists null when their key is absent, since Gson leaves unset fields
		 * at their defaults.
		 */
		public boolean isAbstract;
		public boolean isInterface;
		public List<Method> constructors;
		public List<Method> methods;
		public List<Property> properties;
		public List<Event> events;
		public List<Field> fields;
	}

	public static class Method {
		public String name;
		public boolean isStatic;
		public String returnType;
		public List<Parameter> parameters;
	}

	public static class Parameter {
		public String name;
		public String mode;
		public String dataType;
	}

	public static class Property {
		public String name;
		public boolean isStatic;
		public String dataType;
	}

	public static class Event {
		public String name;
	}

	public static class Field {
		public String name;
		public boolean isStatic;
		public String dataType;
	}
}
