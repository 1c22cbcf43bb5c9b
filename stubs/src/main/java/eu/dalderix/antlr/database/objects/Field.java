// Stand-in for the database dump (.df) model: a field of a table.
package eu.dalderix.antlr.database.objects;

public class Field {
	private String name;
	private String dataType;
	private int extent;
	private String format;
	private String label;
	private String description;

	private Field() {
		// For Kryo
	}

	/** dataType as written in the dump: "character", "datetime-tz"... */
	public Field(String name, String dataType) {
		this.name = name;
		this.dataType = dataType;
	}

	public String getName() {
		return name;
	}

	public String getDataType() {
		return dataType;
	}

	public int getExtent() {
		return extent;
	}

	public void setExtent(int extent) {
		this.extent = extent;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
