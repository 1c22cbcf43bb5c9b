/*
 * Gson mapping of an ABL session configuration: window visibility, propath, databases, thread
 * count, the host and port to reach and startup procedures.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

public class ABLSessionConfigFile {

  /**
   * The JSON key is "hideWindow" while the field says hideAVMWindow.
   */
  @SerializedName("hideWindow")
  public boolean               hideAVMWindow;

  @SerializedName("propath")
  public String[]              propath;

  @SerializedName("databases")
  public ProjectConfigFile.DatabaseConnection[]  databases;

  /**
   * Primitive ints, so threadNumber and portNumber read as 0 when their keys are absent.
   */
  @SerializedName("threadNumber")
  public int                   threadNumber;

  @SerializedName("hostName")
  public String                hostName;

  @SerializedName("portNumber")
  public int                   portNumber;

  @SerializedName("procedures")
  public ProjectConfigFile.Procedure[]           procedures;

  @SerializedName("xcodeKey")
  public String                xcodeKey;

}
