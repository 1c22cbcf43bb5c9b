// Stand-in for the rcode library's rcode reader: what an .r file references and depends on.
package eu.dalderix.pct;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import eu.dalderix.pct.RCodeInfo.InvalidRCodeException;

public class RCodeDetails {
	private final c rcode;

	/** Reads the stream to its end without closing it. */
	public RCodeDetails(InputStream in) throws InvalidRCodeException, IOException {
		rcode = new c(in);
	}

	public Collection<String> getReferencedClasses() {
		return rcode.getReferencedClasses();
	}

	/** "Type:method". */
	public Collection<String> getReferencedMethods() {
		return rcode.getReferencedMethods();
	}

	/** "Type:property". */
	public Collection<String> getReferencedProperties() {
		return rcode.getReferencedProperties();
	}

	public Collection<String> getDependencies() {
		return rcode.a();
	}
}
