/*
 * Gson mapping of the project configuration file. It inherits the shared build settings from
 * GenericProjectAttributes and adds identity fields, file-type options and an array of named
 * profiles. Each profile holds its own set of shared attributes and can name another profile
 * through inherits. Nested classes describe build path entries, dependencies, database
 * connections, startup procedures and preprocessor values.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level fields such as oeversion and buildPath come from the parent class, so the same keys
 * work at project level and in profiles.
 */
public class ProjectConfigFile extends GenericProjectAttributes {

  public static class BuildPath {
    @SerializedName("type")
    public String  type;

    @SerializedName("path")
    public String  path;

    @SerializedName("build")
    public String  build;

    /**
     * The key "pct" is accepted as an alternate on reading, while writing uses "xref".
     */
    @SerializedName(value = "xref", alternate = "pct")
    public String  xref;

    @SerializedName("includes")
    public String  includes;

    @SerializedName("includesFile")
    public String  includesFile;

    @SerializedName("excludes")
    public String  excludes;

    @SerializedName("excludesFile")
    public String  excludesFile;

    /**
     * The JSON keys "documentation" and "gen" are stored as doc and generatedCode.
     */
    @SerializedName("documentation")
    public String  doc;

    /**
     * deployment is the only list-valued entry here; the other entries are single strings.
     */
    @SerializedName("deployment")
    public String[] deploy;

    @SerializedName("gen")
    public String  generatedCode;
  }

  public static class Dependency {
    @SerializedName("groupId")
    public String groupId;

    @SerializedName("artifactId")
    public String artifactId;

    @SerializedName("version")
    public String version;

    @SerializedName("classifier")
    public String classifier;

    @SerializedName("extension")
    public String extension;

  }

  /**
   * value is typed GenericProjectAttributes, so a profile can only carry the shared settings, not
   * the identity or file-type fields of the whole project.
   */
  public static class Profile {
    @SerializedName("name")
    public String                  name;

    /**
     * inherits holds another profile's name as a plain string; nothing here resolves it.
     */
    @SerializedName("inherits")
    public String                  inherits;

    @SerializedName("value")
    public GenericProjectAttributes value;
  }

  public static class DatabaseConnection {
    @SerializedName("name")
    public String name;

    /**
     * Older files using "dumpFile" are read into the same field as "schemaFile".
     */
    @SerializedName(value = "schemaFile", alternate = "dumpFile")
    public String dumpFile;

    @SerializedName("connect")
    public String connectionString;

    @SerializedName("aliases")
    public String[] aliases;
  }

  public static class Procedure {
    @SerializedName("name")
    public String name;

    @SerializedName("mode")
    public String mode;
  }

  public static class Preprocessor {
    @SerializedName("opsys")
    public String  opsys;

    @SerializedName("windowSystem")
    public String  windowSystem;

    @SerializedName("proversion")
    public String  proversion;

    /**
     * Boolean and Integer wrappers keep absent keys null, distinct from false or 0.
     */
    @SerializedName("batchMode")
    public Boolean batchMode;

    @SerializedName("processArchitecture")
    public Integer processArchitecture;

  }

  @SerializedName("groupId")
  public String                  groupId;

  /**
   * Either "artifactId" or "name" fills this field on reading.
   */
  @SerializedName(value = "artifactId", alternate = "name")
  public String                  name;

  @SerializedName("version")
  public String                  version;

  /**
   * The JSON key "defaultProfileDisplayName" is stored as defaultProfileName.
   */
  @SerializedName("defaultProfileDisplayName")
  public String                  defaultProfileName;

  @SerializedName("profiles")
  public Profile[]               profiles;

  @SerializedName("charset")
  public String                  charset;

  @SerializedName("includeFileExtensions")
  public String[]                includeFileExtensions;

  @SerializedName("mainFileExtensions")
  public String[]                mainFileExtensions;

  /**
   * The JSON key "noExtensionBehavior" is stored under the shorter name noExtension.
   */
  @SerializedName("noExtensionBehavior")
  public String                  noExtension;

  @SerializedName("commentStyle")
  public String                  commentStyle;

  @SerializedName("tokenStartChars")
  public String                  tokenStartChars;

  @SerializedName("xcodeKey")
  public String                  xcodeKey;

}
