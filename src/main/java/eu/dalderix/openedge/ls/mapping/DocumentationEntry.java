/*
 * Holds one documentation lookup result: its kind, the keyword, a link and short and full Markdown
 * text.
 */
package eu.dalderix.openedge.ls.mapping;

/**
 * No serialization annotations are present, so field names are used as they stand.
 */
public class DocumentationEntry {

  public enum DocumentationEntryType {
    STATEMENT,
    ATTRIBUTE,
    METHOD,
    OTHER,
    CLASS,
    PROPERTY,
    CLASS_METHOD,
    FUNCTION
  }

  public DocumentationEntryType type;

  public String                 keyword;

  public String                 url;

  public String                 shortMarkdown;

  public String                 markdown;

}
