// Stand-in for the database dump (.df) model: an index of a table.
package eu.dalderix.antlr.database.objects;

import java.util.ArrayList;
import java.util.List;

public class Index {
	private String name;
	private boolean unique;
	private boolean primary;
	private boolean word;
	private ArrayList<Component> components = new ArrayList<>();

	private Index() {
		// For Kryo
	}

	public Index(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean isPrimary() {
		return primary;
	}

	public void setPrimary(boolean primary) {
		this.primary = primary;
	}

	public boolean isWord() {
		return word;
	}

	public void setWord(boolean word) {
		this.word = word;
	}

	/** Index fields in order. */
	public List<Component> getComponents() {
		return components;
	}

	/** A field of the index. */
	public static class Component {
		private String fieldName;
		private boolean ascending;

		private Component() {
			// For Kryo
		}

		public Component(String fieldName, boolean ascending) {
			this.fieldName = fieldName;
			this.ascending = ascending;
		}

		public String getFieldName() {
			return fieldName;
		}

		public boolean isAscending() {
			return ascending;
		}
	}
}
