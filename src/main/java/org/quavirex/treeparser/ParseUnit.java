/*
 * Drives one source through preprocessing, parsing, tree building and the symbol pass, and keeps
 * the results for later queries. parse() creates the preprocessor (kept for include file names and
 * the macro graph), parses in two stages, builds the JPNode tree and records the resolved classes;
 * treeParser01() then fills the root scope, parsing first if needed. setQuiet, keepStream and
 * attachXref must be called before the step that reads them. Queries give null or false until
 * their step has run.
 */
package org.quavirex.treeparser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.List;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.DefaultErrorStrategy;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.JPNodeBuilder;
import org.quavirex.core.ProToken;
import org.quavirex.core.ProparseRuntimeException;
import org.quavirex.core.nodetypes.ProgramRootNode;
import org.quavirex.macrolevel.IncludeRef;
import org.quavirex.proparse.ABLPreprocessor;
import org.quavirex.proparse.antlr4.Proparse;
import org.quavirex.proparse.antlr4.Proparse.ProgramContext;
import org.quavirex.proparse.support.IProparseEnvironment;

import com.progress.xref.CrossReference;

/**
 * A compile unit (procedure, class, interface, enum) and what is known of it: its node tree after {@link #parse()},
 * its symbols after {@link #treeParser01()}. Syntax errors: not quiet, parse() throws a ParseCancellationException
 * whose cause is the RecognitionException (the offending token is a ProToken); quiet, the tree is built anyway and
 * {@link #hasSyntaxError()} is true. A missing or unreadable include throws an UncheckedIOException caused by an
 * IncludeFileNotFoundException or XCodedFileException.
 */
public class ParseUnit {
	private final String text;
	private final String fileName;
	private final IProparseEnvironment env;
	/**
	 * Preprocessor of the last parse(), queried later for file names and the macro graph; null
	 * before parse().
	 */
	private ABLPreprocessor lexer;
	private ProgramRootNode topNode;
	private Support support;
	/**
	 * Held only when keepStream() was called before parse(); otherwise dropped once the tree is
	 * built.
	 */
	private CommonTokenStream tokenStream;
	private CrossReference xref;
	private TreeParserSymbolScope rootScope;
	private boolean quiet;
	private boolean keepStream;
	/**
	 * Set only by the error listener that quiet mode installs for the second parse attempt.
	 */
	private boolean syntaxError;

	/** The source is read in the environment's charset (decoded first if it is encrypted). */
	public ParseUnit(InputStream source, String fileName, IProparseEnvironment env, Charset charset) {
		// The source is read before the other constructor runs; any IOException while reading
		// surfaces wrapped in an UncheckedIOException.
		this(read(source, fileName, env), fileName, env, charset);
	}

	public ParseUnit(String source, String fileName, IProparseEnvironment env, Charset charset) {
		// A null source becomes empty text, so the preprocessor always has input.
		this.text = source == null ? "" : source;
		this.fileName = fileName;
		this.env = env;
	}

	private static String read(InputStream in, String fileName, IProparseEnvironment env) {
		try {
			return ABLPreprocessor.readSource(in, fileName, env);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setQuiet(boolean quiet) {
		this.quiet = quiet;
	}

	/** Keeps the parser's token stream after parsing (see {@link #getTokenStream()}). */
	public void keepStream() {
		keepStream = true;
	}

	public CommonTokenStream getTokenStream() {
		return tokenStream;
	}

	/** The compiler's cross-reference of the unit, for the symbol pass (search indexes...). */
	public void attachXref(CrossReference xref) {
		this.xref = xref;
	}

	public CrossReference getXref() {
		return xref;
	}

	public IProparseEnvironment getEnvironment() {
		return env;
	}

	/** A fresh preprocessor over the source: parser tokens on channel 0, hidden ones on 1, directives on 2. */
	public TokenSource preprocess() {
		// Independent of parse(): the returned preprocessor is not stored, so file names and the
		// macro graph are not updated by it.
		return new ABLPreprocessor(text, fileName, env);
	}

	public void parse() {
		lexer = new ABLPreprocessor(text, fileName, env);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		Proparse parser = new Proparse(tokens);
		parser.removeErrorListeners();
		// First attempt in ANTLR's two-stage manner: fast SLL prediction with a strategy that
		// throws ParseCancellationException at the first error instead of recovering.
		parser.setErrorHandler(new BailErrorStrategy());
		parser.getInterpreter().setPredictionMode(PredictionMode.SLL);
		ProgramContext tree;
		try {
			tree = parser.program();
		} catch (ParseCancellationException e) {
			// Retry with full LL prediction from the start; reset rewinds the buffered token
			// stream, so the preprocessor is not run again.
			parser.reset();
			parser.getInterpreter().setPredictionMode(PredictionMode.LL);
			// Quiet mode swaps in error recovery and a listener that only sets the flag; otherwise
			// the bail strategy stays and a real syntax error escapes as
			// ParseCancellationException.
			if (quiet) {
				parser.setErrorHandler(new DefaultErrorStrategy());
				parser.addErrorListener(new BaseErrorListener() {
					@Override
					public void syntaxError(Recognizer<?, ?> r, Object symbol, int line, int col, String msg, RecognitionException re) {
						syntaxError = true;
					}
				});
			}
			tree = parser.program();
		}
		JPNodeBuilder builder = new JPNodeBuilder(env);
		try {
			// The last buffered token, the end of file after a full parse, is handed to the
			// builder as a ProToken.
			topNode = builder.build(tree, (ProToken) tokens.get(tokens.size() - 1));
		} catch (RuntimeException e) {
			throw new ProparseRuntimeException("Unable to build the syntax tree of " + fileName + ": " + e);
		}
		support = new Support(builder.getResolvedClasses());
		// Decided here, so keepStream() must come before parse() to take effect.
		tokenStream = keepStream ? tokens : null;
	}

	/** Parses if not done yet, then runs the symbol pass. */
	public void treeParser01() {
		// parse() is skipped when a tree exists, so a second call reruns only the symbol pass over
		// the same nodes.
		if (topNode == null)
			parse();
		// The symbol pass: scopes and symbols, and what the nodes get from them.
		rootScope = new TreeParser01(this).run();
	}

	/** The root node after parse(), else null. */
	public ProgramRootNode getTopNode() {
		return topNode;
	}

	/** The root scope after treeParser01(), else null. */
	public TreeParserSymbolScope getRootScope() {
		return rootScope;
	}

	public boolean hasSyntaxError() {
		return syntaxError;
	}

	/** The file of a file index: 0 is the unit, the others its include files. */
	public String getIncludeFileName(int index) {
		// Empty before parse(); an index outside the list gives null, which TreeParser01.fileIndex
		// uses to end its scan.
		List<String> files = lexer == null ? List.of() : lexer.getFiles();
		return index >= 0 && index < files.size() ? files.get(index) : null;
	}

	public IncludeRef getMacroGraph() {
		return lexer == null ? null : lexer.getMacroGraph();
	}

	public Support getSupport() {
		return support;
	}

	/** Qualified name of the class, interface or enum, null for a procedure. */
	public String getClassName() {
		return topNode == null ? null : topNode.getClassName();
	}

	public boolean isInterface() {
		return unitType() == ABLNodeType.INTERFACE;
	}

	public boolean isEnum() {
		return unitType() == ABLNodeType.ENUM;
	}

	public boolean isAnnotation() {
		return unitType() == ABLNodeType.ANNOTATIONKW;
	}

	public boolean isAbstractClass() {
		JPNode n = unitNode();
		// A class is abstract when ABSTRACT is a direct child of its CLASS statement node.
		return n != null && n.getNodeType() == ABLNodeType.CLASS && n.findDirectChild(ABLNodeType.ABSTRACT) != null;
	}

	private ABLNodeType unitType() {
		JPNode n = unitNode();
		return n == null ? null : n.getNodeType();
	}

	private JPNode unitNode() {
		// The unit node is the first statement node of type CLASS, INTERFACE, ENUM or ANNOTATIONKW
		// in the query2 result; a procedure has none, so every is* test gives false.
		return topNode == null ? null : topNode.query2(n -> n.isStatement() && switch (n.getNodeType()) {
		case CLASS, INTERFACE, ENUM, ANNOTATIONKW -> true;
		default -> false;
		}).stream().findFirst().orElse(null);
	}

	/** What the parser learnt along the way. */
	public static class Support {
		/**
		 * The builder's list is stored as handed over.
		 */
		private final List<String> resolvedClasses;

		Support(List<String> resolvedClasses) {
			this.resolvedClasses = resolvedClasses;
		}

		/** Classes the unit names without their package (resolved through USING), for organizing USING statements. */
		public List<String> getAllResolvedClasses() {
			return resolvedClasses;
		}
	}
}
