// Stand-in for the rcode library's type-info model (rcode v11 elements): a temp-table defined in a class.
package eu.dalderix.pct.elements.v11;

import eu.dalderix.pct.elements.IIndexElement;
import eu.dalderix.pct.elements.ITableElement;
import eu.dalderix.pct.elements.IVariableElement;
import eu.dalderix.pct.elements.fixed.AccessibleElement;
import eu.dalderix.pct.elements.fixed.VariableElement;

public class TableElement extends AccessibleElement implements ITableElement {
	public static final int NO_UNDO = 1 << 16, SERIALIZABLE = 1 << 17, NON_SERIALIZABLE = 1 << 18;

	private String beforeTableName;
	private VariableElement[] fields;
	private IndexElement[] indexes;

	private TableElement() {
		// For Kryo and Gson
	}

	/** Modifiers are the AccessibleElement bits plus NO_UNDO, SERIALIZABLE, NON_SERIALIZABLE. */
	public TableElement(String name, int modifiers, String beforeTableName, VariableElement[] fields, IndexElement[] indexes) {
		super(name, modifiers);
		this.beforeTableName = beforeTableName;
		this.fields = fields;
		this.indexes = indexes;
	}

	@Override
	public String getBeforeTableName() {
		return beforeTableName;
	}

	@Override
	public boolean isNoUndo() {
		return has(NO_UNDO);
	}

	@Override
	public boolean isSerializable() {
		return has(SERIALIZABLE);
	}

	@Override
	public boolean isNonSerializable() {
		return has(NON_SERIALIZABLE);
	}

	@Override
	public IVariableElement[] getFields() {
		return fields.clone();
	}

	@Override
	public IIndexElement[] getIndexes() {
		return indexes.clone();
	}
}
