/*
 * Gson mapping of a debug session configuration: propath, database connections, parameters, the
 * procedure to run and its expected return value.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

public class ABLDebugSessionConfigFile {

  @SerializedName("propath")
  public String[] propath;

  @SerializedName("databases")
  public ProjectConfigFile.DatabaseConnection[] databases;

  @SerializedName("parameters")
  public String[] parameters;

  /**
   * The JSON key "output" is stored under the longer name outputParameters.
   */
  @SerializedName("output")
  public String[] outputParameters;

  /**
   * The JSON key "super" cannot be a Java field name, so it is read into superProc.
   */
  @SerializedName("super")
  public boolean superProc;

  @SerializedName("debugger")
  public boolean debugger;

  @SerializedName("procedure")
  public String procedure;

  @SerializedName("returnValue")
  public String returnValue;

}
