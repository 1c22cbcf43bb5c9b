package org.quavirex.treeparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.ProToken;
import org.quavirex.core.nodetypes.FieldRefNode;
import org.quavirex.core.nodetypes.IfStatementNode;
import org.quavirex.core.nodetypes.LocalMethodCallNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.proparse.IncludeFileNotFoundException;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.proparse.support.TestEnvironment;


class ParseUnitTest {
	@TempDir
	Path dir;

	private IProparseEnvironment env;

	@org.junit.jupiter.api.BeforeEach
	void environment() {
		env = new TestEnvironment(dir, null, Map.of());
	}

	private ParseUnit parse(String text) {
		ParseUnit pu = new ParseUnit(text, "main.p", env, StandardCharsets.UTF_8);
		pu.treeParser01();
		return pu;
	}

	/** Node types and texts in tree order. */
	private static String shape(JPNode n) {
		StringBuilder sb = new StringBuilder(n.getNodeType() + (n.isNatural() ? "'" + n.getText() + "'" : "") + "(");
		n.getDirectChildren().forEach(c -> sb.append(shape(c)));
		return sb.append(')').toString();
	}

	@Test
	void procedureWithInclude() throws IOException {
		Files.writeString(dir.resolve("inc.i"), "/* the include */\nDEFINE VARIABLE {1} AS CHARACTER NO-UNDO.\n{1} = \"{&greet} {&nm}\".\n");
		ParseUnit pu = parse("&GLOBAL-DEFINE greet Hello\n&SCOPED-DEFINE num 42\n"
				+ "&IF \"{&OPSYS}\" = \"UNIX\" &THEN\nDISPLAY \"unix\".\n&ELSE\nDISPLAY \"other\".\n&ENDIF\n"
				+ "{inc.i cName &nm=\"you\"}\nMESSAGE cName {&num}.\n");
		ParseUnit expanded = parse("DISPLAY \"unix\".\nDEFINE VARIABLE cName AS CHARACTER NO-UNDO.\ncName = \"Hello you\".\nMESSAGE cName 42.\n");
		assertEquals(shape(expanded.getTopNode()), shape(pu.getTopNode()));

		List<JPNode> stmts = pu.getTopNode().getDirectChildren();
		assertEquals(List.of(0, 1, 1, 0), stmts.subList(0, 4).stream().map(n -> n.firstNaturalChild().getFileIndex()).toList());
		assertEquals(List.of(4, 2, 3, 9), stmts.subList(0, 4).stream().map(n -> n.firstNaturalChild().getLine()).toList());
		JPNode name = stmts.get(1).findDirectChild(ABLNodeType.ID);
		assertEquals("cName", name.getText());
		assertEquals(1, name.getFileIndex());
		assertEquals(dir.resolve("inc.i").toString(), pu.getIncludeFileName(1));
		assertEquals(ABLNodeType.VARIABLE, stmts.get(1).asIStatement().getNodeType2());
		assertEquals(ABLNodeType.PROGRAM_TAIL, stmts.get(4).getNodeType());
	}

	@Test
	void missingInclude() {
		ParseUnit pu = new ParseUnit("DISPLAY 1.\n{nothere.i}\n", "main.p", env, StandardCharsets.UTF_8);
		UncheckedIOException e = assertThrows(UncheckedIOException.class, pu::treeParser01);
		assertEquals("nothere.i", ((IncludeFileNotFoundException) e.getCause()).getIncludeName());
	}

	@Test
	void classTree() {
		ParseUnit pu = parse("USING foo.Bar.\nCLASS my.Test INHERITS Bar:\n"
				+ "  DEFINE PRIVATE VARIABLE cName AS CHARACTER NO-UNDO.\n"
				+ "  /** Runs it */\n  METHOD PUBLIC VOID Go():\n"
				+ "    IF cName = '' THEN cName = Helper(1).\n    ELSE cName:Trim().\n  END METHOD.\n"
				+ "  METHOD PRIVATE CHARACTER Helper(i AS INTEGER):\n    RETURN STRING(i).\n  END METHOD.\nEND CLASS.\n");
		assertEquals("my.Test", pu.getClassName());
		JPNode cls = pu.getTopNode().queryStateHead(ABLNodeType.CLASS).get(0);
		assertEquals("foo.Bar", ((TypeNameNode) cls.findDirectChild(ABLNodeType.INHERITS).getFirstChild()).getQualName());
		assertEquals(List.of("foo.Bar"), pu.getSupport().getAllResolvedClasses());
		assertEquals(List.of(ABLNodeType.DEFINE, ABLNodeType.METHOD, ABLNodeType.METHOD), List.of(cls.asIStatementBlock().getFirstStatement(),
				cls.asIStatementBlock().getFirstStatement().getNextStatement(),
				cls.asIStatementBlock().getFirstStatement().getNextStatement().getNextStatement()).stream().map(s -> s.asJPNode().getNodeType()).toList());

		JPNode go = pu.getTopNode().queryStateHead(ABLNodeType.METHOD).get(0);
		assertTrue(go.getHiddenTokens().stream().map(ProToken::getText).toList().contains("/** Runs it */"));
		IfStatementNode ifNode = assertInstanceOf(IfStatementNode.class, go.asIStatementBlock().getFirstStatement());
		JPNode assign = ifNode.getThenBlockOrNode().asJPNode();
		assertEquals(ABLNodeType.ASSIGN, assign.getNodeType());
		JPNode target = assign.getFirstChild().getFirstChild().getFirstChild();
		FieldRefNode field = assertInstanceOf(FieldRefNode.class, target);
		assertEquals("cName", field.getFirstChild().getText());
		assertEquals("Helper", assertInstanceOf(LocalMethodCallNode.class, assign.getFirstChild().getDirectChildren().get(1)).getMethodName());
		MethodCallNode trim = assertInstanceOf(MethodCallNode.class, ifNode.getElseBlockOrNode().asJPNode().getFirstChild());
		assertEquals("Trim", trim.getMethodName());
		assertEquals(field, go.query(ABLNodeType.FIELD_REF).get(1));
	}
}
