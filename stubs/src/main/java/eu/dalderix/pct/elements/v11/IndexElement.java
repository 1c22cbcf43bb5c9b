// Stand-in for the rcode library's type-info model (rcode v11 elements): an index of a temp-table, with its components.
package eu.dalderix.pct.elements.v11;

import eu.dalderix.pct.elements.IIndexComponentElement;
import eu.dalderix.pct.elements.IIndexElement;

public class IndexElement implements IIndexElement {
	public static final int PRIMARY = 1, UNIQUE = 2, WORD = 4, DEFAULT = 8;

	private String name;
	private int flags;
	private Component[] components;

	private IndexElement() {
		// For Kryo and Gson
	}

	/** Flags: PRIMARY, UNIQUE, WORD, DEFAULT. */
	public IndexElement(String name, int flags, Component... components) {
		this.name = name;
		this.flags = flags;
		this.components = components;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isPrimary() {
		return (flags & PRIMARY) != 0;
	}

	@Override
	public boolean isUnique() {
		return (flags & UNIQUE) != 0;
	}

	@Override
	public boolean isWordIndex() {
		return (flags & WORD) != 0;
	}

	@Override
	public boolean isDefaultIndex() {
		return (flags & DEFAULT) != 0;
	}

	@Override
	public IIndexComponentElement[] getIndexComponents() {
		return components.clone();
	}

	/** A field of the index. */
	public static class Component implements IIndexComponentElement {
		private String name;
		private boolean ascending;

		private Component() {
			// For Kryo and Gson
		}

		public Component(String name, boolean ascending) {
			this.name = name;
			this.ascending = ascending;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean isAscending() {
			return ascending;
		}
	}
}
