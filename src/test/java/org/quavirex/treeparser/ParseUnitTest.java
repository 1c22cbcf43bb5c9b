/*
 * Runs whole ParseUnits, that is, source text, a file name, an environment and a charset, through
 * treeParser01 and checks the JPNode tree built from them. Each test gets a TestEnvironment over
 * an empty temp folder with no schema and no types. So include files are never found, and class
 * names resolve only through the source's own USING statements.
 */
package org.quavirex.treeparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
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
		// Every unit is named main.p; includes are resolved against the environment, not against
		// this name.
		ParseUnit pu = new ParseUnit(text, "main.p", env, StandardCharsets.UTF_8);
		pu.treeParser01();
		return pu;
	}

	@Test
	void missingInclude() {
		ParseUnit pu = new ParseUnit("DISPLAY 1.\n{nothere.i}\n", "main.p", env, StandardCharsets.UTF_8);
		// The missing include ends treeParser01 with an UncheckedIOException whose cause carries
		// the include name exactly as written between the braces. The first statement, DISPLAY 1.,
		// does not stop this.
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
		// "INHERITS Bar" is qualified to foo.Bar through the earlier "USING foo.Bar.", which is
		// the only class this unit resolves.
		assertEquals("foo.Bar", ((TypeNameNode) cls.findDirectChild(ABLNodeType.INHERITS).getFirstChild()).getQualName());
		assertEquals(List.of("foo.Bar"), pu.getSupport().getAllResolvedClasses());
		// The class block holds only the DEFINE and the two METHODs, in source order; the USING
		// before CLASS is not one of its statements.
		assertEquals(List.of(ABLNodeType.DEFINE, ABLNodeType.METHOD, ABLNodeType.METHOD), List.of(cls.asIStatementBlock().getFirstStatement(),
				cls.asIStatementBlock().getFirstStatement().getNextStatement(),
				cls.asIStatementBlock().getFirstStatement().getNextStatement().getNextStatement()).stream().map(s -> s.asJPNode().getNodeType()).toList());

		JPNode go = pu.getTopNode().queryStateHead(ABLNodeType.METHOD).get(0);
		// The doc comment before METHOD is kept as a hidden token of the METHOD node, not as a
		// statement.
		assertTrue(go.getHiddenTokens().stream().map(ProToken::getText).toList().contains("/** Runs it */"));
		IfStatementNode ifNode = assertInstanceOf(IfStatementNode.class, go.asIStatementBlock().getFirstStatement());
		JPNode assign = ifNode.getThenBlockOrNode().asJPNode();
		assertEquals(ABLNodeType.ASSIGN, assign.getNodeType());
		// The assignment target sits three levels below the ASSIGN node; its second sibling at the
		// second level is the call on the right-hand side.
		JPNode target = assign.getFirstChild().getFirstChild().getFirstChild();
		FieldRefNode field = assertInstanceOf(FieldRefNode.class, target);
		assertEquals("cName", field.getFirstChild().getText());
		// "Helper(1)" has no object before it, so it becomes a LocalMethodCallNode naming a method
		// of this class.
		assertEquals("Helper", assertInstanceOf(LocalMethodCallNode.class, assign.getFirstChild().getDirectChildren().get(1)).getMethodName());
		// The ELSE branch "cName:Trim()" calls a method on an object, so it becomes a
		// MethodCallNode.
		MethodCallNode trim = assertInstanceOf(MethodCallNode.class, ifNode.getElseBlockOrNode().asJPNode().getFirstChild());
		assertEquals("Trim", trim.getMethodName());
		// In tree order, FIELD_REF 0 is cName in the condition "cName = ''", and FIELD_REF 1 is
		// the assignment target checked above.
		assertEquals(field, go.query(ABLNodeType.FIELD_REF).get(1));
	}
}
