/*
 * Holds one class's documentation: the class comment and a map from member keys to pairs of
 * (comment, deprecation). fromJsonDocumentation builds these objects from parsed JSON
 * documentation and treats missing arrays and lists as empty.
 */
package eu.dalderix.openedge.ls.builder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eu.dalderix.openedge.ls.mapping.PctJsonDocumentation;

/**
 * Documentation of one class: the class comment, and per member ("M#signature" for methods and
 * constructors, "P#name" for properties) its comment and deprecation.
 */
public final class ClassDocumentation {

  final String className;
  public String classDoc;
  /**
   * Keys are "M#" plus a signature or "P#" plus a name; a later member with the same key replaces
   * the earlier one.
   */
  public Map<String, Pair<String, DeprecatedInfo>> objectDoc = new HashMap<>();

  public ClassDocumentation(String className) {
    this.className = className;
  }

  public final String getClassName() {
    return className;
  }

  /**
   * Converts the JSON documentation of the propath "documentation" attribute.
   */
  public static Collection<ClassDocumentation> fromJsonDocumentation(PctJsonDocumentation[] docs) {
    List<ClassDocumentation> result = new ArrayList<>();
    // A null array gives an empty result.
    for (PctJsonDocumentation doc : docs == null ? new PctJsonDocumentation[0] : docs) {
      ClassDocumentation cd = new ClassDocumentation(doc.className);
      cd.classDoc = lines(doc.comments);
      // Constructors are put before methods, so a method with the same signature as a constructor
      // overwrites its entry.
      for (List<PctJsonDocumentation.Method> list : List.of(listOf(doc.constructors), listOf(doc.methods))) {
        for (PctJsonDocumentation.Method m : list) {
          cd.objectDoc.put("M#" + m.signature, Pair.of(lines(m.comments), deprecation(m.deprecated)));
        }
      }
      for (PctJsonDocumentation.Property p : listOf(doc.properties)) {
        cd.objectDoc.put("P#" + p.name, Pair.of(lines(p.comments), deprecation(p.deprecated)));
      }
      result.add(cd);
    }
    return result;
  }

  private static <T> List<T> listOf(List<T> list) {
    return list == null ? List.of() : list;
  }

  /**
   * Joins the lines with line feeds, so ["a", "b"] gives "a\nb"; null gives an empty string, so a
   * member's comment is never null.
   */
  private static String lines(List<String> comments) {
    return comments == null ? "" : String.join("\n", comments);
  }

  private static DeprecatedInfo deprecation(PctJsonDocumentation.Deprecated deprecated) {
    // A member without a Deprecated annotation maps to null, not to an empty DeprecatedInfo.
    return deprecated == null ? null : new DeprecatedInfo(deprecated.since, deprecated.message);
  }

  /**
   * The since and message attributes of a Deprecated annotation.
   */
  public static final class DeprecatedInfo {
    public String since;
    public String message;

    DeprecatedInfo() {
      // For Kryo
    }

    public DeprecatedInfo(String since, String message) {
      this.since = since;
      this.message = message;
    }
  }
}
