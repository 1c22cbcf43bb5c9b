package org.quavirex.refactor.settings;

import org.quavirex.proparse.XCodeWrapper;

/** What the preprocessor and lexer need to know of the OpenEdge session they imitate. */
public interface IProparseSettings {
	/** Whitespace and comments reach the parser on the hidden channel (else they are dropped). */
	boolean isHiddenTokens();

	/** Preprocessor directives (&amp;GLOBAL-DEFINE, &amp;IF...) reach the token stream on channel 2. */
	boolean isPreprocessorTokens();

	/** An encrypted include file that cannot be decoded is read as empty, instead of failing. */
	boolean isSkipXCode();

	/** &amp;ANALYZE-SUSPEND sections that the AppBuilder generates are marked not editable. */
	boolean isAppBuilderCode();

	/** {&amp;OPSYS} and OPSYS. */
	String getOpSys();

	/** {&amp;WINDOW-SYSTEM}. */
	String getWindowSystem();

	/** {&amp;PROVERSION} and PROVERSION. */
	String getProversion();

	/** {&amp;BATCH-MODE}. */
	boolean getBatchMode();

	/** {&amp;PROCESS-ARCHITECTURE} and PROCESS-ARCHITECTURE: 32 or 64. */
	int getProcessArchitecture();

	/** PROPATH: comma-separated directories. */
	String getPropath();

	/** Extra characters that may start a name. */
	char[] getTokenStartChars();

	/** Decodes encrypted source files, null if there is no way to. */
	XCodeWrapper getXCodeWrapper();
}
