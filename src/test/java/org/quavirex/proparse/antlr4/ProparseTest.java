/*
 * Tests the ABL grammar on its own: source text goes through ABLLexer into a token stream, the
 * Proparse parser builds a tree from its program rule, and each syntax error's line is collected.
 * The parse helper feeds errorLines, and the contexts helper turns a tree into the set of rule
 * names it entered. Each test first asserts that no errors were recorded, then checks that the
 * expected statement rules appear. A final test checks that a broken statement is reported on its
 * own line.
 */
package org.quavirex.proparse.antlr4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.antlr.v4.runtime.ParserRuleContext;
import org.junit.jupiter.api.Test;
import org.quavirex.core.ABLNodeType;
import org.quavirex.proparse.ABLLexer;

class ProparseTest {

	/**
	 * JUnit 5 creates a new instance for each test method by default, so this list starts empty in
	 * every test. Within one test it keeps growing across several parse calls, which is why a
	 * single emptiness check can cover all of them.
	 */
	private final List<Integer> errorLines = new ArrayList<>();

	private ParseTree parse(String source) {
		Proparse parser = new Proparse(new CommonTokenStream(new ABLLexer(source)));
		// Removes ANTLR's default console listener, so syntax errors are not printed and only the
		// listener below sees them.
		parser.removeErrorListeners();
		parser.addErrorListener(new BaseErrorListener() {
			@Override
			public void syntaxError(Recognizer<?, ?> recognizer, Object symbol, int line, int col, String msg, RecognitionException e) {
				// Only the line number is kept; the message, column and exception are dropped, so
				// tests can assert only where an error happened.
				errorLines.add(line);
			}
		});
		// ANTLR's default error strategy recovers and still returns a tree after errors, so
		// callers must check errorLines rather than rely on an exception.
		return parser.program();
	}

	/** Names of the contexts in the tree, e.g. "DefineVariableStatement". */
	private static Set<String> contexts(ParseTree tree) {
		// A TreeSet removes duplicates and sorts the names, so the found.toString() failure
		// message lists them alphabetically and the same way on every run.
		Set<String> names = new TreeSet<>();
		ParseTreeWalker.DEFAULT.walk(new ProparseBaseListener() {
			@Override
			public void enterEveryRule(ParserRuleContext ctx) {
				// Every rule entered in the walk, not only statements, adds its class's simple
				// name with "Context" removed; for example, DefineVariableStatementContext becomes
				// DefineVariableStatement.
				names.add(ctx.getClass().getSimpleName().replace("Context", ""));
			}
		}, tree);
		return names;
	}

	@Test
	void procedureParsesIntoStatements() {
		String source = String.join("\n",
				"USING Progress.Lang.*.",
				"DEFINE VARIABLE cName AS CHARACTER NO-UNDO INITIAL \"x\".",
				"VAR INTEGER i = 1.",
				"DEFINE TEMP-TABLE ttItem NO-UNDO FIELD id AS INTEGER FIELD descr AS CHARACTER INDEX pk IS PRIMARY UNIQUE id.",
				"DEFINE BUFFER bItem FOR ttItem.",
				"DEFINE INPUT PARAMETER pcIn AS CHARACTER NO-UNDO.",
				"DEFINE QUERY qItem FOR ttItem.",
				"DEFINE FRAME fMain cName WITH SIDE-LABELS.",
				"FUNCTION twice RETURNS INTEGER (INPUT n AS INTEGER):",
				"  RETURN n * 2.",
				"END FUNCTION.",
				"PROCEDURE show:",
				"  DEFINE INPUT PARAMETER pn AS INTEGER NO-UNDO.",
				"  MESSAGE pn VIEW-AS ALERT-BOX.",
				"END PROCEDURE.",
				"IF i > 0 THEN DO:",
				"  ASSIGN cName = \"a\" i = twice(i).",
				"END.",
				"ELSE cName = \"b\".",
				"FOR EACH ttItem WHERE ttItem.id > 0 NO-LOCK BY ttItem.id:",
				"  DISPLAY ttItem.descr.",
				"END.",
				"REPEAT:",
				"  CREATE ttItem.",
				"  LEAVE.",
				"END.",
				"FIND FIRST bItem NO-ERROR.",
				"CASE cName:",
				"  WHEN \"a\" THEN RUN show (1).",
				"  OTHERWISE RUN show IN THIS-PROCEDURE (2).",
				"END CASE.",
				"ON CHOOSE OF cName DO: RETURN. END.",
				"DO ON ERROR UNDO, THROW ON END-KEY UNDO, LEAVE:",
				"  i = i + 1.",
				"  CATCH e AS Progress.Lang.Error:",
				"    MESSAGE e:GetMessage(1).",
				"  END CATCH.",
				"  FINALLY:",
				"    i = 0.",
				"  END FINALLY.",
				"END.",
				"WAIT-FOR CLOSE OF THIS-PROCEDURE.",
				"RETURN.");
		// Building the tree and collecting its names happen before the error check, so errorLines
		// already holds every error from this parse.
		Set<String> found = contexts(parse(source));
		assertEquals(List.of(), errorLines);
		// containsAll, not equality, is used because the tree also holds expression and block
		// rules that are not listed here; the found set is the failure message.
		assertTrue(found.containsAll(Set.of("UsingStatement", "DefineVariableStatement", "VarStatement", "DefineTempTableStatement",
				"DefineBufferStatement", "DefineParameterStatement", "DefineQueryStatement", "DefineFrameStatement", "FunctionStatement",
				"ProcedureStatement", "IfStatement", "DoStatement", "AssignStatement", "ForStatement", "DisplayStatement", "RepeatStatement",
				"CreateStatement", "LeaveStatement", "FindStatement", "CaseStatement", "RunStatement", "OnStatement", "CatchStatement",
				"FinallyStatement", "MessageStatement", "WaitForStatement", "ReturnStatement")), found.toString());
	}

	@Test
	void classParsesIntoMembers() {
		String source = String.join("\n",
				"USING Progress.Lang.*.",
				"USING demo.*.",
				"CLASS demo.Shape INHERITS Progress.Lang.Object IMPLEMENTS demo.IShape:",
				"  DEFINE PRIVATE VARIABLE mName AS CHARACTER NO-UNDO.",
				"  DEFINE PUBLIC PROPERTY Size AS INTEGER NO-UNDO",
				"    GET.",
				"    SET(INPUT pSize AS INTEGER):",
				"      Size = pSize.",
				"    END SET.",
				"  CONSTRUCTOR PUBLIC Shape (pcName AS CHARACTER):",
				"    mName = pcName.",
				"  END CONSTRUCTOR.",
				"  METHOD PUBLIC CHARACTER Describe ():",
				"    RETURN mName + STRING(Size).",
				"  END METHOD.",
				"  METHOD PUBLIC VOID Add (): END METHOD.",
				"END CLASS.");
		Set<String> found = contexts(parse(source));
		assertEquals(List.of(), errorLines);
		assertTrue(found.containsAll(Set.of("ClassStatement", "DefinePropertyStatement", "DefinePropertyAccessorGetBlock",
				"DefinePropertyAccessorSetBlock", "ConstructorStatement", "MethodStatement")), found.toString());

		// The interface and the enum are parsed separately, and their errors go into the same
		// errorLines list as the class parse above.
		assertTrue(contexts(parse("INTERFACE demo.IShape:\n  METHOD PUBLIC CHARACTER Describe ().\nEND INTERFACE.")).contains("InterfaceStatement"));
		assertTrue(contexts(parse("ENUM demo.Color:\n  DEFINE ENUM Red Green Blue.\nEND ENUM.")).contains("EnumStatement"));
		// Because the list accumulates, this one check covers all three parses in this test.
		assertEquals(List.of(), errorLines);
	}

	@Test
	void abbreviatedKeywordsParseLikeFullOnes() {
		ParseTree full = parse("DEFINE VARIABLE x AS CHARACTER NO-UNDO.");
		ParseTree abbreviated = parse("def var x as char no-undo.");
		assertEquals(List.of(), errorLines);
		// Only the sets of rule names are compared, not token texts or tree shape, so "def var x
		// as char" must enter exactly the same rules as the full spelling.
		assertEquals(contexts(full), contexts(abbreviated));
		// The lexer itself maps the abbreviation "def" to the same token type as DEFINE, so the
		// parser never sees a different keyword.
		assertEquals(ABLNodeType.DEFINE, ABLNodeType.getNodeType(new ABLLexer("def").nextToken().getType()));
	}

	@Test
	void brokenStatementIsReportedAtItsLine() {
		parse("DEFINE VARIABLE x AS CHARACTER NO-UNDO.\nMESSAGE x.\nIF THEN x = \"a\".\n");
		// Only the first error is checked, because recovery after the broken IF may report more
		// errors on the same or later lines.
		assertEquals(3, errorLines.get(0));
	}
}
