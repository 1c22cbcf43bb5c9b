/*
 * Calls the proparse requests of the server through an LspSession. They cover clean rebuild,
 * buffer compile and preprocess, and casing, keyword expansion and USING organisation returned as
 * text edits. They also cover project, file, schema, super implementation and PROPATH type info.
 * Responses are turned into Gson trees so fields are read by name, and edit lists are checked by
 * applying them with apply, which EditorFeaturesIT also uses.
 */
package eu.dalderix.openedge.ls.proparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.lsp4j.TextEdit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import eu.dalderix.pct.RCodeWriter;
import eu.dalderix.pct.elements.fixed.TypeInfo;

/**
 * The proparse/* requests through the language server started by Main.
 */
class ProparseExtensionIT {

	@TempDir
	Path root;

	/**
	 * Serialises any response into a JSON object, so a test can read fields by name without
	 * knowing the response type.
	 */
	static JsonObject json(Object response) {
		return new Gson().toJsonTree(response).getAsJsonObject();
	}

	/**
	 * Applies LSP edits to text and returns the result. Edits run from the last start position
	 * back to the first, so one edit never shifts positions still to come; the sort key
	 * line*10000+character assumes columns below 10000. Each edit joins the text before its start,
	 * its new text and the text after its end, then drops the lines it spanned. Example: on
	 * "a\nb\nc", replacing (1,0)-(2,0) with "" gives "a\nc".
	 */
	static String apply(String text, List<TextEdit> edits) {
		// The -1 limit keeps trailing empty strings, so a final newline survives the join.
		var lines = new java.util.ArrayList<>(List.of(text.split("\n", -1)));
		edits.stream().sorted((a, b) -> Integer.compare(b.getRange().getStart().getLine() * 10000 + b.getRange().getStart().getCharacter(),
				a.getRange().getStart().getLine() * 10000 + a.getRange().getStart().getCharacter())).forEach(e -> {
					var start = e.getRange().getStart();
					var end = e.getRange().getEnd();
					String joined = lines.get(start.getLine()).substring(0, start.getCharacter()) + e.getNewText()
							+ lines.get(end.getLine()).substring(end.getCharacter());
					// Removes spanned lines from the bottom up so the indices still to remove stay
					// valid.
					for (int i = end.getLine(); i > start.getLine(); i--)
						lines.remove(i);
					lines.set(start.getLine(), joined);
				});
		return String.join("\n", lines);
	}

	@Test
	void buildsAndOutputs() throws Exception {
		Path src = LanguageServerIT.project(root);
		Files.writeString(src.resolve("defs.i"), "DEFINE VARIABLE x AS INTEGER NO-UNDO.\n");
		Path good = Files.writeString(src.resolve("good.p"), "{defs.i}\nx = 1.\n");
		String uri = good.toUri().toString();
		try (var session = new LspSession(root)) {
			Path rcode = root.resolve("build/good.r");
			ProjectBuilderIT.await(() -> Files.exists(rcode), "good.p compiled");
			var before = Files.getLastModifiedTime(rcode);
			// Waits just over a second so the rebuilt rcode can get a later modification time even
			// where file times have one-second resolution.
			Thread.sleep(1100);
			assertTrue(session.server.cleanAndRebuildProject(new ProjectParams(root.toUri().toString())).get());
			ProjectBuilderIT.await(() -> {
				try {
					// A file that cannot be read counts as not yet rebuilt, and polling goes on.
					return Files.getLastModifiedTime(rcode).compareTo(before) > 0;
				} catch (java.io.IOException e) {
					return false;
				}
			}, "rcode recreated");

			// The buffer has its error on its second line, which the messages must mention as |2|.
			var buffer = json(session.server.compileBuffer(new BufferCompileParams(uri, "MESSAGE 1.\nIF THEN.\n", true)).get());
			assertEquals(false, buffer.get("success").getAsBoolean());
			assertTrue(buffer.get("messages").toString().contains("|2|"), buffer.toString());

			var preprocessed = json(session.server.preprocess(new FileResourceParams(uri)).get());
			assertTrue(preprocessed.get("success").getAsBoolean(), preprocessed.toString());
			// Preprocessing writes a file whose name is returned; the include reference must be
			// expanded in it.
			assertTrue(Files.readString(Path.of(preprocessed.get("fileName").getAsString())).contains("DEFINE VARIABLE x AS INTEGER"));
		}
	}

	@Test
	void editsKeywordsAndUsings() throws Exception {
		Path src = LanguageServerIT.project(root);
		String text = "def var cName as char no-undo.\nmessage cName.\n";
		Path proc = Files.writeString(src.resolve("edit.p"), text);
		String usings = "USING Progress.Lang.*.\nUSING Progress.Json.ObjectModel.JsonObject.\nUSING Progress.Json.ObjectModel.JsonArray.\n"
				+ "DEFINE VARIABLE o AS JsonArray NO-UNDO.\n";
		Path using = Files.writeString(src.resolve("using.p"), usings);
		try (var session = new LspSession(root)) {
			session.open(proc, text);
			session.open(using, usings);
			String uri = proc.toUri().toString();

			// The params are read from JSON holding the document URI and upper set to true.
			var casing = new Gson().fromJson("{\"textDocument\":{\"uri\":\"" + uri + "\"},\"upper\":true}", FileCasingParams.class);
			// Upper casing changes only keywords: abbreviations such as DEF stay abbreviated and
			// the identifier cName keeps its case.
			assertEquals("DEF VAR cName AS CHAR NO-UNDO.\nMESSAGE cName.\n", apply(text, session.server.fixCasing(casing).get()));

			String expanded = apply(text, session.server.expandKeywords(new ExpandKeywordParams(uri, false, false)).get());
			assertTrue(expanded.startsWith("define variable cName as character no-undo."), expanded);

			String organized = apply(usings, session.server.organizeUsing(new OrganizeUsingParams(using.toUri().toString())).get());
			// Only the USING of the class actually used may remain, written in lower case and
			// placed before the definition.
			assertTrue(organized.startsWith("using Progress.Json.ObjectModel.JsonArray.\nDEFINE"), organized);
			assertTrue(!organized.contains("JsonObject"), organized);
		}
	}

	@Test
	void informationOnProjectFilesSchemaAndClasses() throws Exception {
		// Adds a PROPATH folder and a database connection whose schema is read from sports.df.
		Files.writeString(root.resolve("openedge-project.json"), """
				{ "name": "demo", "oeversion": "12.8", "buildPath": [ { "type": "source", "path": "src", "build": "build" },
				  { "type": "propath", "path": "lib/libdir" } ], "dbConnections": [ { "name": "sports", "schemaFile": "sports.df" } ] }""");
		Files.writeString(root.resolve("sports.df"), "ADD TABLE \"Customer\"\nADD FIELD \"Name\" OF \"Customer\" AS character\n\n"
				+ "ADD TABLE \"Item\"\nADD FIELD \"Price\" OF \"Item\" AS decimal\n\n.\n");
		Path lib = Files.createDirectories(root.resolve("lib/libdir/ext"));
		// Writes rcode holding only type info for ext.Helper into the PROPATH folder, so the class
		// exists there without source.
		new RCodeWriter().setTypeInfo(new TypeInfo("ext.Helper", false, false, "Progress.Lang.Object", "", new String[0])).write(lib.resolve("Helper.r"));
		Path src = Files.createDirectories(root.resolve("src/app"));
		Files.writeString(src.resolve("Shape.cls"), "CLASS app.Shape:\n  METHOD PUBLIC CHARACTER Describe():\n    RETURN \"shape\".\n  END METHOD.\nEND CLASS.\n");
		Path square = Files.writeString(src.resolve("Square.cls"), "CLASS app.Square INHERITS app.Shape:\n"
				+ "  METHOD PUBLIC OVERRIDE CHARACTER Describe():\n    RETURN \"square\".\n  END METHOD.\nEND CLASS.\n");
		try (var session = new LspSession(root)) {
			ProjectBuilderIT.await(() -> Files.exists(root.resolve("build/app/Square.r")), "classes compiled");
			var info = json(session.server.projectInfo(new ProjectParams(root.toUri().toString())).get());
			assertEquals(root.toString(), info.get("projectRoot").getAsString());
			var file = json(session.server.fileInfo(new FileInfoParams(square.toUri().toString())).get());
			assertEquals(root.resolve("src").toString(), file.get("sourceDir").getAsString());
			assertEquals(root.resolve("build").toString(), file.get("buildDir").getAsString());

			var tables = json(session.server.schema(new ProjectParams(root.toUri().toString())).get()).toString();
			assertTrue(tables.contains("\"Customer\"") && tables.contains("\"Item\"") && tables.contains("\"Price\""), tables);

			var params = new SuperImplementationParams(square.toUri().toString(), "Describe", "Describe()");
			// Retried until the server returns a location, since the answer needs the type info of
			// both classes.
			ProjectBuilderIT.await(() -> session.server.superImplementation(params).join() != null, "type info of both classes loaded");
			var location = session.server.superImplementation(params).get();
			assertEquals(src.resolve("Shape.cls").toUri().toString(), location.getUri());
			assertEquals(1, location.getRange().getStart().getLine());

			var propath = session.server.propathTypeInfo(new ProjectParams(root.toUri().toString())).get();
			assertTrue(propath.stream().anyMatch(t -> "ext.Helper".equals(t.getTypeName())), "class of a PROPATH folder");
		}
	}
}
