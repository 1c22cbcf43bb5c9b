/*
 * Common view of expression nodes: the underlying tree node, plus the data type and the array
 * extent.
 */
package org.quavirex.core.nodetypes;

import org.quavirex.core.JPNode;

import eu.dalderix.pct.elements.DataType;

/** An expression node. */
public interface IExpression {
	JPNode asJPNode();

	/** Never null: UNKNOWN when not known. */
	DataType getDataType();

	/** The extent of an array value, null when not known or not an array. */
	Integer getExtent();
}
