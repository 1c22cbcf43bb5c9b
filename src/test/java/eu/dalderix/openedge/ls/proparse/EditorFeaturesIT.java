/*
 * Runs hover, completion, definition, references, outline, formatting, folding, inlay hints and
 * code actions against one language server session. The project holds main.p, which uses the class
 * app.Item, and Item.cls. The session, its project and the opened documents are built once in
 * start and shared by every test, which the PER_CLASS lifecycle allows. Tests that open extra
 * documents add them to that same session. Positions come from at, so the expected line numbers in
 * the assertions are zero-based lines of MAIN or ITEM.
 */
package eu.dalderix.openedge.ls.proparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.lsp4j.CodeActionContext;
import org.eclipse.lsp4j.CodeActionParams;
import org.eclipse.lsp4j.CompletionItem;
import org.eclipse.lsp4j.CompletionParams;
import org.eclipse.lsp4j.DefinitionParams;
import org.eclipse.lsp4j.Diagnostic;
import org.eclipse.lsp4j.DocumentFormattingParams;
import org.eclipse.lsp4j.DocumentSymbol;
import org.eclipse.lsp4j.DocumentSymbolParams;
import org.eclipse.lsp4j.FoldingRange;
import org.eclipse.lsp4j.FoldingRangeRequestParams;
import org.eclipse.lsp4j.FormattingOptions;
import org.eclipse.lsp4j.HoverParams;
import org.eclipse.lsp4j.InlayHint;
import org.eclipse.lsp4j.InlayHintParams;
import org.eclipse.lsp4j.Location;
import org.eclipse.lsp4j.LocationLink;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.ReferenceContext;
import org.eclipse.lsp4j.ReferenceParams;
import org.eclipse.lsp4j.TextDocumentIdentifier;
import org.eclipse.lsp4j.jsonrpc.messages.Either;
import org.eclipse.lsp4j.services.TextDocumentService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestInstance.Lifecycle;
import org.junit.jupiter.api.io.TempDir;

/**
 * The editor features of the language server, through the LSP, on a small project compiled by the
 * stand-in runtime: a procedure using a class of the project.
 */
@TestInstance(Lifecycle.PER_CLASS)
class EditorFeaturesIT {
	static final String ITEM = """
			CLASS app.Item:
			  DEFINE PUBLIC PROPERTY ItemName AS CHARACTER NO-UNDO GET. SET.
			  METHOD PUBLIC INTEGER Doubled(pValue AS INTEGER):
			    RETURN pValue * 2.
			  END METHOD.
			  DEFINE PROTECTED TEMP-TABLE ttLine NO-UNDO FIELD LineNo AS INTEGER INDEX ixLine IS PRIMARY LineNo.
			  DEFINE PRIVATE BUFFER bLine FOR ttLine.
			  DEFINE PUBLIC DATASET dsLines FOR ttLine.
			END CLASS.
			""";
	static final String MAIN = """
			USING app.Item.
			DEFINE TEMP-TABLE ttOrder NO-UNDO
			  FIELD OrderNum AS INTEGER
			  FIELD Customer AS CHARACTER.
			DEFINE VARIABLE iTotal AS INTEGER NO-UNDO.
			DEFINE VARIABLE oItem AS Item NO-UNDO.
			FUNCTION twice RETURNS INTEGER (INPUT n AS INTEGER):
			  RETURN n * 2.
			END FUNCTION.
			PROCEDURE show:
			  DEFINE INPUT PARAMETER pName AS CHARACTER NO-UNDO.
			  DEFINE INPUT PARAMETER pCount AS INTEGER NO-UNDO.
			  MESSAGE pName pCount.
			END PROCEDURE.
			oItem = NEW Item().
			iTotal = twice(2).
			iTotal = iTotal + oItem:Doubled(3).
			IF iTotal > 0 THEN DO:
			  MESSAGE iTotal.
			END.
			RUN show ("a", 1).
			""";

	/**
	 * A USING placed after another statement, the case the quick fix test builds its diagnostic
	 * for; it is written to disk in start and opened by that test.
	 */
	static final String USINGS = "MESSAGE 1.\nUSING app.Item.\n";

	Path root;
	LspSession session;
	TextDocumentService docs;
	/**
	 * URI strings built from the written paths, used both to address requests and to compare with
	 * the locations the server returns.
	 */
	String main;
	String item;

	@BeforeAll
	void start(@TempDir Path dir) throws Exception {
		root = dir;
		// project writes openedge-project.json with src as source folder and build as output, so
		// the classes of app compile to build/app.
		Path src = Files.createDirectories(LanguageServerIT.project(root).resolve("app"));
		main = Files.writeString(src.resolve("main.p"), MAIN).toUri().toString();
		item = Files.writeString(src.resolve("Item.cls"), ITEM).toUri().toString();
		Files.writeString(src.resolve("usings.p"), USINGS);
		session = new LspSession(root);
		docs = session.server.getTextDocumentService();
		// Waits up to about a minute for the rcode of both files before opening them, so every
		// test starts on a compiled project.
		ProjectBuilderIT.await(() -> Files.exists(root.resolve("build/app/Item.r")) && Files.exists(root.resolve("build/app/main.r")), "compiled");
		session.open(src.resolve("main.p"), MAIN);
		session.open(src.resolve("Item.cls"), ITEM);
	}

	@AfterAll
	void stop() throws Exception {
		session.close();
	}

	static Position at(String text, String needle, int offset) {
		int i = text.indexOf(needle) + offset;
		String before = text.substring(0, i);
		return new Position((int) before.chars().filter(c -> c == '\n').count(), i - before.lastIndexOf('\n') - 1);
	}

	TextDocumentIdentifier doc(String uri) {
		return new TextDocumentIdentifier(uri);
	}

	/**
	 * Hovers in main.p and returns the markdown text, or an empty string when the server gives no
	 * hover; it reads the contents as MarkupContent, the right side of the Either.
	 */
	String hover(String needle, int offset) throws Exception {
		var hover = docs.hover(new HoverParams(doc(main), at(MAIN, needle, offset))).get();
		return hover == null ? "" : hover.getContents().getRight().getValue();
	}

	@Test
	void hoverShowsVariableTypeAndKeywordText() throws Exception {
		// Offset 9 lands on the variable and offset 2 on the keyword; the second argument shows
		// the whole hover text when the check fails.
		assertTrue(hover("MESSAGE iTotal", 9).contains("`integer`"), hover("MESSAGE iTotal", 9));
		assertEquals("**MESSAGE**: ABL statement, reserved keyword.", hover("MESSAGE iTotal", 2));
		// The needle starts at the NO-UNDO that ends the iTotal definition, so offset 3 falls
		// inside that keyword.
		assertTrue(hover("NO-UNDO.\nDEFINE VARIABLE oItem", 3).contains("**NO-UNDO**"));
	}

	@Test
	void completionAfterBufferNameListsItsFields() throws Exception {
		// Appends a buffer reference to MAIN and opens it as complete.p, a document that exists
		// only in the session.
		String text = MAIN + "DISPLAY ttOrder.";
		var uri = root.resolve("src/app/complete.p");
		session.open(uri, text);
		// Offset 16 is the length of "DISPLAY ttOrder.", so the cursor sits right after the dot.
		// Exactly the two fields must come back, in declaration order.
		List<CompletionItem> items = docs.completion(new CompletionParams(doc(uri.toUri().toString()), at(text, "DISPLAY ttOrder.", 16))).get().getLeft();
		assertEquals(List.of("ttOrder.OrderNum", "ttOrder.Customer"), items.stream().map(CompletionItem::getLabel).toList());
		var words = docs.completion(new CompletionParams(doc(main), new Position(21, 0))).get().getLeft();
		assertTrue(words.stream().anyMatch(i -> i.getLabel().equals("iTotal")), words.toString());
	}

	@Test
	void definitionOfFunctionCallAndOfMethodOfAnotherClass() throws Exception {
		var function = docs.definition(new DefinitionParams(doc(main), at(MAIN, "twice(2)", 1))).get();
		Location location = function.getLeft().get(0);
		assertEquals(main, location.getUri());
		assertEquals(6, location.getRange().getStart().getLine());

		// The lookup on Doubled is retried because it needs the type info of app.Item. join yields
		// null until then, and the answer is expected as LocationLinks, the right side of the
		// Either.
		var found = new AtomicReference<Either<List<? extends Location>, List<? extends LocationLink>>>();
		ProjectBuilderIT.await(() -> {
			found.set(docs.definition(new DefinitionParams(doc(main), at(MAIN, "Doubled", 2))).join());
			return found.get() != null;
		}, "type info of app.Item");
		LocationLink link = found.get().getRight().get(0);
		assertEquals(item, link.getTargetUri());
		assertEquals(2, link.getTargetRange().getStart().getLine());
	}

	@Test
	void referencesOfVariableListEachUse() throws Exception {
		var refs = docs.references(new ReferenceParams(doc(main), at(MAIN, "MESSAGE iTotal", 9), new ReferenceContext(true))).get();
		assertEquals(List.of(4, 15, 16, 16, 17, 18), refs.stream().map(l -> l.getRange().getStart().getLine()).sorted().toList());
	}

	@Test
	void outlineOfClassListsMethodsAndProperties() throws Exception {
		var symbols = docs.documentSymbol(new DocumentSymbolParams(doc(item))).get();
		// The first top-level symbol must be the class itself, with its members as children.
		// Doubled is matched by prefix, so a name that also carries the signature still passes.
		DocumentSymbol cls = symbols.get(0).getRight();
		assertEquals("app.Item", cls.getName());
		var names = cls.getChildren().stream().map(DocumentSymbol::getName).toList();
		assertTrue(names.contains("ItemName") && names.stream().anyMatch(n -> n.startsWith("Doubled")), names.toString());
		assertTrue(names.containsAll(List.of("ttLine", "bLine", "dsLines")), names.toString());
	}

	@Test
	void doBlockFormatsIndentedAndIfBlockFolds() throws Exception {
		var uri = root.resolve("src/app/format.p");
		session.open(uri, "DO:\nMESSAGE 1.\nEND.\n");
		var edits = docs.formatting(new DocumentFormattingParams(doc(uri.toUri().toString()), new FormattingOptions(2, true))).get();
		assertEquals(1, edits.size(), edits.toString());
		assertEquals(new Range(new Position(1, 0), new Position(1, 0)), edits.get(0).getRange());
		assertEquals("  ", edits.get(0).getNewText());

		var blank = root.resolve("src/app/blank.p");
		// A line holding only a tab must yield a single edit whose range covers exactly that tab.
		session.open(blank, "MESSAGE 1.\n\t\n");
		edits = docs.formatting(new DocumentFormattingParams(doc(blank.toUri().toString()), new FormattingOptions(2, true))).get();
		assertEquals(1, edits.size(), edits.toString());
		assertEquals(new Range(new Position(1, 0), new Position(1, 1)), edits.get(0).getRange());

		var ranges = docs.foldingRange(new FoldingRangeRequestParams(doc(main))).get();
		assertTrue(ranges.stream().anyMatch(r -> r.getStartLine() == 17 && r.getEndLine() == 19), ranges.toString());
		var header = Files.writeString(root.resolve("src/app/header.p"), "/* Header\n   of the\n   file\n*/\nUSING app.Item.\nUSING app.*.\nMESSAGE 1.\n");
		var found = new AtomicReference<List<FoldingRange>>();
		ProjectBuilderIT.await(() -> {
			found.set(docs.foldingRange(new FoldingRangeRequestParams(doc(header.toUri().toString()))).join());
			return found.get() != null;
		}, "header.p in the project");
		assertTrue(found.get().stream().anyMatch(r -> "comment".equals(r.getKind()) && r.getStartLine() == 0 && r.getEndLine() == 3), found.get().toString());
	}

	@Test
	void callOfInternalProcedureGetsParameterNames() throws Exception {
		List<InlayHint> hints = docs.inlayHint(new InlayHintParams(doc(main), new Range(new Position(0, 0), new Position(22, 0)))).get();
		var run = hints.stream().filter(h -> h.getPosition().getLine() == 20).map(h -> h.getLabel().getRight().get(0).getValue()).toList();
		assertEquals(List.of("pName: ", "pCount: "), run);
	}

	@Test
	void quickFixForKnownMessage() throws Exception {
		var uri = root.resolve("src/app/usings.p");
		session.open(uri, USINGS);
		var diagnostic = new Diagnostic(new Range(new Position(1, 0), new Position(1, 15)), "USING must come before other statements");
		diagnostic.setCode("13659");
		var actions = docs.codeAction(new CodeActionParams(doc(uri.toUri().toString()), diagnostic.getRange(), new CodeActionContext(List.of(diagnostic)))).get();
		assertEquals("Move using before statements", actions.get(0).getRight().getTitle());
		var edits = actions.get(0).getRight().getEdit().getChanges().get(uri.toUri().toString());
		// The fix must come as two text edits. Applying them with apply and compiling the result
		// as moved.p checks that the rearranged source is accepted by the compiler.
		assertEquals(2, edits.size());
		Files.writeString(root.resolve("src/app/moved.p"), ProparseExtensionIT.apply(USINGS, edits));
		ProjectBuilderIT.await(() -> Files.exists(root.resolve("build/app/moved.r")), "fixed file compiled");
	}
}
