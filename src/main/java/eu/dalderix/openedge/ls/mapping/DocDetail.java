/*
 * Gson mapping of a single documentation page reply: link, HTML body, view count and like link.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

public class DocDetail {

  @SerializedName("myDocsURL")
  public String myDocsURL;

  @SerializedName("html")
  public String html;

  @SerializedName("numOfPageViews")
  public int    numOfPageViews;

  @SerializedName("likeurl")
  public String likeurl;

}
