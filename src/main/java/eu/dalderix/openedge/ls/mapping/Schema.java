/*
 * Gson mapping of a database schema dump, nested as databases, then tables, then fields and
 * indexes. Each index lists its columns by field name with a sort direction.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

public class Schema {

  public static class Database {
    @SerializedName("name")
    public String  name;

    @SerializedName("tables")
    public Table[] tables;

    /**
     * Sequences are declared with the Table type, so each entry is read with a name plus fields
     * and indexes arrays.
     */
    @SerializedName("sequences")
    public Table[] sequences;

  }

  public static class Field {
    @SerializedName("name")
    public String name;

    @SerializedName("dataType")
    public String dataType;

    /**
     * extent is primitive, so a missing key reads as 0.
     */
    @SerializedName("extent")
    public int    extent;

    @SerializedName("label")
    public String label;

    @SerializedName("columnLabel")
    public String columnLabel;

    @SerializedName("format")
    public String format;

    /**
     * The initial value stays a string whatever the dataType is.
     */
    @SerializedName("initial")
    public String initial;
  }

  public static class Index {
    @SerializedName("name")
    public String       name;

    /**
     * Missing primary or unique keys read as false.
     */
    @SerializedName("primary")
    public boolean      primary;

    @SerializedName("unique")
    public boolean      unique;

    @SerializedName("fields")
    public IndexField[] fields;
  }

  /**
   * Links to a Field of the same table only by name; nothing here checks that the name exists.
   */
  public static class IndexField {
    @SerializedName("name")
    public String  name;

    /**
     * A missing ascending key reads as false, which is descending.
     */
    @SerializedName("ascending")
    public boolean ascending;
  }

  public static class Sequence {
    @SerializedName("name")
    public String name;

  }

  public static class Table {
    @SerializedName("name")
    public String  name;

    @SerializedName("fields")
    public Field[] fields;

    @SerializedName("indexes")
    public Index[] indexes;

  }

  @SerializedName("databases")
  public Database[] databases;

}
