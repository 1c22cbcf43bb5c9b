/*
 * One node of a nested table of contents, where each entry holds its own child entries, a title
 * and a link.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

public class ChildEntry {

  @SerializedName("childEntries")
  public ChildEntry[] childEntries;

  @SerializedName("url")
  public String       url;

  @SerializedName("title")
  public String       title;

}
