/*
 * Table or buffer name node that carries data filled in after parsing: the store type, and the
 * index searches and unindexed sorts the compiler reports for this record access.
 */
package org.quavirex.core.nodetypes;

import java.util.ArrayList;
import java.util.List;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.Pair;
import org.quavirex.core.ProToken;

/**
 * RECORD_NAME: a table or buffer name (the name's token). The buffer (getSymbol), store type, and the indexes and
 * sort access the compiler reports (XREF) are set by the symbol pass.
 */
public class RecordNameNode extends JPNode {
	/**
	 * The getters return these lists themselves, not copies, so callers fill them in place. The
	 * lists start empty, keep insertion order and accept duplicates.
	 */
	private final List<Pair<String, Boolean>> searchIndexes = new ArrayList<>();
	private final List<String> sortAccess = new ArrayList<>();
	/**
	 * Zero until setStoreType is called.
	 */
	private int storeType;

	public RecordNameNode(ProToken token, ABLNodeType type) {
		super(token, type);
	}

	public boolean hasTableBuffer() {
		return getTableBuffer() != null;
	}

	/** Store type of the table (schema table, temp-table, work table...). */
	public int getStoreType() {
		return storeType;
	}

	public void setStoreType(int storeType) {
		this.storeType = storeType;
	}

	/** Index names used to search the table, with true for a whole-index search; add to fill. */
	public List<Pair<String, Boolean>> getSearchIndexes() {
		return searchIndexes;
	}

	/** Fields sorted without index; add to fill. */
	public List<String> getSortAccess() {
		return sortAccess;
	}
}
