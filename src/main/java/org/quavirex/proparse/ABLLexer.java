/*
 * Turns ABL source text into a token stream for the ANTLR runtime. It scans an array of Unicode
 * code points with a cursor that tracks line and column. nextToken saves the start position and
 * calls next(), which picks a scanning helper from the first characters; the helper advances the
 * cursor past one token. nextToken then builds the ProToken from the consumed span and sets its
 * channel. Two values carry over between calls: the last hidden or preprocessor token, linked to
 * the next token as hidden-before, and the type of the last default-channel token, which decides
 * whether @ starts an annotation.
 */
package org.quavirex.proparse;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.IntStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.misc.Interval;
import org.antlr.v4.runtime.misc.Pair;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;

/**
 * Hand-written lexer of ABL source, producing {@link ProToken}s whose types are {@link ABLNodeType} types (equal
 * to the Proparse parser's token types).
 * <ul>
 * <li>Whitespace (WS) and comments (COMMENT: nested slash-star comments, and // to end of line) are on the hidden
 * channel.</li>
 * <li>Preprocessor tokens are on {@link #PREPROCESSOR_CHANNEL}: &amp;GLOBAL-DEFINE, &amp;SCOPED-DEFINE,
 * &amp;UNDEFINE, &amp;MESSAGE (text up to the end of the line, with ~ line continuation and comments that span
 * lines), &amp;ANALYZE-SUSPEND and &amp;ANALYZE-RESUME (rest of the line), &amp;IF, &amp;THEN, &amp;ELSEIF,
 * &amp;ELSE, &amp;ENDIF (the word only: the tokens of the &amp;IF expression follow as ordinary tokens) and
 * INCLUDEDIRECTIVE for any {...} reference (include file, {&amp;name}, {1}, {*}...). A preprocessor consumes them;
 * plain source can go straight to the parser.</li>
 * <li>Names may contain - _ # $ % &amp; and dots (db.table.field, Progress.Lang.Object, Progress.Lang.*); a name
 * with a dot is always an ID, else a keyword (full or abbreviated, any case) or ID.</li>
 * <li>Strings keep their quotes and attributes (:U, :R(10), :L15 ...) in one QSTRING token.</li>
 * </ul>
 */
public class ABLLexer implements TokenSource {
	/**
	 * Differs from Token.DEFAULT_CHANNEL (0) and Token.HIDDEN_CHANNEL (1), so a parser reading the
	 * default channel never sees directive tokens.
	 */
	public static final int PREPROCESSOR_CHANNEL = 2;

	/**
	 * Builds the tokens the runtime creates outside nextToken. Their start and end are both the
	 * given line and column. The file is set to index 0 and the source's name, and only when a
	 * source is given.
	 */
	private static final TokenFactory<ProToken> FACTORY = new TokenFactory<ProToken>() {
		@Override
		public ProToken create(Pair<TokenSource, CharStream> source, int type, String text, int channel, int start,
				int stop, int line, int charPositionInLine) {
			ProToken t = create(type, text);
			t.setChannel(channel);
			t.setLine(line);
			t.setCharPositionInLine(charPositionInLine);
			t.setEnd(line, charPositionInLine);
			if (source.a != null)
				t.setFile(0, source.a.getSourceName());
			return t;
		}

		@Override
		public ProToken create(int type, String text) {
			return new ProToken(type, text);
		}
	};

	private final CharStream input;
	private final Pair<TokenSource, CharStream> source;
	/**
	 * The whole input is decoded once into code points, so la() and consume() index characters
	 * directly and a supplementary character counts as one column.
	 */
	private final int[] cps;
	private final int fileIndex;
	private final String fileName;
	/**
	 * Cursor into cps. line is 1-based and col 0-based, and both change only in consume().
	 */
	private int pos;
	private int line = 1;
	private int col;
	/** Last token returned if it is not on the default channel. */
	private ProToken lastHidden;
	/** Type of the last default-channel token (0 at start). */
	private int lastType;

	public ABLLexer(String text) {
		this(CharStreams.fromString(text), 0, IntStream.UNKNOWN_SOURCE_NAME);
	}

	public ABLLexer(CharStream input, int fileIndex, String fileName) {
		this.input = input;
		this.source = new Pair<>(this, input);
		this.cps = input.size() == 0 ? new int[0] : input.getText(Interval.of(0, input.size() - 1)).codePoints().toArray();
		this.fileIndex = fileIndex;
		this.fileName = fileName;
	}

	@Override
	public Token nextToken() {
		// The start is saved before next() moves the cursor, so the token spans start to pos - 1
		// and its text is the consumed code points.
		int start = pos;
		int startLine = line;
		int startCol = col;
		ABLNodeType type = next();
		int channel = Token.DEFAULT_CHANNEL;
		if (type == ABLNodeType.WS || type == ABLNodeType.COMMENT)
			channel = Token.HIDDEN_CHANNEL;
		else if (type.isPreprocessor())
			channel = PREPROCESSOR_CHANNEL;
		ProToken t = new ProToken(source, type.getType(), channel, start, pos - 1);
		// End of input consumes nothing, so its text is set explicitly instead of taken from the
		// empty span.
		t.setText(type == ABLNodeType.EOF_ANTLR4 ? "<EOF>" : new String(cps, start, pos - start));
		t.setLine(startLine);
		t.setCharPositionInLine(startCol);
		t.setEnd(line, col);
		t.setFile(fileIndex, fileName);
		// Only the most recent hidden or preprocessor token is linked. Earlier ones in a run are
		// reached through that token's own hidden-before link, since it was set the same way.
		t.setHiddenBefore(lastHidden);
		if (type.isKeyword())
			t.setAbbreviated(type.isAbbreviation(t.getText()));
		// Hidden and preprocessor tokens are remembered for linking, while lastType follows only
		// the tokens the parser sees. Whitespace or comments between a period and @ therefore do
		// not stop an annotation.
		lastHidden = channel == Token.DEFAULT_CHANNEL ? null : t;
		if (channel == Token.DEFAULT_CHANNEL)
			lastType = t.getType();
		return t;
	}

	private int la(int k) {
		// Lookahead k code points past the cursor. Past the end it returns -1, which fails every
		// character test in this class and so stands for end of input.
		return pos + k < cps.length ? cps[pos + k] : -1;
	}

	private void consume() {
		// Only \n advances the line, so \r\n counts once and a lone \r stays on the same line.
		// Callers must check la() first, because reading past the end of cps throws.
		if (cps[pos++] == '\n') {
			line++;
			col = 0;
		} else {
			col++;
		}
	}

	private void consume(int n) {
		for (int i = 0; i < n; i++)
			consume();
	}

	private static boolean isNameStart(int c) {
		return c == '_' || Character.isLetter(c);
	}

	/**
	 * Characters allowed in a name after its first one. Dots are handled separately in name().
	 */
	private static boolean isNameChar(int c) {
		return c == '-' || c == '_' || c == '#' || c == '$' || c == '%' || c == '&' || Character.isLetterOrDigit(c);
	}

	private static boolean isDigit(int c) {
		return c >= '0' && c <= '9';
	}

	/** Reads one token, returns its type. */
	private ABLNodeType next() {
		// The order of the tests matters. Comments must be checked before / is read as SLASH,
		// strings and braces before the characters inside them, and directives before names, so
		// that &GLOBAL-DEFINE is not read as a name.
		int c = la(0);
		if (c == -1)
			return ABLNodeType.EOF_ANTLR4;
		if (Character.isWhitespace(c)) {
			while (la(0) != -1 && Character.isWhitespace(la(0)))
				consume();
			return ABLNodeType.WS;
		}
		if (c == '/' && la(1) == '*') {
			comment();
			return ABLNodeType.COMMENT;
		}
		if (c == '/' && la(1) == '/') {
			while (la(0) != -1 && la(0) != '\n' && la(0) != '\r')
				consume();
			return ABLNodeType.COMMENT;
		}
		if (c == '"' || c == '\'') {
			string();
			return ABLNodeType.QSTRING;
		}
		if (c == '{') {
			braces();
			return ABLNodeType.INCLUDEDIRECTIVE;
		}
		// When the word is not a directive, nothing has been consumed, so & followed by a name
		// start is then read as part of a name.
		if (c == '&' && isNameStart(la(1))) {
			ABLNodeType t = directive();
			if (t != null)
				return t;
		}
		// A leading dot followed by a digit starts a decimal such as .5. Any other dot is left to
		// name() or punctuation().
		if (isDigit(c) || c == '.' && isDigit(la(1)))
			return number();
		if (isNameStart(c) || c == '&' && isNameStart(la(1)))
			return name();
		// @ opens an annotation only at the start of input or right after a period or colon.
		// Anywhere else it becomes the LEXAT punctuation.
		if (c == '@' && isNameStart(la(1)) && (lastType == 0 || lastType == ABLNodeType.PERIOD.getType()
				|| lastType == ABLNodeType.LEXCOLON.getType())) {
			annotation();
			return ABLNodeType.ANNOTATION;
		}
		return punctuation(c);
	}

	/** Nested comment, starting at the slash-star. */
	private void comment() {
		int depth = 0;
		do {
			if (la(0) == '/' && la(1) == '*') {
				depth++;
				consume(2);
			} else if (la(0) == '*' && la(1) == '/') {
				depth--;
				consume(2);
			} else {
				consume();
			}
		} while (depth > 0 && la(0) != -1);
	}

	/** Quoted string with ~ escapes and doubled quotes, then its attributes (:U :R(10) :L15 ...). */
	private void string() {
		// Inside the string, ~ escapes the next character and a doubled quote stands for one
		// quote, so 'it''s' stays one token. An unclosed string runs to the end of input.
		int quote = la(0);
		consume();
		while (la(0) != -1) {
			int c = la(0);
			consume();
			if (c == '~' && la(0) != -1) {
				consume();
			} else if (c == quote) {
				if (la(0) != quote)
					break;
				consume();
			}
		}
		// Attributes are looked for only when the colon is followed by an attribute letter. Any
		// other colon after the string is left for the next token.
		if (la(0) != ':' || "RLCTUrlctu".indexOf(la(1)) < 0)
			return;
		// k scans from the colon over the letters, then either a parenthesised number or bare
		// digits. For example, "x":R(10) reaches k = 6, which covers :R(10).
		int k = 1;
		while (la(k) != -1 && "RLCTUrlctu".indexOf(la(k)) >= 0)
			k++;
		if (la(k) == '(') {
			int j = k + 1;
			while (isDigit(la(j)))
				j++;
			// An unclosed or non-numeric parenthesis leaves k just after the letters, so only :R
			// is taken.
			if (la(j) == ')')
				k = j + 1;
		} else {
			while (isDigit(la(k)))
				k++;
		}
		// Nothing is consumed when a name character follows. For example, "x":Length stops at e,
		// so the colon and Length stay for later tokens instead of being read as an L attribute.
		if (!isNameChar(la(k)))
			consume(k);
	}

	/** A {...} reference, with nested braces, quoted arguments and ~ escapes. */
	private void braces() {
		// Depth tracks nested braces, so {a.i {&b}} is one reference. Quoted text is skipped
		// whole, so braces inside strings do not count. An unclosed reference runs to the end of
		// input.
		int depth = 0;
		do {
			int c = la(0);
			if (c == '~' && la(1) != -1) {
				consume(2);
				// continue in a do-while still evaluates the loop condition, so the depth test
				// still decides whether scanning goes on.
				continue;
			}
			if (c == '"' || c == '\'') {
				string();
				continue;
			}
			if (c == '{')
				depth++;
			else if (c == '}')
				depth--;
			consume();
		} while (depth > 0 && la(0) != -1);
	}

	/** An &amp;-directive, or null (nothing consumed) if the word is not one. */
	private ABLNodeType directive() {
		int k = 1;
		// Reads only letters and hyphens after &, so the word looked up never includes digits or
		// other name characters.
		while (Character.isLetter(la(k)) || la(k) == '-')
			k++;
		ABLNodeType t = ABLNodeType.getLiteral(new String(cps, pos, k));
		// The keyword must not be followed by a name character. For example, in &IF2 the 2 stops
		// the match, and the text is later read as a name.
		if (t == null || !t.isPreprocessor() || isNameChar(la(k)))
			return null;
		consume(k);
		if (t == ABLNodeType.AMPANALYZESUSPEND || t == ABLNodeType.AMPANALYZERESUME) {
			// The line break is left unconsumed and becomes the next WS token.
			while (la(0) != -1 && la(0) != '\n' && la(0) != '\r')
				consume();
		} else if (t == ABLNodeType.AMPGLOBALDEFINE || t == ABLNodeType.AMPSCOPEDDEFINE
				|| t == ABLNodeType.AMPUNDEFINE || t == ABLNodeType.AMPMESSAGE) {
			// A ~ before \r\n consumes 3 code points, and before \n or \r it consumes 2, so the
			// continued line joins the token. A comment is consumed whole, even across lines.
			while (la(0) != -1 && la(0) != '\n' && la(0) != '\r') {
				if (la(0) == '/' && la(1) == '*')
					comment();
				else if (la(0) == '~' && (la(1) == '\n' || la(1) == '\r'))
					consume(la(1) == '\r' && la(2) == '\n' ? 3 : 2);
				else
					consume();
			}
		}
		return t;
	}

	/** NUMBER, DECIMALNUMBER (1.5, .5), hexadecimal NUMBER (0x1F) or LEXDATE (12/31/2020). */
	private ABLNodeType number() {
		// Hexadecimal needs at least one hex digit after 0x. "0x" alone is read as the number 0
		// followed by a name.
		if (la(0) == '0' && (la(1) == 'x' || la(1) == 'X') && Character.digit(la(2), 16) >= 0) {
			consume(2);
			while (Character.digit(la(0), 16) >= 0)
				consume();
			return ABLNodeType.NUMBER;
		}
		int k = 0;
		while (isDigit(la(k)))
			k++;
		// A date needs digits/digits/digits. For example, 12/31/2020 reaches j = 10 and becomes
		// one LEXDATE. 12/31 alone consumes only 12, and the / becomes SLASH.
		if (k > 0 && la(k) == '/' && isDigit(la(k + 1))) {
			int j = k + 1;
			while (isDigit(la(j)))
				j++;
			if (la(j) == '/' && isDigit(la(j + 1))) {
				j++;
				while (isDigit(la(j)))
					j++;
				consume(j);
				return ABLNodeType.LEXDATE;
			}
		}
		consume(k);
		// Only a dot followed by a digit is taken, so "5." at the end of a statement gives NUMBER
		// then PERIOD.
		if (la(0) == '.' && isDigit(la(1))) {
			consume();
			while (isDigit(la(0)))
				consume();
			return ABLNodeType.DECIMALNUMBER;
		}
		return ABLNodeType.NUMBER;
	}

	/** Keyword or ID; dotted names and a final ".*" stay one ID. */
	private ABLNodeType name() {
		int start = pos;
		// A dot joins segments only before a name start, so db.table.field is one ID. In "x." the
		// dot ends the name and becomes PERIOD.
		boolean dotted = false;
		consume();
		while (true) {
			while (isNameChar(la(0)))
				consume();
			if (la(0) == '.' && isNameStart(la(1))) {
				dotted = true;
				consume();
			} else if (la(0) == '.' && la(1) == '*' && !isNameChar(la(2))) {
				dotted = true;
				consume(2);
				break;
			} else {
				break;
			}
		}
		// A dotted name is an ID without any keyword lookup, so no segment can turn it into a
		// keyword.
		if (dotted)
			return ABLNodeType.ID;
		ABLNodeType t = ABLNodeType.getLiteral(new String(cps, start, pos - start));
		// Words that getLiteral knows but that are not keywords still become ID.
		return t != null && t.isKeyword() ? t : ABLNodeType.ID;
	}

	/** @Name or @Name(...) up to, not including, the final period. */
	private void annotation() {
		// A dot is taken only before a name start, so the period ending the statement is not
		// included.
		consume();
		while (isNameChar(la(0)) || la(0) == '.' && isNameStart(la(1)))
			consume();
		if (la(0) != '(')
			return;
		// Parentheses nest and quoted strings are skipped whole, so a ) inside a string does not
		// close the list. An unclosed list runs to the end of input.
		int depth = 0;
		do {
			int c = la(0);
			if (c == '"' || c == '\'') {
				string();
				continue;
			}
			if (c == '(')
				depth++;
			else if (c == ')')
				depth--;
			consume();
		} while (depth > 0 && la(0) != -1);
	}

	private ABLNodeType punctuation(int c) {
		int c1 = la(1);
		ABLNodeType t;
		switch (c) {
		case ':':
			// :: is DOUBLECOLON, and a colon directly before a name start is OBJCOLON
			// (obj:Method). Any other colon, such as one followed by a space, is LEXCOLON.
			t = c1 == ':' ? ABLNodeType.DOUBLECOLON : isNameStart(c1) ? ABLNodeType.OBJCOLON : ABLNodeType.LEXCOLON;
			break;
		// A dot that reaches this point was not part of a name or a number. Before a name start it
		// is NAMEDOT, and otherwise PERIOD.
		case '.': t = isNameStart(c1) ? ABLNodeType.NAMEDOT : ABLNodeType.PERIOD; break;
		case ',': t = ABLNodeType.COMMA; break;
		case '(': t = ABLNodeType.LEFTPAREN; break;
		case ')': t = ABLNodeType.RIGHTPAREN; break;
		case '[': t = ABLNodeType.LEFTBRACE; break;
		case ']': t = ABLNodeType.RIGHTBRACE; break;
		case '^': t = ABLNodeType.CARET; break;
		case '?': t = ABLNodeType.UNKNOWNVALUE; break;
		case '@': t = ABLNodeType.LEXAT; break;
		case '\\': t = ABLNodeType.BACKSLASH; break;
		case '=': t = ABLNodeType.EQUAL; break;
		case '+': t = c1 == '=' ? ABLNodeType.PLUSEQUAL : ABLNodeType.PLUS; break;
		case '-': t = c1 == '=' ? ABLNodeType.MINUSEQUAL : ABLNodeType.MINUS; break;
		case '*': t = c1 == '=' ? ABLNodeType.STAREQUAL : ABLNodeType.STAR; break;
		case '/': t = c1 == '=' ? ABLNodeType.SLASHEQUAL : ABLNodeType.SLASH; break;
		case '>': t = c1 == '=' ? ABLNodeType.GTOREQUAL : ABLNodeType.GTHAN; break;
		case '<':
			t = c1 == '=' ? ABLNodeType.LTOREQUAL : c1 == '>' ? ABLNodeType.GTORLT : ABLNodeType.LTHAN;
			break;
		default: t = ABLNodeType.LEXOTHER;
		}
		// The length to consume comes from the type's text, so two-character operators advance
		// two. LEXOTHER has no fixed text and takes one code point.
		consume(t == ABLNodeType.LEXOTHER ? 1 : t.getText().length());
		return t;
	}

	@Override
	public int getLine() {
		// Current cursor line, which is where the next token will start.
		return line;
	}

	@Override
	public int getCharPositionInLine() {
		return col;
	}

	@Override
	public CharStream getInputStream() {
		return input;
	}

	@Override
	public String getSourceName() {
		return fileName;
	}

	/** Tokens are always ProTokens: the factory given here is ignored. */
	@Override
	public void setTokenFactory(TokenFactory<?> factory) {
		// ProTokens only
	}

	/** Makes the (synthetic) ProTokens the parser conjures up during error recovery. */
	@Override
	public TokenFactory<?> getTokenFactory() {
		return FACTORY;
	}
}
