/*
 * Fixed-value settings: the constructor takes every flag and session value, and the
 * OperatingSystem enum supplies the OPSYS and window-system strings. Optional setters install
 * custom values that win over the constructor ones in the matching getters; setting one back to
 * null restores the default. Encrypted sources cannot be read, since no XCodeWrapper is ever
 * given.
 */
package org.quavirex.refactor.settings;

import java.util.Locale;

import org.quavirex.proparse.XCodeWrapper;

public class ProparseSettings implements IProparseSettings {
	/**
	 * Pairs each system with the strings the preprocessor exposes for OPSYS and WINDOW-SYSTEM.
	 */
	public enum OperatingSystem {
		WINDOWS("WIN32", "MS-WIN95"), UNIX("UNIX", "TTY");

		private final String opsys;
		private final String windowSystem;

		OperatingSystem(String opsys, String windowSystem) {
			this.opsys = opsys;
			this.windowSystem = windowSystem;
		}

		/** The system this JVM runs on. */
		public static OperatingSystem getOS() {
			// Any os.name starting with "windows" in any case maps to WINDOWS; everything else, a
			// missing property included, maps to UNIX.
			return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows") ? WINDOWS : UNIX;
		}
	}

	private final boolean hiddenTokens;
	private final boolean preprocessorTokens;
	private final boolean skipXCode;
	private final boolean batchMode;
	private final OperatingSystem os;
	private final String propath;
	private final String proversion;
	private final int processArchitecture;
	private final boolean appBuilderCode;
	/**
	 * The custom fields stay null until set; null means the constructor or OS value applies.
	 */
	private String customWindowSystem;
	private String customOpsys;
	private String customProversion;
	private Boolean customBatchMode;
	private Integer customProcessArchitecture;
	private char[] tokenStartChars = new char[0];

	public ProparseSettings(boolean hiddenTokens, boolean preprocessorTokens, boolean skipXCode, boolean batchMode,
			OperatingSystem os, String propath, String proversion, int processArchitecture, boolean appBuilderCode) {
		this.hiddenTokens = hiddenTokens;
		this.preprocessorTokens = preprocessorTokens;
		this.skipXCode = skipXCode;
		this.batchMode = batchMode;
		this.os = os;
		this.propath = propath;
		this.proversion = proversion;
		this.processArchitecture = processArchitecture;
		this.appBuilderCode = appBuilderCode;
	}

	public void setCustomWindowSystem(String windowSystem) {
		customWindowSystem = windowSystem;
	}

	public void setCustomOpsys(String opsys) {
		customOpsys = opsys;
	}

	public void setCustomProversion(String proversion) {
		customProversion = proversion;
	}

	public void setCustomBatchMode(Boolean batchMode) {
		customBatchMode = batchMode;
	}

	public void setCustomProcessArchitecture(Integer processArchitecture) {
		customProcessArchitecture = processArchitecture;
	}

	public void setTokenStartChars(char[] chars) {
		// null resets to the empty array, so the getter never returns null.
		tokenStartChars = chars == null ? new char[0] : chars;
	}

	@Override
	public boolean isHiddenTokens() {
		return hiddenTokens;
	}

	@Override
	public boolean isPreprocessorTokens() {
		return preprocessorTokens;
	}

	@Override
	public boolean isSkipXCode() {
		return skipXCode;
	}

	@Override
	public boolean isAppBuilderCode() {
		return appBuilderCode;
	}

	@Override
	public String getOpSys() {
		// The custom value first, else the string of the OperatingSystem given to the constructor,
		// "WIN32" for WINDOWS.
		return customOpsys != null ? customOpsys : os.opsys;
	}

	@Override
	public String getWindowSystem() {
		return customWindowSystem != null ? customWindowSystem : os.windowSystem;
	}

	@Override
	public String getProversion() {
		return customProversion != null ? customProversion : proversion;
	}

	@Override
	public boolean getBatchMode() {
		// A set customBatchMode is unboxed; null falls through to the constructor value.
		return customBatchMode != null ? customBatchMode : batchMode;
	}

	@Override
	public int getProcessArchitecture() {
		return customProcessArchitecture != null ? customProcessArchitecture : processArchitecture;
	}

	@Override
	public String getPropath() {
		return propath;
	}

	@Override
	public char[] getTokenStartChars() {
		return tokenStartChars;
	}

	/** None here: encrypted files cannot be read. */
	@Override
	public XCodeWrapper getXCodeWrapper() {
		return null;
	}
}
