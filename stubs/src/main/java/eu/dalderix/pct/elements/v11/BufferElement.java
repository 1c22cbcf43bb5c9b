// Stand-in for the rcode library's type-info model (rcode v11 elements): a buffer defined in a class.
package eu.dalderix.pct.elements.v11;

import eu.dalderix.pct.elements.IBufferElement;
import eu.dalderix.pct.elements.fixed.AccessibleElement;

public class BufferElement extends AccessibleElement implements IBufferElement {
	private String databaseName;
	private String tableName;

	private BufferElement() {
		// For Kryo and Gson
	}

	/** databaseName is empty for a buffer on a temp-table. */
	public BufferElement(String name, int modifiers, String databaseName, String tableName) {
		super(name, modifiers);
		this.databaseName = databaseName;
		this.tableName = tableName;
	}

	@Override
	public String getDatabaseName() {
		return databaseName;
	}

	@Override
	public String getTableName() {
		return tableName;
	}
}
