// Stand-in for the rcode library's rcode format: writes the .r files that the rcode readers (RCodeInfo, RCodeDetails, c) read.
package eu.dalderix.pct;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import eu.dalderix.pct.elements.fixed.MethodElement;
import eu.dalderix.pct.elements.fixed.TypeInfo;

/**
 * A .r file is the line {@value #MAGIC}, then this object as UTF-8 JSON (Gson): typeInfo (set for a class), mainBlock,
 * referencedClasses / referencedMethods ("Type:method") / referencedProperties, dependencies (include files...), and the
 * debug-listing line map: files, plus lines[i] = [index in files, source line] for debug-listing line i + 1.
 */
public class RCodeWriter {
	public static final String MAGIC = "OE-RCODE 1";
	static final Gson GSON = new Gson();

	TypeInfo typeInfo;
	MethodElement mainBlock;
	final List<String> referencedClasses = new ArrayList<>();
	final List<String> referencedMethods = new ArrayList<>();
	final List<String> referencedProperties = new ArrayList<>();
	final List<String> dependencies = new ArrayList<>();
	final List<String> files = new ArrayList<>();
	final List<int[]> lines = new ArrayList<>();

	/** Makes the rcode a class. */
	public RCodeWriter setTypeInfo(TypeInfo typeInfo) {
		this.typeInfo = typeInfo;
		return this;
	}

	/** Signature of the procedure (or class) main block. */
	public RCodeWriter setMainBlock(MethodElement mainBlock) {
		this.mainBlock = mainBlock;
		return this;
	}

	public RCodeWriter addReferencedClass(String typeName) {
		referencedClasses.add(typeName);
		return this;
	}

	/** "Type:method". */
	public RCodeWriter addReferencedMethod(String method) {
		referencedMethods.add(method);
		return this;
	}

	/** "Type:property". */
	public RCodeWriter addReferencedProperty(String property) {
		referencedProperties.add(property);
		return this;
	}

	/** A file the compile read, such as an include file. */
	public RCodeWriter addDependency(String path) {
		dependencies.add(path);
		return this;
	}

	/** Appends the next debug-listing line: it comes from that line of that source file. */
	public RCodeWriter addListingLine(String sourceFile, int sourceLine) {
		int i = files.indexOf(sourceFile);
		if (i < 0) {
			i = files.size();
			files.add(sourceFile);
		}
		lines.add(new int[] { i, sourceLine });
		return this;
	}

	/** Writes the rcode; the stream stays open. */
	public void write(OutputStream out) throws IOException {
		Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		w.write(MAGIC + "\n");
		GSON.toJson(this, w);
		w.flush();
	}

	public void write(Path file) throws IOException {
		try (OutputStream out = Files.newOutputStream(file)) {
			write(out);
		}
	}
}
