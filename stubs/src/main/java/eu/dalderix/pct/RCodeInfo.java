// Stand-in for the rcode library's rcode reader: the type information of an .r file.
package eu.dalderix.pct;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

public class RCodeInfo {
	private final c rcode;

	/** Reads the stream to its end without closing it. */
	public RCodeInfo(InputStream in) throws InvalidRCodeException, IOException {
		rcode = new c(in);
	}

	public boolean isClass() {
		return rcode.isClass();
	}

	/** Null for a procedure. */
	public ITypeInfo getTypeInfo() {
		return rcode.getTypeInfo();
	}

	public Optional<IMethodElement> getMainBlock() {
		return rcode.getMainBlock();
	}

	/** The data is not an r-code file. */
	public static class InvalidRCodeException extends Exception {
		private static final long serialVersionUID = 1L;

		public InvalidRCodeException(String message) {
			super(message);
		}
	}
}
