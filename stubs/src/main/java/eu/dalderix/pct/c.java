// Stand-in for the rcode library's rcode reader (obfuscated full reader): everything an .r file holds, including the debug-listing line map.
package eu.dalderix.pct;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;

import com.google.gson.JsonParseException;

import eu.dalderix.pct.RCodeInfo.InvalidRCodeException;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

public class c {
	private final RCodeWriter rcode;

	/** Reads the stream to its end (it is not closed); the format is described in {@link RCodeWriter}. */
	public c(InputStream in) throws InvalidRCodeException, IOException {
		String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		// A .r file compiled by OpenEdge is binary r-code, not this text header followed by JSON,
		// so in this stub reading one fails with InvalidRCodeException, where the real reader
		// would parse it.
		if (!text.startsWith(RCodeWriter.MAGIC + "\n"))
			throw new InvalidRCodeException("Not an r-code file");
		try {
			rcode = RCodeWriter.GSON.fromJson(text.substring(RCodeWriter.MAGIC.length() + 1), RCodeWriter.class);
		} catch (JsonParseException e) {
			throw new InvalidRCodeException("Damaged r-code: " + e.getMessage());
		}
		if (rcode == null)
			throw new InvalidRCodeException("Empty r-code");
	}

	public boolean isClass() {
		return rcode.typeInfo != null;
	}

	/** Null for a procedure. */
	public ITypeInfo getTypeInfo() {
		return rcode.typeInfo;
	}

	public Optional<IMethodElement> getMainBlock() {
		return Optional.ofNullable(rcode.mainBlock);
	}

	public Collection<String> getReferencedClasses() {
		return Collections.unmodifiableList(rcode.referencedClasses);
	}

	public Collection<String> getReferencedMethods() {
		return Collections.unmodifiableList(rcode.referencedMethods);
	}

	public Collection<String> getReferencedProperties() {
		return Collections.unmodifiableList(rcode.referencedProperties);
	}

	/** Files the compile depended on. */
	public Collection<String> a() {
		return Collections.unmodifiableList(rcode.dependencies);
	}

	/** Source file and line of a debug-listing line (from 1); a line outside the map stays that line of the main file. */
	public d a(int listingLine) {
		if (listingLine >= 1 && listingLine <= rcode.lines.size()) {
			int[] l = rcode.lines.get(listingLine - 1);
			return new d(rcode.files.get(l[0]), l[1]);
		}
		return new d(rcode.files.isEmpty() ? "" : rcode.files.get(0), listingLine);
	}
}
