/*
 * Declares the server-wide accessors that build steps query, as an abstract interface with no
 * default methods, so an implementation must supply every one of them.
 */
package eu.dalderix.openedge.ls.builder;

import eu.dalderix.openedge.ls.proparse.BuildMode;
import eu.dalderix.openedge.ls.proparse.KeywordDocumentation;
import eu.dalderix.openedge.ls.proparse.ProparseLanguageClient;

/**
 * Server-wide settings and services read by build steps. process hands a BuildUnit back to the
 * server for further handling.
 */
public abstract interface ServerContext {
  ProparseLanguageClient getLanguageClient();
  boolean isReady();
  KeywordDocumentation getKeywordDocumentation();
  String getProparseHome();
  BuildMode getConfig();
  /**
   * Returns the same kind of step as RcodeInfoExtractor.INSTANCE, which refreshes a unit's
   * referenced members and dependency paths from its compiled rcode.
   */
  RcodeInfoExtractor getMetadata();
  int getPort();
  boolean isStrict();
  boolean isCaseSensitive();
  boolean isWarningsEnabled();
  boolean isCacheEnabled();
  boolean isDebug();
  boolean isAsync();
  boolean isCompressed();
  boolean isTracing();
  int getMaxItems();
  boolean isSaveTree();
  boolean isForceRebuild();
  boolean isUppercaseKeywords();
  boolean isUsingWithFromClause();
  boolean isUsingWithWildcard();
  boolean getMethodSignatureOption();
  boolean hasAssemblies();
  void process(BuildUnit buildUnit);
}
