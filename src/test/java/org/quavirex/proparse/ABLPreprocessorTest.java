/*
 * Feeds source through ABLPreprocessor and checks the expanded token stream, together with the
 * positions, hidden tokens and include tree it records. Each test gets a fresh TestEnvironment on
 * its temporary directory, so include files written there are found.
 */
package org.quavirex.proparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.Token;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.proparse.support.TestEnvironment;


class ABLPreprocessorTest {
	@TempDir
	Path dir;

	private IProparseEnvironment env;

	@org.junit.jupiter.api.BeforeEach
	void environment() {
		env = new TestEnvironment(dir, null, Map.of());
	}

	/**
	 * Pulls tokens until EOF and keeps only those on the default channel, leaving whitespace and
	 * comments out of the list.
	 */
	private static List<ProToken> tokens(ABLPreprocessor pp) {
		List<ProToken> r = new ArrayList<>();
		for (ProToken t; (t = (ProToken) pp.nextToken()).getType() != Token.EOF;)
			if (t.getChannel() == Token.DEFAULT_CHANNEL)
				r.add(t);
		return r;
	}

	@Test
	void includesDefinesAndConditions() throws IOException {
		Files.writeString(dir.resolve("inc.i"), "/* the include */\n"
				+ "DEFINE VARIABLE {1} AS CHARACTER INITIAL \"{&greet} {&nm}\".\n"
				+ "&IF DEFINED(num) = 2 &THEN x = {&num}. &ENDIF\n"
				+ "&SCOPED-DEFINE num 7\n");
		// In this environment {&OPSYS} evaluates to UNIX, as the expected output shows. The
		// include gets first as its positional argument {1} and "the name" as &nm, while num is
		// scoped to main.p with 42.
		ABLPreprocessor pp = new ABLPreprocessor("&GLOBAL-DEFINE greet Hello\n"
				+ "&SCOPED-DEFINE num 42\n"
				+ "&IF \"{&OPSYS}\" = \"UNIX\" &THEN DISPLAY \"unix\".\n"
				+ "&ELSE DISPLAY \"other\".\n"
				+ "&ENDIF\n"
				+ "{inc.i first &nm=\"the name\"}\n"
				+ "MESSAGE {&num} cust{&nm}{&greet}.\n", "main.p", env);
		List<ProToken> toks = tokens(pp);
		// Inside the include DEFINED(num) is 2, so x = 42 is kept. The include's later
		// &SCOPED-DEFINE num 7 does not reach main.p, whose MESSAGE still gets 42. In main.p {&nm}
		// is undefined and expands to nothing, so cust{&nm}{&greet} fuses into the single
		// identifier custHello.
		assertEquals("DISPLAY \"unix\" . DEFINE VARIABLE first AS CHARACTER INITIAL \"Hello the name\" . x = 42 . MESSAGE 42 custHello .",
				String.join(" ", toks.stream().map(ProToken::getText).toList()));

		ProToken define = toks.get(3);
		assertEquals(ABLNodeType.COMMENT, define.getHiddenBefore().getHiddenBefore().getNodeType());
		assertEquals(6, define.getIncludeStack()[0].line);
		// Index 5 is first, substituted for {1}; column 16 is where {1} begins in the include
		// line, just after "DEFINE VARIABLE ".
		ProToken first = toks.get(5);
		assertEquals(16, first.getCharPositionInLine());
		assertTrue(first.isMacroExpansion());
		assertEquals(ABLNodeType.ID, toks.get(17).getNodeType());

		assertEquals("inc.i", pp.getMacroGraph().getIncludeChildren().get(0).getFileRefName());
		assertEquals(6, pp.getMacroGraph().getIncludeChildren().get(0).getLine());
	}
}
