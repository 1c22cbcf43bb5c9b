// Stand-in for the rcode library's type-info model: the ABL primitive data types (CLASS for object types, UNKNOWN when not known).
package eu.dalderix.pct.elements;

public enum PrimitiveDataType {
	VOID, CHARACTER, LONGCHAR, INTEGER, INT64, DECIMAL, LOGICAL, DATE, DATETIME, DATETIME_TZ, HANDLE, COMPONENT_HANDLE,
	ROWID, RECID, RAW, MEMPTR, BLOB, CLOB, TABLE, TABLE_HANDLE, DATASET, DATASET_HANDLE, BUFFER, CLASS, UNKNOWN;

	/**
	 * The type named by an ABL type keyword in any case, with '-' or '_', abbreviated down to three letters where that is
	 * unique (INT is INTEGER); null for anything else, such as a class name.
	 */
	public static PrimitiveDataType of(String name) {
		if (name == null || name.isBlank())
			return VOID;
		String n = name.trim().toUpperCase().replace('-', '_');
		switch (n) {
			case "INT":
				return INTEGER;
			case "COM_HANDLE":
				return COMPONENT_HANDLE;
			case "WIDGET_HANDLE":
				return HANDLE;
			case "CLASS", "UNKNOWN":
				return null;
		}
		PrimitiveDataType found = null;
		for (PrimitiveDataType t : values()) {
			if (t.name().equals(n))
				return t;
			if (n.length() >= 3 && t.name().startsWith(n)) {
				if (found != null)
					return null;
				found = t;
			}
		}
		return found;
	}

	/** The ABL keyword: DATETIME-TZ, COMPONENT-HANDLE... */
	@Override
	public String toString() {
		return name().replace('_', '-');
	}
}
