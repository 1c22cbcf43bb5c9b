/*
 * Turns ABL source text into the token stream a parser reads, acting as an ANTLR TokenSource over
 * a stack of Source entries. nextToken pulls from the top source: raw tokens inside a false &IF
 * branch, otherwise expanded ones, where file includes become new sources and runs of glued text
 * with references are re-lexed as synthetic sources whose per-character map restores original
 * positions. Directives update the shared &IF stack, the scoped and global define maps and the
 * editable flag. Include frames chain to their parent, both for name lookup and for recording
 * events in the macro graph.
 */
package org.quavirex.proparse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.ProToken;
import org.quavirex.core.ProparseRuntimeException;
import org.quavirex.macrolevel.IncludeRef;
import org.quavirex.macrolevel.MacroDef;
import org.quavirex.macrolevel.MacroDefinitionType;
import org.quavirex.macrolevel.MacroPosition;
import org.quavirex.macrolevel.NamedMacroRef;
import org.quavirex.proparse.antlr4.PreprocessorParser;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.refactor.settings.IProparseSettings;

/**
 * The ABL preprocessor: the tokens of a main file for the parser, with include files, {&amp;name} and argument
 * references expanded and &amp;IF branches chosen.
 * <ul>
 * <li>Tokens keep their file index (0 = main file, see {@link #getFiles()}) and position; tokens of an expansion
 * have the position of the reference and are marked as macro expansion. Include tokens carry the include stack.</li>
 * <li>References glued to other text (a{&amp;x}b, "text {&amp;x}") are expanded and the text around re-lexed.
 * References in &amp;GLOBAL-DEFINE / &amp;SCOPED-DEFINE values are expanded when the directive is read.</li>
 * <li>Whitespace and comments stay on the hidden channel, &amp;-directives go to channel 2 (not their &amp;IF
 * expression, nor {...} references); each token links the non-default tokens right before it as getHiddenBefore.</li>
 * <li>A missing include file throws an UncheckedIOException caused by an {@link IncludeFileNotFoundException}, an
 * encrypted one that cannot be read one caused by an {@link XCodedFileException}.</li>
 * </ul>
 * The file list and macro graph are complete once EOF has been read.
 */
public class ABLPreprocessor implements TokenSource {
	/** A {&amp;name}, {n} or {*} reference within text. */
	private static final Pattern REF = Pattern.compile("(?<!~)\\{\\s*[&*0-9]");
	/**
	 * Checked in push: once more than 200 sources are stacked (main file, includes and re-lexed
	 * expansions together), push throws instead of nesting further.
	 */
	private static final int MAX_DEPTH = 200;

	private final IProparseEnvironment env;
	private final IProparseSettings settings;
	private final ABLLexer mainLexer;
	private final List<String> files = new ArrayList<>();
	private final IncludeRef root;
	/**
	 * Global defines by lower-case name, shared by all frames, so a global defined inside an
	 * include stays visible after that include ends, unlike Frame.scoped.
	 */
	private final Map<String, MacroDef> globals = new HashMap<>();
	/**
	 * Main file at the bottom, then opened includes and re-lexed expansions; only the top one is
	 * read.
	 */
	private final Deque<Source> sources = new ArrayDeque<>();
	/**
	 * Open &IF blocks, innermost on top; a new Cond records whether the enclosing code was being
	 * read.
	 */
	private final Deque<Cond> conds = new ArrayDeque<>();
	/** Expanded tokens not yet handed out. */
	private final Deque<ProToken> ready = new ArrayDeque<>();
	/** Tokens to hand out as they are (the &amp;THEN of an &amp;IF). */
	private final Deque<ProToken> out = new ArrayDeque<>();
	/**
	 * Last emitted token if it was off the default channel, else null; emit links it as
	 * hiddenBefore of the next token, so hidden tokens chain back to the last default token.
	 */
	private ProToken lastHidden;
	/**
	 * Set by &ANALYZE-SUSPEND and &ANALYZE-RESUME and stamped on every emitted token.
	 */
	private boolean editable = true;
	/**
	 * {&SEQUENCE} returns this value and then increments it, starting at 0.
	 */
	private int sequence;

	/**
	 * A null fileName is recorded as an empty name; the main file becomes file index 0 and the
	 * bottom source, whose frame has no arguments, no named arguments and an empty include stack.
	 */
	public ABLPreprocessor(String text, String fileName, IProparseEnvironment env) {
		this.env = env;
		this.settings = env.getProparseSettings();
		String name = fileName == null ? "" : fileName;
		files.add(name);
		root = new IncludeRef(name, 0, 0, 0, 0, 0);
		mainLexer = new ABLLexer(CharStreams.fromString(text, name), 0, name);
		sources.push(new Source(mainLexer, new Frame(root, null, new TextRange[0], List.of(), Map.of()), null));
	}

	/** Text of a source file: decoded if it is encrypted (null if skipped), in the environment's charset. */
	public static String readSource(InputStream in, String fileName, IProparseEnvironment env) throws IOException {
		// Encryption is detected only from the first byte being one of two values; the settings'
		// XCodeWrapper then decodes the bytes, and without a wrapper the file is skipped (null) or
		// XCodedFileException is thrown.
		byte[] b = in.readAllBytes();
		if (b.length > 0 && (b[0] == 17 || b[0] == 19)) {
			IProparseSettings settings = env.getProparseSettings();
			XCodeWrapper w = settings.getXCodeWrapper();
			if (w == null) {
				if (settings.isSkipXCode())
					return null;
				throw new XCodedFileException(fileName);
			}
			try (InputStream d = w.wrap(new ByteArrayInputStream(b), fileName)) {
				b = d.readAllBytes();
			}
		}
		// A leading U+FEFF byte-order mark is dropped so it does not become part of the first
		// token.
		String s = new String(b, env.getCharset());
		return s.startsWith("\uFEFF") ? s.substring(1) : s;
	}

	/** File names by file index: the main file, then each include file (as found) in order of first inclusion. */
	public List<String> getFiles() {
		return Collections.unmodifiableList(files);
	}

	/** The main file's node of the macro graph. */
	public IncludeRef getMacroGraph() {
		return root;
	}

	@Override
	public Token nextToken() {
		// Queued &THEN tokens go out first; inside a false branch, raw tokens are read, so nothing
		// is expanded or included, and only directives are acted on, which is how &ELSE and &ENDIF
		// are still seen.
		while (true) {
			if (!out.isEmpty())
				return emit(out.poll());
			boolean skip = skipping();
			ProToken t = skip ? raw() : expanded();
			if (t.getType() == Token.EOF)
				return emit(t);
			// Directives are applied before they may be emitted, so an &IF has consumed its
			// expression and set the branch state before the next read; a reference token on this
			// channel is dropped without opening anything.
			if (t.getChannel() == ABLLexer.PREPROCESSOR_CHANNEL) {
				if (t.getType() == ABLNodeType.INCLUDEDIRECTIVE.getType())
					continue;
				directive(t);
				if (settings.isPreprocessorTokens() && !t.isMacroExpansion())
					return emit(t);
			} else if (!skip && (t.getChannel() == Token.DEFAULT_CHANNEL || settings.isHiddenTokens())) {
				return emit(t);
			}
		}
	}

	private ProToken emit(ProToken t) {
		t.setEditableInAB(editable);
		t.setHiddenBefore(lastHidden);
		lastHidden = t.getChannel() == Token.DEFAULT_CHANNEL ? null : t;
		return t;
	}

	/**
	 * Only the innermost &IF is checked: its active flag is already false whenever an enclosing
	 * branch is inactive, because it was created with parent false.
	 */
	private boolean skipping() {
		return !conds.isEmpty() && !conds.peek().active;
	}

	/**
	 * Pushed-back tokens come first. For an expansion source, the lexer's indexes point into the
	 * expanded string, so map gives the original start and end, and the token is marked as an
	 * expansion if any of its code points came from changed text.
	 */
	private ProToken read(Source s) {
		if (!s.back.isEmpty())
			return s.back.pop();
		ProToken t = (ProToken) s.lexer.nextToken();
		if (s.map != null && t.getType() != Token.EOF) {
			int[] a = s.map[t.getStartIndex()];
			int[] b = s.map[t.getStopIndex()];
			t.setLine(a[0]);
			t.setCharPositionInLine(a[1]);
			t.setEnd(b[2], b[3]);
			for (int i = t.getStartIndex(); i <= t.getStopIndex(); i++)
				if (s.map[i][4] != 0)
					t.setMacroExpansion(true);
		}
		t.setIncludeStack(s.frame.stack);
		return t;
	}

	/** Next token of the current source, leaving exhausted sources (the main file's EOF stays). */
	private ProToken raw() {
		while (true) {
			ProToken t = read(sources.peek());
			if (t.getType() != Token.EOF || sources.size() == 1)
				return t;
			sources.pop();
		}
	}

	/**
	 * Default-channel tokens and include or reference tokens on any channel are the ones that can
	 * be glued into a run and expanded.
	 */
	private static boolean isText(ProToken t) {
		return t.getChannel() == Token.DEFAULT_CHANNEL && t.getType() != Token.EOF
				|| t.getType() == ABLNodeType.INCLUDEDIRECTIVE.getType();
	}

	private static boolean isMacroRef(String text) {
		return REF.matcher(text).lookingAt();
	}

	private static boolean isFileInclude(ProToken t) {
		return t.getType() == ABLNodeType.INCLUDEDIRECTIVE.getType() && !isMacroRef(t.getText());
	}

	/** Next token with references expanded and includes opened. */
	private ProToken expanded() {
		while (ready.isEmpty()) {
			ProToken t = raw();
			if (!isText(t))
				return t;
			Source s = sources.peek();
			if (isFileInclude(t)) {
				include(t, s.frame);
				continue;
			}
			// The run of tokens glued to t: expanding a reference in it may join them
			List<ProToken> run = new ArrayList<>();
			run.add(t);
			// A run without any reference is handed out as its original tokens.
			boolean ref = REF.matcher(t.getText()).find();
			for (ProToken last = t;;) {
				ProToken n = read(s);
				// A token joins the run only if it starts right after the previous one ends; the
				// first that does not, or a file include, is pushed back and read next.
				if (!isText(n) || isFileInclude(n) || n.getStartIndex() != last.getStopIndex() + 1) {
					s.back.push(n);
					break;
				}
				run.add(n);
				ref |= REF.matcher(n.getText()).find();
				last = n;
			}
			if (ref)
				expand(run, s.frame);
			else
				ready.addAll(run);
		}
		return ready.poll();
	}

	/** Pushes the text of a run with its references expanded, every character mapped to a source position. */
	private void expand(List<ProToken> run, Frame frame) {
		// The run's text, with references replaced, is lexed again as a new source in the frame's
		// file, with one map entry per code point. Example: a{&x}b with x defined as yz becomes
		// ayzb; y and z both map to the span of {&x}, so the re-lexed token ayzb starts at a, ends
		// at b and is marked as an expansion.
		StringBuilder sb = new StringBuilder();
		List<int[]> map = new ArrayList<>();
		for (ProToken t : run) {
			// A bare reference token is recorded in the macro graph; references inside other text
			// are expanded through expandText without being recorded.
			String text = t.getType() == ABLNodeType.INCLUDEDIRECTIVE.getType() ? value(t.getText(), t, frame, true)
					: expandText(t.getText(), t, frame);
			sb.append(text);
			int line = t.getLine();
			int col = t.getCharPositionInLine();
			// Text from a token that already came from an expansion counts as changed, so the
			// expansion flag survives repeated re-lexing.
			boolean same = text.equals(t.getText()) && !t.isMacroExpansion();
			for (int c : text.codePoints().toArray()) {
				int[] m = same ? new int[] { line, col, line, col + 1, 0 }
						: new int[] { line, col, t.getEndLine(), t.getEndCharPositionInLine(), 1 };
				if (same && c == '\n') {
					m[2] = ++line;
					m[3] = col = 0;
				} else if (same) {
					col++;
				}
				map.add(m);
			}
		}
		int index = frame.ref.getFileIndex();
		// References still present in a define's value are expanded when this new source is read,
		// one level per pushed source, so self-referencing values end at the depth limit.
		push(new Source(new ABLLexer(CharStreams.fromString(sb.toString()), index, files.get(index)), frame,
				map.toArray(new int[0][])));
	}

	private void push(Source s) {
		if (sources.size() > MAX_DEPTH)
			throw new ProparseRuntimeException("Include or preprocessor nesting too deep in " + files.get(s.frame.ref.getFileIndex()));
		sources.push(s);
	}

	/** The text with its {&amp;name}, {n}, {*} references (not include files) expanded. */
	private String expandText(String text, ProToken at, Frame frame) {
		// Each brace group up to its matching close is expanded inside first, then replaced if it
		// is a reference: {&{&a}} with a defined as b reads {&b}. A ~ copies the next character
		// unchanged, and unbalanced braces are copied literally.
		if (!REF.matcher(text).find())
			return text;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int end = c == '{' ? closing(text, i) : -1;
			if (c == '~' && i + 1 < text.length()) {
				sb.append(c).append(text.charAt(++i));
			} else if (end > 0) {
				String r = "{" + expandText(text.substring(i + 1, end), at, frame) + "}";
				sb.append(isMacroRef(r) ? value(r, at, frame, false) : r);
				i = end;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Index of the brace closing the one at i, -1 if none. */
	private static int closing(String text, int i) {
		// Counts nesting from the brace at i and skips the character after each ~.
		int depth = 0;
		for (int j = i; j < text.length(); j++) {
			char c = text.charAt(j);
			if (c == '~')
				j++;
			else if (c == '{')
				depth++;
			else if (c == '}' && --depth == 0)
				return j;
		}
		return -1;
	}

	/** Value of a {&amp;name}, {n}, {*} or {&amp;*} reference; a reference to a defined name is recorded if asked. */
	private String value(String text, ProToken at, Frame frame, boolean record) {
		// Examples: {*} joins all arguments with spaces; {0} gives the reference name of the
		// current file's IncludeRef; {2} with one argument, or a non-numeric {x}, gives "".
		// Built-in names are checked before defines, so a define with one of those names is never
		// returned, and an undefined name gives "".
		String s = text.substring(1, text.endsWith("}") ? text.length() - 1 : text.length()).trim();
		if (s.equals("*"))
			return String.join(" ", frame.args);
		if (!s.startsWith("&")) {
			int n;
			try {
				n = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				return "";
			}
			return n == 0 ? frame.ref.getFileRefName() : n <= frame.args.size() ? frame.args.get(n - 1) : "";
		}
		String name = s.substring(1).trim();
		if (name.equals("*")) {
			StringBuilder sb = new StringBuilder();
			for (MacroDef d : frame.named.values())
				sb.append(sb.length() == 0 ? "" : " ").append('&').append(d.getName()).append("=\"").append(d.getValue()).append('"');
			return sb.toString();
		}
		switch (name.toUpperCase(Locale.ROOT)) {
		case "OPSYS": return settings.getOpSys();
		case "WINDOW-SYSTEM": return settings.getWindowSystem();
		case "PROVERSION": return settings.getProversion();
		case "BATCH-MODE": return settings.getBatchMode() ? "yes" : "no";
		case "PROCESS-ARCHITECTURE": return String.valueOf(settings.getProcessArchitecture());
		case "FILE-NAME": return frame.ref.getFileRefName();
		case "LINE-NUMBER": return String.valueOf(at.getLine());
		case "SEQUENCE": return String.valueOf(sequence++);
		default:
		}
		MacroDef d = lookup(name, frame);
		if (d == null)
			return "";
		// References in re-lexed text are not recorded again, because their tokens are marked as
		// expansions.
		if (record && !at.isMacroExpansion())
			frame.ref.macroEventList.add(new NamedMacroRef(d, frame.ref.getFileIndex(), at.getLine(),
					at.getCharPositionInLine(), at.getEndLine(), at.getEndCharPositionInLine()));
		return d.getValue();
	}

	/** Scoped defines and named arguments of the file and the files including it, then global defines. */
	private MacroDef lookup(String name, Frame frame) {
		// Case-insensitive; the innermost frame first, its scoped defines before its named
		// arguments, then the enclosing files out to the main one, then globals. So a scoped
		// define in an including file is visible inside the include, and a named argument hides a
		// global of the same name.
		String k = name.toLowerCase(Locale.ROOT);
		for (Frame f = frame; f != null; f = f.parent) {
			MacroDef d = f.scoped.getOrDefault(k, f.named.get(k));
			if (d != null)
				return d;
		}
		return globals.get(k);
	}

	private void include(ProToken t, Frame frame) {
		// Example: {inc.i a "b c" &x=1} opens inc.i, found by env.findFile3, with arguments a and
		// b c and named argument x=1. References inside the braces are expanded first, an empty {}
		// opens nothing, and a path already seen keeps its file index. The include stack is copied
		// and extended, so tokens of outer files keep their own arrays. A skipped encrypted file
		// is recorded in the macro graph but not read.
		String text = t.getText();
		List<String> words = words(expandText(text.substring(1, text.endsWith("}") ? text.length() - 1 : text.length()), t, frame));
		if (words.isEmpty())
			return;
		String name = unquote(words.get(0));
		File file = env.findFile3(name);
		if (file == null)
			throw new UncheckedIOException(new IncludeFileNotFoundException(name, files.get(frame.ref.getFileIndex())));
		String path = file.getPath();
		int index = files.indexOf(path);
		if (index < 0) {
			index = files.size();
			files.add(path);
		}
		IncludeRef ref = new IncludeRef(name, index, t.getLine(), t.getCharPositionInLine(), t.getEndLine(),
				t.getEndCharPositionInLine());
		frame.ref.macroEventList.add(ref);
		List<String> args = new ArrayList<>();
		Map<String, MacroDef> named = new LinkedHashMap<>();
		for (String w : words.subList(1, words.size())) {
			int eq = w.indexOf('=');
			if (w.startsWith("&")) {
				String n = w.substring(1, eq < 0 ? w.length() : eq);
				MacroDef d = new MacroDef(frame.ref, MacroDefinitionType.NAMEDARG, n, eq < 0 ? "" : unquote(w.substring(eq + 1)),
						new MacroPosition(t.getLine(), t.getCharPositionInLine()));
				named.put(n.toLowerCase(Locale.ROOT), d);
				frame.ref.macroEventList.add(d);
			} else {
				args.add(unquote(w));
			}
		}
		TextRange[] stack = Arrays.copyOf(frame.stack, frame.stack.length + 1);
		stack[frame.stack.length] = new TextRange(t.getLine(), t.getCharPositionInLine(), t.getEndLine(), t.getEndCharPositionInLine());
		String src;
		try (InputStream in = Files.newInputStream(file.toPath())) {
			src = readSource(in, path, env);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (src != null)
			push(new Source(new ABLLexer(CharStreams.fromString(src, path), index, path), new Frame(ref, frame, stack, args, named), null));
	}

	/** Words of an include reference: quoted parts kept whole, "&amp;name = value" joined to "&amp;name=value". */
	private static List<String> words(String s) {
		// Example: &x = "a b" gives the single word &x="a b", and a trailing &x = gives &x=; i is
		// the cursor shared with word.
		List<String> r = new ArrayList<>();
		int[] i = { 0 };
		for (String w; (w = word(s, i)) != null; r.add(w)) {
			int j = i[0];
			while (j < s.length() && Character.isWhitespace(s.charAt(j)))
				j++;
			if (w.startsWith("&") && w.indexOf('=') < 0 && j < s.length() && s.charAt(j) == '=') {
				i[0] = j + 1;
				String v = word(s, i);
				w += "=" + (v == null ? "" : v);
			}
		}
		return r;
	}

	private static String word(String s, int[] i) {
		// A word ends at whitespace outside quotes; within quotes a ~ skips the next character,
		// and an unclosed quote runs to the end of the text.
		int p = i[0];
		while (p < s.length() && Character.isWhitespace(s.charAt(p)))
			p++;
		if (p >= s.length())
			return null;
		int start = p;
		while (p < s.length() && !Character.isWhitespace(s.charAt(p))) {
			char c = s.charAt(p++);
			if (c == '"' || c == '\'') {
				while (p < s.length() && s.charAt(p) != c)
					p += s.charAt(p) == '~' ? 2 : 1;
				p = Math.min(p + 1, s.length());
			}
		}
		i[0] = p;
		return s.substring(start, p);
	}

	/** The value of a quoted string (~ escapes and doubled quotes resolved, attributes dropped), else the text. */
	static String unquote(String s) {
		// Example: "a""b~n" gives a"b followed by a newline; text after the closing quote is
		// dropped, and a missing closing quote keeps everything after the opening one.
		if (s.isEmpty() || s.charAt(0) != '"' && s.charAt(0) != '\'')
			return s;
		char q = s.charAt(0);
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '~' && i + 1 < s.length()) {
				c = s.charAt(++i);
				sb.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c);
			} else if (c != q) {
				sb.append(c);
			} else if (i + 1 < s.length() && s.charAt(i + 1) == q) {
				sb.append(q);
				i++;
			} else {
				break;
			}
		}
		return sb.toString();
	}

	private void directive(ProToken t) {
		Frame frame = sources.peek().frame;
		boolean skip = skipping();
		ABLNodeType type = t.getNodeType();
		Cond c = conds.peek();
		// The &IF directives update the Cond stack even while skipping, so nesting stays balanced;
		// other directives are ignored in a skipped branch.
		switch (type) {
		case AMPIF:
			// The expression is evaluated only when the enclosing code is read: inside a false
			// branch, &IF true &THEN gets a Cond that stays inactive.
			c = new Cond(!skip);
			c.active = c.done = condition(c.parent, frame);
			conds.push(c);
			break;
		case AMPELSEIF:
			// Evaluated only when the enclosing code is read and no earlier branch was taken, but
			// the expression is always consumed up to &THEN, with or without an open &IF.
			boolean eval = c != null && c.parent && !c.done;
			boolean v = condition(eval, frame);
			if (c != null) {
				c.active = v;
				c.done |= v;
			}
			break;
		case AMPELSE:
			if (c != null) {
				c.active = c.parent && !c.done;
				c.done = true;
			}
			break;
		case AMPENDIF:
			// poll, not pop, so an unmatched &ENDIF does nothing.
			conds.poll();
			break;
		default:
			if (skip)
				return;
			String body = body(t.getText());
			String name = body.split("\\s", 2)[0];
			if (type == ABLNodeType.AMPGLOBALDEFINE || type == ABLNodeType.AMPSCOPEDDEFINE) {
				boolean global = type == ABLNodeType.AMPGLOBALDEFINE;
				// The name is the body's first word and the value the rest, trimmed.
				MacroDef d = new MacroDef(frame.ref, global ? MacroDefinitionType.GLOBAL : MacroDefinitionType.SCOPED, name,
						expandText(body.substring(name.length()).trim(), t, frame), new MacroPosition(t.getLine(), t.getCharPositionInLine()));
				(global ? globals : frame.scoped).put(name.toLowerCase(Locale.ROOT), d);
				frame.ref.macroEventList.add(d);
			} else if (type == ABLNodeType.AMPUNDEFINE) {
				// Removes a scoped define of the current file if there is one, otherwise the
				// global; scoped defines of including files are left in place.
				if (frame.scoped.remove(name.toLowerCase(Locale.ROOT)) == null)
					globals.remove(name.toLowerCase(Locale.ROOT));
			} else if (type == ABLNodeType.AMPANALYZESUSPEND) {
				// AppBuilder sections: code blocks are the user's, unless generated (_DEFAULT-ENABLE, _ADM-...)
				String[] w = body.split("\\s+");
				// w[3] is the fourth word of the body; with AppBuilder code turned off every
				// section is editable.
				editable = !settings.isAppBuilderCode() || "_UIB-CODE-BLOCK".equalsIgnoreCase(w[0])
						&& (w.length < 4 || !w[3].startsWith("_DEFAULT") && !w[3].startsWith("_ADM"));
			} else if (type == ABLNodeType.AMPANALYZERESUME) {
				editable = true;
			}
		}
	}

	/** Directive text after its first word, without comments and line continuations, trimmed. */
	private static String body(String text) {
		// The directive keyword is skipped. Nested comments are counted, each comment becomes one
		// space, and a ~ before a line break (\n, \r or \r\n) becomes a plain newline; text inside
		// comments is dropped.
		StringBuilder sb = new StringBuilder();
		int depth = 0;
		int i = 0;
		while (i < text.length() && !Character.isWhitespace(text.charAt(i)))
			i++;
		for (; i < text.length(); i++) {
			char c = text.charAt(i);
			char n = i + 1 < text.length() ? text.charAt(i + 1) : 0;
			if (c == '/' && n == '*' || depth > 0 && c == '*' && n == '/') {
				depth += c == '/' ? 1 : -1;
				i++;
				if (depth == 0)
					sb.append(' ');
			} else if (depth == 0 && c == '~' && (n == '\n' || n == '\r')) {
				sb.append('\n');
				i += n == '\r' && i + 2 < text.length() && text.charAt(i + 2) == '\n' ? 2 : 1;
			} else if (depth == 0) {
				sb.append(c);
			}
		}
		return sb.toString().trim();
	}

	/** Reads the expression up to &amp;THEN and, if asked, evaluates it (false if it is not valid). */
	private boolean condition(boolean eval, Frame frame) {
		// Tokens are consumed up to &THEN even when not evaluating, so a skipped header never
		// reaches the parser stream; with eval, expanded() replaces references in the expression.
		// If EOF comes first the expression ends there, and the main file keeps returning EOF to
		// nextToken.
		StringBuilder sb = new StringBuilder();
		List<ProToken> toks = new ArrayList<>();
		while (true) {
			ProToken t = eval ? expanded() : raw();
			if (t.getType() == Token.EOF)
				break;
			if (t.getType() == ABLNodeType.AMPTHEN.getType()) {
				if (settings.isPreprocessorTokens())
					out.add(t);
				break;
			}
			if (t.getChannel() == Token.DEFAULT_CHANNEL)
				toks.add(t);
		}
		if (!eval)
			return false;
		// Only default-channel tokens are used. DEFINED(name) is replaced by 0 when undefined,
		// else by the definition type's ordinal plus one; the text is re-lexed and parsed, bailing
		// on the first syntax error, and any runtime failure yields false.
		for (int i = 0; i < toks.size(); i++) {
			if (toks.get(i).getType() == ABLNodeType.DEFINED.getType() && i + 3 < toks.size()
					&& toks.get(i + 1).getType() == ABLNodeType.LEFTPAREN.getType()
					&& toks.get(i + 3).getType() == ABLNodeType.RIGHTPAREN.getType()) {
				MacroDef d = lookup(toks.get(i + 2).getText(), frame);
				sb.append(d == null ? 0 : d.getType().ordinal() + 1);
				i += 3;
			} else {
				sb.append(toks.get(i).getText());
			}
			sb.append(' ');
		}
		PreprocessorParser p = new PreprocessorParser(new CommonTokenStream(new ABLLexer(sb.toString())));
		p.removeErrorListeners();
		p.setErrorHandler(new BailErrorStrategy());
		try {
			return PreprocessorEval.isTrue(new PreprocessorEval(settings).visit(p.preproIfEval()));
		} catch (RuntimeException e) {
			return false;
		}
	}

	@Override
	public int getLine() {
		return sources.peek().lexer.getLine();
	}

	@Override
	public int getCharPositionInLine() {
		return sources.peek().lexer.getCharPositionInLine();
	}

	@Override
	public CharStream getInputStream() {
		return mainLexer.getInputStream();
	}

	@Override
	public String getSourceName() {
		return files.get(0);
	}

	/** Tokens are always ProTokens: the factory given here is ignored. */
	@Override
	public void setTokenFactory(TokenFactory<?> factory) {
		// ProTokens only
	}

	@Override
	public TokenFactory<?> getTokenFactory() {
		return mainLexer.getTokenFactory();
	}

	/** A source file or an expansion: map gives line, column, end line, end column, expanded (0/1) by code point. */
	private static final class Source {
		final TokenSource lexer;
		final Frame frame;
		final int[][] map;
		final Deque<ProToken> back = new ArrayDeque<>();

		Source(TokenSource lexer, Frame frame, int[][] map) {
			this.lexer = lexer;
			this.frame = frame;
			this.map = map;
		}
	}

	/** A source file being read: its include reference, arguments and scoped defines (keys lower case). */
	private static final class Frame {
		final IncludeRef ref;
		final Frame parent;
		final TextRange[] stack;
		final List<String> args;
		final Map<String, MacroDef> named;
		final Map<String, MacroDef> scoped = new HashMap<>();

		Frame(IncludeRef ref, Frame parent, TextRange[] stack, List<String> args, Map<String, MacroDef> named) {
			this.ref = ref;
			this.parent = parent;
			this.stack = stack;
			this.args = args;
			this.named = named;
		}
	}

	/** An &amp;IF: whether its enclosing code is read, the current branch is, a branch was. */
	private static final class Cond {
		/**
		 * Fixed at creation; done stays true once any branch was taken, so later &ELSEIF and &ELSE
		 * branches stay inactive.
		 */
		final boolean parent;
		boolean active;
		boolean done;

		Cond(boolean parent) {
			this.parent = parent;
		}
	}
}
