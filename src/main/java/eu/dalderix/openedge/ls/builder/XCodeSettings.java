/*
 * Parser settings whose XCode wrapper wraps input streams in XCodeInputStream. It uses the given
 * key when one is supplied and the keyless constructor otherwise; the wrapper's second argument is
 * not used.
 */
package eu.dalderix.openedge.ls.builder;

import com.google.common.base.Strings;

import info.openedge.xcode.XCodeInputStream;

import org.quavirex.proparse.XCodeWrapper;
import org.quavirex.refactor.settings.ProparseSettings;

final class XCodeSettings extends ProparseSettings {

	private static final XCodeWrapper DEFAULT_WRAPPER = (i, c) -> new XCodeInputStream(i);
	private final XCodeWrapper xCodeWrapper;

	public XCodeSettings(OperatingSystem osEnum, String dlcDir, String reflection, String xCodeKey) {
		super(true, true, false, true, osEnum, dlcDir, reflection, 64, true);
		// A null or empty key makes all instances share one static wrapper instead of creating a
		// lambda for each instance.
		if (Strings.isNullOrEmpty(xCodeKey)) {
			xCodeWrapper = DEFAULT_WRAPPER;
		} else {
			xCodeWrapper = (i, c) -> new XCodeInputStream(i, xCodeKey);
		}
	}

	public final XCodeWrapper getXCodeWrapper() {
		return xCodeWrapper;
	}

}
