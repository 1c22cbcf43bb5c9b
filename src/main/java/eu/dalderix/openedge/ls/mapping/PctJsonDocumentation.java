/*
 * Gson mapping of generated class documentation: the class name, comment lines, an optional
 * deprecation note and lists of methods, constructors and properties, each with its own comments
 * and deprecation note.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PctJsonDocumentation {

  @SerializedName("className")
  public String                  className;

  @SerializedName("comments")
  public List<String>            comments;

  @SerializedName("deprecated")
  public Deprecated              deprecated;

  @SerializedName("methods")
  public List<Method>            methods;

  /**
   * Constructors reuse the Method shape, so each has a name, a signature string, comments and
   * deprecation data.
   */
  @SerializedName("constructors")
  public List<Method>            constructors;

  @SerializedName("properties")
  public List<Property>          properties;

  /**
   * Inner classes are non-static, so creating one directly needs an enclosing PctJsonDocumentation
   * instance.
   */
  public class Method {

    @SerializedName("name")
    public String          name;

    @SerializedName("signature")
    public String          signature;

    @SerializedName("comments")
    public List<String>    comments;

    @SerializedName("deprecated")
    public Deprecated      deprecated;

  }

  public class Parameter {

    @SerializedName("name")
    public String name;

    @SerializedName("modifier")
    public String modifier;

    @SerializedName("type")
    public String type;

  }

  public class Property {

    @SerializedName("name")
    public String       name;

    @SerializedName("type")
    public String       type;

    @SerializedName("comments")
    public List<String> comments;

    @SerializedName("deprecated")
    public Deprecated   deprecated;

  }

  /**
   * Inside this file, the name Deprecated refers to this nested class, not to
   * java.lang.Deprecated.
   */
  public class Deprecated {

    /**
     * The since value is kept as free text and is not parsed.
     */
    @SerializedName("since")
    public String since;

    @SerializedName("message")
    public String message;

  }

}
