/*
 * Project settings that can appear both at project level and inside a profile, read by Gson.
 * Wrapper types such as Boolean and Integer let a missing key stay null, which overwriteValues
 * treats as "not set" when filling gaps from a parent.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

public class GenericProjectAttributes {

  @SerializedName("oeversion")
  public String                 progressVersion;

  @SerializedName("graphicalMode")
  public Boolean                graphicalMode;

  @SerializedName("buildDirectory")
  public String                 buildDirectory;

  @SerializedName("buildPath")
  public ProjectConfigFile.BuildPath[]            buildPath;

  @SerializedName("assembliesConfig")
  public String                 assembliesConfig;

  @SerializedName("dependencies")
  public ProjectConfigFile.Dependency[]           dependencies;

  @SerializedName("numThreads")
  public Integer                numThreads;

  @SerializedName("dbConnections")
  public ProjectConfigFile.DatabaseConnection[]   dbConnections;

  @SerializedName("extraParameters")
  public String                 extraParameters;

  @SerializedName("procedures")
  public ProjectConfigFile.Procedure[]            procedures;

  @SerializedName("preprocessor")
  public ProjectConfigFile.Preprocessor           preprocessor;

  /**
   * Each field that is still null takes the parent's value; fields already set are kept. Example:
   * this holds oeversion "12.8" and no graphicalMode, while the parent holds "11.7" and true; the
   * result is "12.8" with true. Arrays and objects are shared by reference, not copied. parent is
   * dereferenced only for fields that are null here.
   */
  public void overwriteValues(GenericProjectAttributes parent) {
    // Take parent values if this object value is null.
    if (progressVersion == null)
      progressVersion = parent.progressVersion;
    if (graphicalMode == null)
      graphicalMode = parent.graphicalMode;
    if (buildDirectory == null)
      buildDirectory = parent.buildDirectory;
    if (buildPath == null)
      buildPath = parent.buildPath;
    if (assembliesConfig == null)
      assembliesConfig = parent.assembliesConfig;
    if (dependencies == null)
      dependencies = parent.dependencies;
    if (numThreads == null)
      numThreads = parent.numThreads;
    if (dbConnections == null)
      dbConnections = parent.dbConnections;
    if (extraParameters == null)
      extraParameters = parent.extraParameters;
    if (procedures == null)
      procedures = parent.procedures;
    if (preprocessor == null)
      preprocessor = parent.preprocessor;
  }

  @Override
  public String toString() {
    // graphicalMode is unboxed here, so it must be non-null or a NullPointerException is thrown.
    // For example, "12.8" with true prints "12.8 - GUI".
    return progressVersion + " - " + (graphicalMode ? "GUI" : "TTY");
  }

}
