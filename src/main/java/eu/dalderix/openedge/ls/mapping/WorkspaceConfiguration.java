/*
 * Gson targets for editor settings sent to the language server, rooted at VSCodeSettings, whose
 * abl member groups common, completion, formatter, outline, inlay hint and method signature
 * settings. Fields with initializers keep those defaults when a key is absent, because Gson builds
 * these classes through their no-arg constructors and only overwrites keys it finds. Boolean and
 * Integer wrappers instead stay null when absent, so unset can be told apart from false or 0.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

public class WorkspaceConfiguration {

  /**
   * The private constructor means the outer class is only a namespace for the nested settings
   * classes.
   */
  private WorkspaceConfiguration() {
  }

  public static class ABLCommonSettings {
    @SerializedName("maxThreads")
    public int              maxThreads;

    @SerializedName("hideAvmWindow")
    public boolean          hideAvmWindow;

    @SerializedName("deleteRCodeOnError")
    public boolean          deleteRcodeOnError = false;

    @SerializedName("runtimes")
    public ABLRuntimeSettings[] runtimes;

    @SerializedName("defaultRuntime")
    public String           defaultRuntime;

    /**
     * Defaults to 100 when the key is not sent.
     */
    @SerializedName("maxReferencesResults")
    public int              maxReferencesResults = 100;
  }

  /**
   * All four options are wrappers, so a null value means the editor sent no preference.
   */
  public static class ABLCompletionSettings {
    @SerializedName("upperCase")
    public Boolean upperCase;

    @SerializedName("showOptionalParentheses")
    public Boolean showOptionalParentheses;

    /**
     * The JSON keys "useWildcardUsings" and "includeFromClause" map to starUsings and usingFrom.
     */
    @SerializedName("useWildcardUsings")
    public Boolean starUsings;

    @SerializedName("includeFromClause")
    public Boolean usingFrom;
  }

  public static class ABLFormatterSettings {
    /**
     * Defaults apply when absent: if-then and else-if stay on one line, while then and simple
     * statements are not kept on the same line.
     */
    @SerializedName("keepIfThenInOneLine")
    public boolean keepIfThenInOneLine = true;

    @SerializedName("keepThenInNewLine")
    public boolean keepThenInNewLine = false;

    @SerializedName("keepElseIfInOneLine")
    public boolean keepElseIfInOneLine = true;

    @SerializedName("keepElseAndIfInSeparateLine")
    public boolean keepElseAndIfInSeparateLine = false;

    @SerializedName("keepSimpleIfThenStatementInSameLine")
    public boolean keepSimpleIfThenStatementInSameLine = false;

    @SerializedName("keepSimpleElseStatementInSameLine")
    public boolean keepSimpleElseStatementInSameLine = false;
  }

  public static class ABLInlayHintSettings {
    /**
     * Defaults are hints for external procedures on, constants only on, and a short variable
     * length of 2.
     */
    @SerializedName("externalProcedureHints")
    public boolean extProcs = true;

    @SerializedName("constantsOnly")
    public boolean constantsOnly = true;

    @SerializedName("shortVariableLength")
    public int shortVarLen = 2;
  }

  public static class ABLOutlineSettings {
    @SerializedName("showIncludeFiles")
    public Boolean showIncludeFiles;

    @SerializedName("showContentInIncludeFiles")
    public Boolean showContentInIncludeFiles;
  }

  public static class ABLRuntimeSettings {
    @SerializedName("name")
    public String name;

    @SerializedName("path")
    public String path;

  }

  public static class ABLSettings {
    @SerializedName("licenseKey")
    public String        licenseKey;

    /**
     * The JSON keys "langServerDebug" and "langServerTrace" fill debug and trace.
     */
    @SerializedName("langServerDebug")
    public boolean       debug;

    @SerializedName("langServerTrace")
    public boolean       trace;

    @SerializedName("configuration")
    public ABLCommonSettings configuration;

    @SerializedName("formatter")
    public ABLFormatterSettings formatter;

    @SerializedName("defaultProject")
    public String        defaultProject;

    @SerializedName("completion")
    public ABLCompletionSettings completion;

    @SerializedName("outline")
    public ABLOutlineSettings outline;

    @SerializedName("methodSignature")
    public MethodSignature methodSignature;

    /**
     * buildMode and compileLogMode are Integer wrappers, so an absent key leaves them null rather
     * than 0.
     */
    @SerializedName("buildMode")
    public Integer       buildMode;

    /**
     * The JSON key "compileLog" is stored as compileLogMode.
     */
    @SerializedName("compileLog")
    public Integer       compileLogMode;

    @SerializedName("inlayHints")
    public ABLInlayHintSettings inlayHints;
  }

  public static class MethodSignature {
    /**
     * The JSON key "perspective" is stored as arrowPerspective.
     */
    @SerializedName("perspective")
    public String        arrowPerspective;
  }

  /**
   * Top-level settings object: abl holds the language settings and the other fields are plain
   * strings from the editor side.
   */
  public static class VSCodeSettings {
    @SerializedName("abl")
    public ABLSettings abl;

    @SerializedName("remoteName")
    public String      remoteName;

    @SerializedName("machineId")
    public String      machineId;

    @SerializedName("user")
    public String      user;

  }

}
