// Stand-in for the OpenEdge runtime (_progres): the session's ABL compiler (COMPILE with SAVE, XREF-XML, XREF, PREPROCESS, LISTING, DEBUG-LIST), on the project's own parser.
package openedge.standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;
import org.quavirex.core.schema.IDatabase;
import org.quavirex.core.schema.ISchema;
import org.quavirex.core.schema.Schema;
import org.quavirex.proparse.ABLPreprocessor;
import org.quavirex.proparse.IncludeFileNotFoundException;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.refactor.settings.IProparseSettings;
import org.quavirex.refactor.settings.ProparseSettings;
import org.quavirex.refactor.settings.ProparseSettings.OperatingSystem;
import org.quavirex.treeparser.ParseUnit;
import org.sonar.plugins.openedge.api.objects.DatabaseWrapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eu.dalderix.antlr.database.DumpFileUtils;
import eu.dalderix.pct.RCodeInfo;
import eu.dalderix.pct.RCodeWriter;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.mapping.OpenEdgeVersion;
import info.openedge.xcode.XCode;

/**
 * The parser's environment of the session: include files and classes are looked up in the PROPATH (classes also in the
 * rcode directories compiled into), the schema comes from the databases' .df dumps (schemaFile / dumpFile) since none
 * can be connected. A {@link Unit} is one compile: its messages, then what can be written of it.
 */
final class Compiler implements IProparseEnvironment {
	final Path cwd;
	final Charset charset;
	private final List<Path> propath;
	private final Set<Path> rcodeDirs = new LinkedHashSet<>();
	private final Map<String, Optional<ITypeInfo>> types = new HashMap<>();
	private final ProparseSettings settings;
	private final Schema schema;

	Compiler(Path cwd, List<Path> propath, Charset charset, String version, String xcodeKey, JsonArray databases) {
		this.cwd = cwd;
		this.propath = propath;
		this.charset = charset;
		settings = new ProparseSettings(true, false, false, true, OperatingSystem.getOS(), String.join(",", propath.stream().map(Path::toString).toList()),
				version, 64, false) {
			@Override
			public org.quavirex.proparse.XCodeWrapper getXCodeWrapper() {
				return (in, f) -> XCode.decode(in, xcodeKey == null ? "" : xcodeKey);
			}
		};
		List<IDatabase> dbs = new ArrayList<>();
		for (JsonElement e : databases == null ? new JsonArray() : databases) {
			JsonObject db = e.getAsJsonObject();
			String df = db.has("schemaFile") ? db.get("schemaFile").getAsString() : db.has("dumpFile") ? db.get("dumpFile").getAsString() : null;
			if (df != null)
				try {
					dbs.add(new DatabaseWrapper(DumpFileUtils.getDatabaseDescription(cwd.resolve(df), db.get("name").getAsString()), OpenEdgeVersion.LATEST));
				} catch (IOException | RuntimeException ex) {
					System.out.println("** Unable to read the schema of " + db.get("name") + ": " + ex.getMessage());
				}
		}
		schema = new Schema(dbs.toArray(IDatabase[]::new));
		for (JsonElement e : databases == null ? new JsonArray() : databases)
			if (e.getAsJsonObject().has("aliases"))
				for (JsonElement a : e.getAsJsonObject().getAsJsonArray("aliases"))
					schema.createAlias(a.getAsString(), e.getAsJsonObject().get("name").getAsString());
	}

	/** A file name as COMPILE takes it: absolute, under base when given, else searched in the PROPATH, then the working directory. */
	Path resolve(String name, Path base) {
		Path p = Path.of(name);
		if (p.isAbsolute())
			return p;
		if (base != null)
			return base.resolve(name);
		File f = findFile3(name);
		return f != null ? f.toPath() : cwd.resolve(name);
	}

	/** Parses the file; buffer is the editor file it stands for (its messages go to __BUFFER__), null for a file. */
	Unit compile(Path file, String buffer) {
		types.clear();
		return new Unit(file, buffer);
	}

	@Override
	public IProparseSettings getProparseSettings() {
		return settings;
	}

	@Override
	public Charset getCharset() {
		return charset;
	}

	@Override
	public File findFile3(String name) {
		Path p = Path.of(name);
		if (p.isAbsolute())
			return Files.isRegularFile(p) ? p.toFile() : null;
		return Stream.concat(propath.stream(), Stream.of(cwd)).map(d -> d.resolve(name)).filter(Files::isRegularFile).findFirst()
				.map(Path::toFile).orElse(null);
	}

	@Override
	public ISchema getSchema() {
		return schema;
	}

	/** From the class's .r in an rcode directory or the PROPATH. */
	@Override
	public ITypeInfo getTypeInfo(String name) {
		// Only compiled .r files are looked for here, so a class that exists just as a .cls source
		// gives null, whereas the OpenEdge compiler compiles such a referenced class from its
		// source when it finds no r-code for it.
		return types.computeIfAbsent(name, n -> Stream.concat(rcodeDirs.stream(), propath.stream()).map(d -> d.resolve(n.replace('.', '/') + ".r"))
				.filter(Files::isRegularFile).findFirst().map(r -> {
					try (InputStream in = Files.newInputStream(r)) {
						return new RCodeInfo(in).getTypeInfo();
					} catch (IOException | RCodeInfo.InvalidRCodeException e) {
						return null;
					}
				})).orElse(null);
	}

	@Override
	public ITypeInfo getTypeInfoCI(String name) {
		return getTypeInfo(name);
	}

	@Override
	public Collection<String> getAllClassesInSource() {
		return List.of();
	}

	@Override
	public Collection<String> getAllClassesInPropath() {
		return List.of();
	}

	@Override
	public Collection<String> getAllClassesInAssemblies() {
		return List.of();
	}

	final class Unit {
		final Path file;
		private final String buffer;
		private final List<String> messages = new ArrayList<>();
		private ParseUnit pu;
		private boolean error;
		private String firstError;

		Unit(Path file, String buffer) {
			this.file = file;
			this.buffer = buffer;
			String text;
			try (InputStream in = Files.newInputStream(file)) {
				text = ABLPreprocessor.readSource(in, file.toString(), Compiler.this);
			} catch (IOException e) {
				message(293, 0, null, "** \"" + file + "\" was not found. (293)");
				return;
			}
			pu = new ParseUnit(text, file.toString(), Compiler.this, charset);
			try {
				pu.parse();
			} catch (ParseCancellationException e) {
				if (e.getCause() instanceof RecognitionException re && re.getOffendingToken() instanceof ProToken t) {
					String prev = "";
					if (re.getInputStream() instanceof TokenStream ts)
						for (int i = t.getTokenIndex() - 1, n = 0; i >= 0 && n < 3; i--)
							if (ts.get(i).getType() == ABLNodeType.PERIOD.getType())
								break;
							else if (ts.get(i).getChannel() == Token.DEFAULT_CHANNEL && ++n > 0)
								prev = ts.get(i).getText() + (prev.isEmpty() ? "" : " ") + prev;
					message(247, t.getLine(), pu.getIncludeFileName(t.getFileIndex()), "** Unable to understand after -- \"" + prev + "\". (247)");
				} else
					message(247, 0, null, "** Unable to understand " + file.getFileName() + ". (247)");
			} catch (UncheckedIOException e) {
				if (e.getCause() instanceof IncludeFileNotFoundException inf) {
					int i = text.indexOf(inf.getIncludeName());
					message(293, inf.getFileName().equals(file.toString()) && i >= 0 ? text.substring(0, i).split("\n", -1).length : 0,
							inf.getFileName(), "** \"" + inf.getIncludeName() + "\" was not found. (293)");
				} else
					message(293, 0, null, "** " + e.getCause().getMessage());
			} catch (RuntimeException e) {
				message(247, 0, null, "** " + e.getMessage());
			}
		}

		void message(int code, int line, String f, String text) {
			String name = f == null ? file.toString() : f;
			if (buffer != null && name.equals(file.toString()))
				name = "__BUFFER__";
			else if (Path.of(name).isAbsolute() && Path.of(name).startsWith(cwd))
				name = cwd.relativize(Path.of(name)).toString();
			messages.add("MSG 0 " + code + "|" + line + "|" + name + "|" + text);
			error = true;
			if (firstError == null)
				firstError = text;
		}

		boolean failed() {
			return error;
		}

		/** The compile reply: OK:yes with the messages when it failed, else OK:no. */
		List<String> reply() {
			List<String> l = new ArrayList<>(List.of("OK:" + (error ? "yes" : "no")));
			l.addAll(messages);
			return l;
		}

		/** The expanded source (tokens of the unit and its includes, hidden ones too), one entry per line: text, file index, line. */
		static List<Object[]> expanded(ParseUnit pu) {
			List<Object[]> lines = new ArrayList<>();
			StringBuilder sb = new StringBuilder();
			int[] start = null;
			org.antlr.v4.runtime.TokenSource src = pu.preprocess();
			for (Token t = src.nextToken(); t.getType() != Token.EOF; t = src.nextToken()) {
				ProToken p = (ProToken) t;
				int line = p.getLine();
				for (char c : p.getText().toCharArray()) {
					if (start == null)
						start = new int[] { p.getFileIndex(), line };
					if (c == '\n') {
						lines.add(new Object[] { sb.toString(), start[0], start[1] });
						sb.setLength(0);
						start = null;
						line++;
					} else if (c != '\r')
						sb.append(c);
				}
			}
			if (start != null)
				lines.add(new Object[] { sb.toString(), start[0], start[1] });
			return lines;
		}

		/** Writes the rcode under rcodeDir; it also makes the directory one where classes are found. */
		void writeRcode(Path rcodeDir, String rel) throws IOException {
			Path out = rcodeDir.resolve(rel);
			Files.createDirectories(out.toAbsolutePath().getParent());
			rcodeDirs.add(rcodeDir);
			String name = file.getFileName().toString();
			TreeInfo info = new TreeInfo(pu, schema, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
			RCodeWriter w = new RCodeWriter().setTypeInfo(info.typeInfo).setMainBlock(info.mainBlock);
			info.classes.forEach(w::addReferencedClass);
			info.methods.forEach(w::addReferencedMethod);
			info.properties.forEach(w::addReferencedProperty);
			for (int i = 1; pu.getIncludeFileName(i) != null; i++)
				w.addDependency(pu.getIncludeFileName(i));
			for (Object[] l : expanded(pu))
				w.addListingLine(pu.getIncludeFileName((Integer) l[1]), (Integer) l[2]);
			w.write(out);
			types.remove(info.typeInfo == null ? "" : info.typeInfo.getTypeName());
		}

		/** The XML cross-reference that CrossReferenceUtils reads; null when written, else the error. */
		String writeXmlXref(Path out) throws IOException {
			if (error)
				return firstError;
			TreeInfo info = new TreeInfo(pu, schema, "");
			Files.createDirectories(out.toAbsolutePath().getParent());
			// The XREF-XML file that OpenEdge writes also carries an XML namespace and more detail
			// for each reference, such as the access mode. None of that is written here: each
			// reference gets only its type, identifier, context, temp flag and line, all as
			// attributes.
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Cross-reference>\n");
			for (int i = 0; pu.getIncludeFileName(i) != null; i++) {
				sb.append(" <Source File-name=\"").append(xml(pu.getIncludeFileName(i))).append("\">\n");
				for (TreeInfo.Ref r : info.refs)
					if (r.file() == i)
						sb.append("  <Reference Reference-type=\"").append(r.type()).append("\" Object-identifier=\"").append(xml(r.id()))
								.append("\" Object-context=\"").append(xml(r.context())).append("\" Temp-ref=\"").append(r.temp())
								.append("\" Line-num=\"").append(r.line()).append("\"/>\n");
				sb.append(" </Source>\n");
			}
			Files.writeString(out, sb.append("</Cross-reference>\n"));
			return null;
		}

		private static String xml(String s) {
			return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
		}

		/** Plain cross-reference: unit, file, line, kind, object [context] per line. */
		String writeXref(Path out) throws IOException {
			if (error)
				return firstError;
			StringBuilder sb = new StringBuilder();
			for (TreeInfo.Ref r : new TreeInfo(pu, schema, "").refs)
				sb.append(file).append(' ').append(pu.getIncludeFileName(r.file())).append(' ').append(r.line()).append(' ').append(r.type())
						.append(' ').append(r.id()).append(r.context().isEmpty() ? "" : " " + r.context()).append('\n');
			Files.writeString(out, sb);
			return null;
		}

		String writePreprocessed(Path out) throws IOException {
			if (pu == null)
				return firstError;
			StringBuilder sb = new StringBuilder();
			expanded(pu).forEach(l -> sb.append(l[0]).append('\n'));
			Files.writeString(out, sb, charset);
			return null;
		}

		/** Listing: file index (blank for the unit), source line, text; debug listing: line number of the expanded source, text. */
		String writeListing(Path out, boolean debug) throws IOException {
			if (pu == null)
				return firstError;
			StringBuilder sb = new StringBuilder();
			int n = 0;
			// A LISTING file from OpenEdge COMPILE has page headers, a block-level column and a
			// summary table of blocks at the end. This listing writes none of these, only the
			// include column, the line number and the text.
			for (Object[] l : expanded(pu))
				sb.append(debug ? String.format("%5d  ", ++n) : String.format("%3s %5d  ", (Integer) l[1] == 0 ? "" : l[1], l[2])).append(l[0]).append('\n');
			Files.writeString(out, sb, charset);
			return null;
		}
	}
}
