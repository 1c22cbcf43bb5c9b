// Stand-in for the rcode library's type-info model (rcode v12 elements): a dataset defined in a class, with its data-relations.
package eu.dalderix.pct.elements.v12;

import eu.dalderix.pct.elements.IDataRelationElement;
import eu.dalderix.pct.elements.IDatasetElement;
import eu.dalderix.pct.elements.fixed.AccessibleElement;

public class DatasetElement extends AccessibleElement implements IDatasetElement {
	private String[] bufferNames;
	private Relation[] relations;

	private DatasetElement() {
		// For Kryo and Gson
	}

	public DatasetElement(String name, int modifiers, String[] bufferNames, Relation... relations) {
		super(name, modifiers);
		this.bufferNames = bufferNames;
		this.relations = relations;
	}

	@Override
	public String[] getBufferNames() {
		return bufferNames.clone();
	}

	@Override
	public IDataRelationElement[] getDataRelations() {
		return relations.clone();
	}

	/** A data-relation between two buffers of the dataset. */
	public static class Relation implements IDataRelationElement {
		private String parentBufferName;
		private String childBufferName;
		private String fieldPairs;

		private Relation() {
			// For Kryo and Gson
		}

		/** fieldPairs: "parentField,childField,..." */
		public Relation(String parentBufferName, String childBufferName, String fieldPairs) {
			this.parentBufferName = parentBufferName;
			this.childBufferName = childBufferName;
			this.fieldPairs = fieldPairs;
		}

		@Override
		public String getParentBufferName() {
			return parentBufferName;
		}

		@Override
		public String getChildBufferName() {
			return childBufferName;
		}

		@Override
		public String getFieldPairs() {
			return fieldPairs;
		}
	}
}
