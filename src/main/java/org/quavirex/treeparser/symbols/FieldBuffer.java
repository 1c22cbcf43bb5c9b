/*
 * A symbol of node type FIELD that ties a schema field to the buffer it is reached through; field
 * must be non-null, since its name becomes the symbol's name.
 */
package org.quavirex.treeparser.symbols;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.schema.IField;
import org.quavirex.treeparser.TreeParserSymbolScope;

/** A field of a buffer, named like the field. */
public class FieldBuffer extends Symbol {
	private final TableBuffer buffer;
	private final IField field;

	public FieldBuffer(JPNode defineNode, TreeParserSymbolScope scope, TableBuffer buffer, IField field) {
		super(field.getName(), defineNode, scope, ABLNodeType.FIELD);
		this.buffer = buffer;
		this.field = field;
	}

	public TableBuffer getBuffer() {
		return buffer;
	}

	public IField getField() {
		return field;
	}
}
