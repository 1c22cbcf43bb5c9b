/*
 * Builds the node tree from the Proparse parse tree in one visitor pass. Every visit returns a
 * mutable list of nodes, and the overrides fold those lists into head nodes, statements and
 * expressions. Before the visit, build scans the whole tree for function names and class or
 * interface statements, because call reads both. After the tree is built, build gives each
 * TYPE_NAME a qualified name from the USING statements and the environment, caching lookups in
 * known and recording USING matches in resolved. The fields functions, known, resolved and inClass
 * are never reset, so a second build on the same instance still sees the first unit's state.
 */
package org.quavirex.core;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.Pair;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.quavirex.core.nodetypes.ArrayReferenceNode;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.BlockNode;
import org.quavirex.core.nodetypes.ExpressionNode;
import org.quavirex.core.nodetypes.FieldRefNode;
import org.quavirex.core.nodetypes.IfStatementNode;
import org.quavirex.core.nodetypes.LocalMethodCallNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.NewTypeNode;
import org.quavirex.core.nodetypes.ProgramRootNode;
import org.quavirex.core.nodetypes.RecordNameNode;
import org.quavirex.core.nodetypes.StatementNode;
import org.quavirex.core.nodetypes.SystemHandleNode;
import org.quavirex.core.nodetypes.TwoArgumentsExpression;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.core.nodetypes.UserFunctionCallNode;
import org.quavirex.proparse.antlr4.Proparse.*;
import org.quavirex.proparse.antlr4.ProparseBaseVisitor;
import org.quavirex.proparse.support.IProparseEnvironment;

import eu.dalderix.pct.elements.ITypeInfo;

import static org.quavirex.core.ABLNodeType.*;

/**
 * Turns the Proparse parse tree into the JPNode tree. Each visit returns the nodes a rule stands for, by default the
 * nodes of its children in order (one natural node per token); the overrides below give the tree its shape:
 * statement heads holding the rest of their statement, CODE_BLOCK for block bodies, expression nodes, references.
 */
public class JPNodeBuilder extends ProparseBaseVisitor<List<JPNode>> {
	/**
	 * Candidates for a DEFINE statement's second type: state2 takes the first direct child whose
	 * type is in this set, so DEFINE TEMP-TABLE tt gives TEMPTABLE.
	 */
	private static final Set<ABLNodeType> DEFINED = EnumSet.of(BROWSE, BUFFER, BUTTON, DATASET, DATASOURCE, ENUM, EVENT, FRAME,
			IMAGE, MENU, PARAMETER, PROPERTY, QUERY, RECTANGLE, STREAM, SUBMENU, TEMPTABLE, VARIABLE, WORKTABLE, WORKFILE);
	/**
	 * Statement heads that declare the unit's type; build uses them to find the unit and to keep
	 * the unit's own TYPE_NAME as written.
	 */
	private static final Set<ABLNodeType> TYPE_HEADS = EnumSet.of(CLASS, INTERFACE, ENUM, ANNOTATIONKW);

	private final IProparseEnvironment env;
	private final Function<String, ITypeInfo> types;
	/**
	 * Function names upper-cased with Locale.ROOT, so call matches them case-insensitively.
	 */
	private final Set<String> functions = new HashSet<>();
	/**
	 * Empty Optionals record failed lookups; computeIfAbsent stores nothing for a null result, so
	 * without them every miss would be looked up again.
	 */
	private final Map<String, Optional<String>> known = new HashMap<>();
	/**
	 * Insertion-ordered and free of duplicates, so getResolvedClasses lists each class once, in
	 * order of first resolution.
	 */
	private final Set<String> resolved = new LinkedHashSet<>();
	private boolean inClass;

	public JPNodeBuilder(IProparseEnvironment env) {
		this.env = env;
		// Tries an exact lookup first and falls back to the case-insensitive one only when the
		// exact lookup returns null; the root node receives this same function.
		this.types = n -> {
			ITypeInfo t = env.getTypeInfo(n);
			return t != null ? t : env.getTypeInfoCI(n);
		};
	}

	/** The tree of a program; eof is the token stream's EOF token. */
	public ProgramRootNode build(ProgramContext tree, ProToken eof) {
		// Must run before visit: call reads functions and inClass, and a function may be called
		// before its FUNCTION statement appears.
		scan(tree);
		ProgramRootNode root = new ProgramRootNode(new ProToken(PROGRAM_ROOT.getType(), ""), types);
		// visitTerminal drops the EOF token, so the eof token is attached below, inside a
		// synthetic PROGRAM_TAIL that always comes last.
		List<JPNode> l = visit(tree);
		l.add(syn(PROGRAM_TAIL, list(new JPNode(eof, EOF_ANTLR4))));
		((JPNode) root).adopt(l);
		// Holds the first child's text of each USING statement, such as a.b.* or a.b.C, in source
		// order, so the first matching USING wins in resolve; a USING with no children is skipped.
		List<String> usings = root.queryStateHead(USING).stream().filter(u -> u.getFirstChild() != null)
				.map(u -> u.getFirstChild().getText()).toList();
		for (JPNode n : root.query(TYPE_NAME)) {
			JPNode p = n.getParent();
			// A name that a statement declares is kept as written: CLASS, INTERFACE, ENUM and
			// annotation heads, USING, CONSTRUCTOR, and DEFINE whose second type is ENUM (&& binds
			// tighter than ||). Every other type name goes through resolve.
			boolean own = p.isStatement() && (TYPE_HEADS.contains(p.getNodeType()) || p.getNodeType() == USING
					|| p.getNodeType() == CONSTRUCTOR || p.getNodeType() == DEFINE && p.asIStatement().getNodeType2() == ENUM);
			((TypeNameNode) n).setQualName(own ? n.getText() : resolve(n.getText(), usings));
		}
		// The unit is the first statement with a type-declaring head that query2 returns; a
		// procedure has none, so no class names are set.
		JPNode unit = root.query2(n -> n.isStatement() && TYPE_HEADS.contains(n.getNodeType())).stream().findFirst().orElse(null);
		JPNode name = unit == null ? null : unit.findDirectChild(TYPE_NAME);
		if (name != null) {
			JPNode inherits = unit.getNodeType() == CLASS ? unit.findDirectChild(INHERITS) : null;
			JPNode parent = inherits == null ? null : inherits.findDirectChild(TYPE_NAME);
			// For CLASS A INHERITS B with USING x.y.B, this traces to setClassNames("A", "x.y.B").
			// A class without INHERITS gets the root object class name, and an interface, enum or
			// annotation gets null.
			root.setClassNames(name.getText(), parent != null ? ((TypeNameNode) parent).getQualName()
					: unit.getNodeType() == CLASS ? "Progress.Lang.Object" : null);
		}
		return root;
	}

	/** Classes named without package and found through USING, in order of first use. */
	public List<String> getResolvedClasses() {
		// A copy, so callers cannot change the recorded set.
		return new ArrayList<>(resolved);
	}

	/** Notes the names of the unit's functions, and whether it is a class. */
	private void scan(ParseTree t) {
		// A class or interface statement anywhere in the tree marks the whole unit as a class.
		if (t instanceof ClassStatementContext || t instanceof InterfaceStatementContext)
			inClass = true;
		// The name is taken from child 1 only when child 0 is a token (the keyword), which guards
		// against shapes with no name after the keyword.
		if ((t instanceof FunctionStatementContext || t instanceof ExternalFunctionStatementContext) && t.getChildCount() > 1
				&& t.getChild(0) instanceof TerminalNode)
			functions.add(t.getChild(1).getText().toUpperCase(Locale.ROOT));
		for (int i = 0; i < t.getChildCount(); i++)
			scan(t.getChild(i));
	}

	/** The qualified name of a type if the environment knows it. */
	private String known(String name) {
		return known.computeIfAbsent(name, n -> {
			ITypeInfo t = types.apply(n);
			// A type counts as known when the environment returns type info, in which case the
			// info's own type name is used and its case may differ from n. It also counts as known
			// when the name appears among the classes in the source, in which case it is kept as
			// given. Otherwise the result is empty.
			return Optional.ofNullable(t != null ? t.getTypeName() : env.getAllClassesInSource().contains(n) ? n : null);
		}).orElse(null);
	}

	private String resolve(String name, List<String> usings) {
		// A dotted name is taken as already qualified and is not recorded.
		if (name.indexOf('.') >= 0)
			return name;
		for (String u : usings) {
			// The offset at which name would start if u ends with it; it is negative when name is
			// longer than u.
			int i = u.length() - name.length();
			// For a wildcard such as a.b.*, the star is dropped and a.b.Name is accepted only if
			// known. A single-type USING matches when it ends with a dot plus name, ignoring case:
			// for u = x.y.Foo and name = foo, i = 6, u.charAt(5) is a dot, and u is returned as
			// written.
			String c = u.endsWith(".*") ? known(u.substring(0, u.length() - 1) + name)
					: i > 0 && u.charAt(i - 1) == '.' && u.regionMatches(true, i, name, 0, name.length()) ? u : null;
			if (c != null) {
				resolved.add(c);
				return c;
			}
		}
		// The built-in package is the last fallback and is not added to resolved; an unknown name
		// stays as written.
		String c = known("Progress.Lang." + name);
		return c != null ? c : name;
	}

	// ---- node construction

	private static List<JPNode> list(JPNode n) {
		// Returns a mutable list, empty for null, because callers add to and remove from it.
		List<JPNode> l = new ArrayList<>();
		if (n != null)
			l.add(n);
		return l;
	}

	private static JPNode create(ABLNodeType t, ProToken k) {
		return switch (t) {
		case FIELD_REF -> new FieldRefNode(k, t);
		case RECORD_NAME -> new RecordNameNode(k, t);
		case TYPE_NAME -> new TypeNameNode(k, t);
		case METHOD_REF -> new MethodCallNode(k, t);
		case LOCAL_METHOD_REF -> new LocalMethodCallNode(k, t);
		case NEW_TYPE_REF -> new NewTypeNode(k, t);
		case USER_FUNC -> new UserFunctionCallNode(k, t);
		case ATTRIBUTE_REF -> new AttributeReferenceNode(k, t);
		case SYSTEM_HANDLE_REF -> new SystemHandleNode(k, t);
		case CONSTANT_REF, BUILTIN_FUNCTION, NOT, UNARY_MINUS, UNARY_PLUS, WIDGET_REF, NAMED_MEMBER -> new ExpressionNode(k, t);
		default -> new JPNode(k, t);
		};
	}

	/** A synthetic node holding the nodes. */
	private static JPNode syn(ABLNodeType t, List<JPNode> kids) {
		// The synthetic token has type t and empty text.
		JPNode n = create(t, new ProToken(t.getType(), ""));
		n.adopt(kids);
		return n;
	}

	/** The node made again as type t (same token), holding its children and then the nodes. */
	private static JPNode nat(ABLNodeType t, JPNode from, List<JPNode> kids) {
		// The new node keeps from's token, so text and position are unchanged; from's children
		// come first, then kids.
		return adopt(create(t, from.getToken()), from, kids);
	}

	private static JPNode adopt(JPNode n, JPNode from, List<JPNode> kids) {
		// The children are copied before adopting, since n takes them over.
		List<JPNode> l = new ArrayList<>(from.getDirectChildren());
		l.addAll(kids);
		n.adopt(l);
		return n;
	}

	private static List<JPNode> rest(List<JPNode> l) {
		// A copy rather than a subList view, so the result is independent of l.
		return new ArrayList<>(l.subList(1, l.size()));
	}

	/** The first node made the head of the others. */
	private static List<JPNode> head(List<JPNode> l) {
		// For example, [A, B, C] becomes [A holding B, C]; an empty list is returned unchanged.
		return l.isEmpty() ? l : list(nat(l.get(0).getNodeType(), l.get(0), rest(l)));
	}

	/** A statement: the first node heads the others; a block if it holds a CODE_BLOCK. */
	private static List<JPNode> stmt(List<JPNode> l) {
		// Parsed as (one statement) || empty. A single node that is already a statement passes
		// through, so nested statement rules do not wrap it twice.
		if (l.size() == 1 && l.get(0).isStatement() || l.isEmpty())
			return l;
		JPNode h = l.get(0);
		ABLNodeType t = h.getNodeType();
		// ENUM statements are always BlockNodes; any other head becomes one when a sibling is a
		// CODE_BLOCK.
		boolean block = t == ENUM || l.stream().anyMatch(n -> n.getNodeType() == CODE_BLOCK);
		StatementNode s = t == IF ? new IfStatementNode(h.getToken(), t) : block ? new BlockNode(h.getToken(), t) : new StatementNode(h.getToken(), t);
		adopt(s, h, rest(l));
		// Runs after adopt, because state2 reads the children.
		s.setNodeType2(state2(s));
		return list(s);
	}

	/** A statement headed by a synthetic node. */
	private static List<JPNode> synStmt(ABLNodeType t, List<JPNode> l) {
		// The head is synthetic with empty text, and no second type is set.
		StatementNode s = new StatementNode(new ProToken(t.getType(), ""), t);
		((JPNode) s).adopt(l);
		return list(s);
	}

	/**
	 * Gives the second node type that tells statement forms apart, read from the children; it is
	 * null for any other head or when nothing matches.
	 */
	private static ABLNodeType state2(JPNode s) {
		JPNode c = s.getFirstChild();
		ABLNodeType t = c == null ? null : c.getNodeType();
		return switch (s.getNodeType()) {
		case DEFINE -> s.getDirectChildren().stream().map(JPNode::getNodeType).filter(DEFINED::contains).findFirst().orElse(null);
		// Only a keyword first child counts, so CREATE BUFFER gives BUFFER and CREATE with a name
		// gives null.
		case CREATE, DELETE, CLOSE, DDE, SYSTEMDIALOG -> t != null && t.isKeyword() ? t : null;
		case DISABLE -> t == TRIGGERS ? t : null;
		case PUT -> t == CURSOR || t == SCREEN ? t : null;
		// INPUT FROM, OUTPUT TO, INPUT THROUGH and INPUT CLOSE all take the first direct child
		// from this set.
		case INPUT, OUTPUT, INPUTOUTPUT -> s.getDirectChildren().stream().map(JPNode::getNodeType)
				.filter(EnumSet.of(FROM, TO, THROUGH, CLOSE)::contains).findFirst().orElse(null);
		default -> null;
		};
	}

	/** THEN nodes made to hold the statement after them. */
	private static List<JPNode> thens(List<JPNode> l) {
		List<JPNode> r = new ArrayList<>();
		for (int i = 0; i < l.size(); i++) {
			JPNode n = l.get(i);
			// The ++i consumes the statement so it is not added twice. [IF, cond, THEN, stmt,
			// ELSE] becomes [IF, cond, THEN(stmt), ELSE].
			r.add(n.getNodeType() == THEN && i + 1 < l.size() && l.get(i + 1).isStatement() ? nat(THEN, n, list(l.get(++i))) : n);
		}
		return r;
	}

	// ---- default: children's nodes in order, a node per token

	@Override
	protected List<JPNode> defaultResult() {
		// Each visit starts from a fresh mutable list, which overrides then modify in place.
		return new ArrayList<>();
	}

	@Override
	protected List<JPNode> aggregateResult(List<JPNode> aggregate, List<JPNode> next) {
		// Children's nodes are appended in order by mutating the aggregate.
		aggregate.addAll(next);
		return aggregate;
	}

	@Override
	public List<JPNode> visitTerminal(TerminalNode node) {
		// The token stream must produce ProTokens, or this cast fails.
		ProToken t = (ProToken) node.getSymbol();
		// EOF yields no node here; build adds it inside PROGRAM_TAIL.
		return t.getType() == EOF_ANTLR4.getType() ? new ArrayList<>() : list(new JPNode(t, t.getNodeType()));
	}

	// ---- statements and blocks

	@Override
	public List<JPNode> visitBlockOrStatement(BlockOrStatementContext ctx) {
		// Each statement-level rule folds its nodes into one statement; because stmt passes an
		// already built statement through, rule nesting adds no extra level.
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitClassBlockOrStatement(ClassBlockOrStatementContext ctx) {
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitStatement(StatementContext ctx) {
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitInclassStatement(InclassStatementContext ctx) {
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitDefEnumStatement(DefEnumStatementContext ctx) {
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitTriggerOn(TriggerOnContext ctx) {
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitDefinePropertyAccessorGetBlock(DefinePropertyAccessorGetBlockContext ctx) {
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitDefinePropertyAccessorSetBlock(DefinePropertyAccessorSetBlockContext ctx) {
		return stmt(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitCodeBlock(CodeBlockContext ctx) {
		// A synthetic CODE_BLOCK holds the body; its presence is what makes the enclosing
		// statement a BlockNode.
		return list(syn(CODE_BLOCK, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitClassCodeBlock(ClassCodeBlockContext ctx) {
		return list(syn(CODE_BLOCK, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitTriggerBlock(TriggerBlockContext ctx) {
		return list(syn(CODE_BLOCK, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitTriggerPhrase(TriggerPhraseContext ctx) {
		return head(visitChildren(ctx));
	}

	/** Label: DO ... becomes DO holding BLOCK_LABEL and the colon first. */
	@Override
	public List<JPNode> visitLabeledBlock(LabeledBlockContext ctx) {
		// The expected shape is [label, colon, DO, ...]; with fewer than three nodes there is no
		// label to split off. outer: DO: ... becomes DO with BLOCK_LABEL outer and the colon
		// placed ahead of its other children.
		List<JPNode> l = visitChildren(ctx);
		if (l.size() < 3)
			return stmt(l);
		List<JPNode> s = stmt(new ArrayList<>(l.subList(2, l.size())));
		s.get(0).adoptFirst(List.of(nat(BLOCK_LABEL, l.get(0), List.of()), l.get(1)));
		return s;
	}

	@Override
	public List<JPNode> visitExpressionStatement(ExpressionStatementContext ctx) {
		return synStmt(EXPR_STATEMENT, visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitFunctionCallStatement(FunctionCallStatementContext ctx) {
		return synStmt(EXPR_STATEMENT, visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitAssignStatement2(AssignStatement2Context ctx) {
		// The synthetic ASSIGN head holds the assignment folded by visitAssignEqual or
		// visitFieldEqualDynamicNew.
		return synStmt(ASSIGN, visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitDynamicNewStatement(DynamicNewStatementContext ctx) {
		return synStmt(ASSIGN, visitChildren(ctx));
	}

	/** target = value becomes EQUAL (or +=...) holding LEFT_PART(target) and the value. */
	@Override
	public List<JPNode> visitAssignEqual(AssignEqualContext ctx) {
		return assign(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitFieldEqualDynamicNew(FieldEqualDynamicNewContext ctx) {
		return assign(visitChildren(ctx));
	}

	private static List<JPNode> assign(List<JPNode> l) {
		// Only exactly [target, operator, value] is folded, and the operator keeps its own type: x
		// = 1 becomes EQUAL(LEFT_PART(x), 1). Other sizes pass through.
		return l.size() != 3 ? l : list(nat(l.get(1).getNodeType(), l.get(1), List.of(syn(LEFT_PART, list(l.get(0))), l.get(2))));
	}

	@Override
	public List<JPNode> visitIfStatement(IfStatementContext ctx) {
		// thens runs before stmt so each THEN holds its statement before IF heads the rest.
		return stmt(thens(visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitIfElse(IfElseContext ctx) {
		return head(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitCaseWhen(CaseWhenContext ctx) {
		// WHEN value THEN statement: WHEN heads the values and a THEN that holds the statement.
		return head(thens(visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitBufferCompareWhen(BufferCompareWhenContext ctx) {
		return head(thens(visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitCaseOtherwise(CaseOtherwiseContext ctx) {
		return head(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitClassInherits(ClassInheritsContext ctx) {
		return head(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitClassImplements(ClassImplementsContext ctx) {
		return head(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitInterfaceInherits(InterfaceInheritsContext ctx) {
		return head(visitChildren(ctx));
	}

	/** NEW [GLOBAL] SHARED: NEW holds the others. */
	@Override
	public List<JPNode> visitDefineShare(DefineShareContext ctx) {
		return head(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitValueExpression(ValueExpressionContext ctx) {
		return head(visitChildren(ctx));
	}

	// ---- parameters

	@Override
	public List<JPNode> visitParameterListNoRoot(ParameterListNoRootContext ctx) {
		// Parameter lists get a synthetic list node; call and visitExprt2ParenCall2 later take
		// their children directly.
		return list(syn(PARAMETER_LIST, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitMethodParamList(MethodParamListContext ctx) {
		return list(syn(METHOD_PARAM_LIST, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitFunctionParams(FunctionParamsContext ctx) {
		return list(syn(PARAMETER_LIST, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitParameterBufferFor(ParameterBufferForContext ctx) {
		// PARAMETER_ITEM nodes are read by AbstractMethodCallNode.args: the first child gives the
		// mode and the first expression child gives the type.
		return list(syn(PARAMETER_ITEM, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitParameterBufferRecord(ParameterBufferRecordContext ctx) {
		return list(syn(PARAMETER_ITEM, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitParameterOther(ParameterOtherContext ctx) {
		return list(syn(PARAMETER_ITEM, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitFunctionParamBufferFor(FunctionParamBufferForContext ctx) {
		return list(syn(PARAMETER_ITEM, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitFunctionParamStandard(FunctionParamStandardContext ctx) {
		return list(syn(PARAMETER_ITEM, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitEventList(EventListContext ctx) {
		return list(syn(EVENT_LIST, visitChildren(ctx)));
	}

	// ---- expressions

	@Override
	public List<JPNode> visitExpressionOp1(ExpressionOp1Context ctx) {
		List<JPNode> l = visitChildren(ctx);
		// Only exactly [sign, operand] is folded; MINUS gives UNARY_MINUS and any other sign gives
		// UNARY_PLUS.
		return l.size() != 2 ? l : list(nat(l.get(0).getNodeType() == MINUS ? UNARY_MINUS : UNARY_PLUS, l.get(0), rest(l)));
	}

	@Override
	public List<JPNode> visitExpressionNot(ExpressionNotContext ctx) {
		List<JPNode> l = visitChildren(ctx);
		return l.size() != 2 ? l : list(nat(NOT, l.get(0), rest(l)));
	}

	@Override
	public List<JPNode> visitExpressionOp2(ExpressionOp2Context ctx) {
		return binary(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitExpressionMinus(ExpressionMinusContext ctx) {
		return binary(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitExpressionPlus(ExpressionPlusContext ctx) {
		return binary(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitExpressionComparison(ExpressionComparisonContext ctx) {
		return binary(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitExpressionStringComparison(ExpressionStringComparisonContext ctx) {
		return binary(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitExpressionAnd(ExpressionAndContext ctx) {
		return binary(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitExpressionOr(ExpressionOrContext ctx) {
		return binary(visitChildren(ctx));
	}

	/** left op right: the operator holding both operands. */
	private static List<JPNode> binary(List<JPNode> l) {
		// Anything other than exactly three nodes passes through unchanged.
		if (l.size() != 3)
			return l;
		JPNode op = l.get(1);
		// The operator's own children, if any, come before the left and right operands.
		return list(adopt(new TwoArgumentsExpression(op.getToken(), op.getNodeType()), op, List.of(l.get(0), l.get(2))));
	}

	@Override
	public List<JPNode> visitExprtNoReturnValue(ExprtNoReturnValueContext ctx) {
		return chained(ctx);
	}

	@Override
	public List<JPNode> visitExprtWidName(ExprtWidNameContext ctx) {
		return chained(ctx);
	}

	@Override
	public List<JPNode> visitExprtExprt2(ExprtExprt2Context ctx) {
		return chained(ctx);
	}

	@Override
	public List<JPNode> visitWidattrWidName(WidattrWidNameContext ctx) {
		return chained(ctx);
	}

	@Override
	public List<JPNode> visitWidattrExprt2(WidattrExprt2Context ctx) {
		return chained(ctx);
	}

	/**
	 * expr:a:m(...) becomes METHOD_REF(ATTRIBUTE_REF(expr, OBJCOLON, a), OBJCOLON, m, METHOD_PARAM_LIST); expr::f is
	 * NAMED_MEMBER; a subscript after an attribute wraps it in ARRAY_SUBSCRIPT (ArrayReferenceNode); IN FRAME... goes
	 * to the last reference.
	 */
	private List<JPNode> chained(ParserRuleContext ctx) {
		// Every child except the colon-attribute part is visited normally.
		List<JPNode> l = new ArrayList<>();
		ColonAttributeContext ca = null;
		for (int i = 0; i < ctx.getChildCount(); i++) {
			if (ctx.getChild(i) instanceof ColonAttributeContext c)
				ca = c;
			else
				l.addAll(visit(ctx.getChild(i)));
		}
		if (ca == null || l.isEmpty())
			return l;
		// The last node before the colons is the base of the chain; any earlier nodes stay ahead
		// of it.
		JPNode cur = l.remove(l.size() - 1);
		// Each step wraps the previous reference, so a:b:c nests to the left:
		// ATTRIBUTE_REF(ATTRIBUTE_REF(a, :, b), :, c).
		for (ColonAttributeSubContext s : ca.colonAttributeSub()) {
			List<JPNode> p = visitChildren(s);
			// A step with fewer than two nodes (separator and name) is skipped.
			if (p.size() < 2)
				continue;
			JPNode last = p.get(p.size() - 1);
			JPNode sub = p.size() > 2 && p.get(2).getNodeType() == ARRAY_SUBSCRIPT ? p.get(2) : null;
			boolean call = last.getNodeType() == METHOD_PARAM_LIST;
			List<JPNode> kids = new ArrayList<>(List.of(cur, p.get(0), p.get(1)));
			// A call keeps everything after the name. An attribute keeps only separator and name;
			// its subscript at index 2 is added by wrapArray.
			if (call)
				kids.addAll(p.subList(2, p.size()));
			// A double colon gives NAMED_MEMBER even when a parameter list follows.
			cur = syn(p.get(0).getNodeType() == DOUBLECOLON ? NAMED_MEMBER : call ? METHOD_REF : ATTRIBUTE_REF, kids);
			if (sub != null && !call)
				cur = wrapArray(cur, sub);
		}
		// The IN FRAME phrase is appended to the outermost reference.
		if (ca.inuic() != null)
			cur.adopt(visit(ca.inuic()));
		l.add(cur);
		return l;
	}

	private static JPNode wrapArray(JPNode ref, JPNode sub) {
		// The synthetic node holds the reference first, then the subscript's own children.
		JPNode a = new ArrayReferenceNode(new ProToken(ARRAY_SUBSCRIPT.getType(), ""), ARRAY_SUBSCRIPT);
		List<JPNode> l = new ArrayList<>(List.of(ref));
		l.addAll(sub.getDirectChildren());
		a.adopt(l);
		return a;
	}

	@Override
	public List<JPNode> visitExprt2ParenExpr(Exprt2ParenExprContext ctx) {
		List<JPNode> l = visitChildren(ctx);
		// The node keeps the parenthesis token but has type LEFTPAREN and holds the remaining
		// inner nodes.
		return l.isEmpty() ? l : list(adopt(new ExpressionNode(l.get(0).getToken(), LEFTPAREN), l.get(0), rest(l)));
	}

	@Override
	public List<JPNode> visitExprt2Constant(Exprt2ConstantContext ctx) {
		return list(syn(CONSTANT_REF, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitExprt2NoArgFunc(Exprt2NoArgFuncContext ctx) {
		return list(syn(BUILTIN_FUNCTION, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitExprt2SystemHandleName(Exprt2SystemHandleNameContext ctx) {
		return list(syn(SYSTEM_HANDLE_REF, visitChildren(ctx)));
	}

	/** NEW type(...) becomes NEW_TYPE_REF (the NEW token) holding TYPE_NAME and PARAMETER_LIST. */
	@Override
	public List<JPNode> visitExprt2New(Exprt2NewContext ctx) {
		List<JPNode> l = visitChildren(ctx);
		return l.isEmpty() ? l : list(nat(NEW_TYPE_REF, l.get(0), rest(l)));
	}

	/** SUPER(...) becomes METHOD_REF(SYSTEM_HANDLE_REF(SUPER), METHOD_PARAM_LIST). */
	@Override
	public List<JPNode> visitExprt2ParenCall2(Exprt2ParenCall2Context ctx) {
		List<JPNode> l = visitChildren(ctx);
		if (l.size() != 2)
			return l;
		// l[0] is the SUPER token and l[1] the parsed parameter list; its children are moved into
		// a new METHOD_PARAM_LIST.
		return list(syn(METHOD_REF, List.of(syn(SYSTEM_HANDLE_REF, list(l.get(0))), syn(METHOD_PARAM_LIST, new ArrayList<>(l.get(1).getDirectChildren())))));
	}

	@Override
	public List<JPNode> visitExprt2ParenCall(Exprt2ParenCallContext ctx) {
		return call(visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitFunctionCallStatementSub(FunctionCallStatementSubContext ctx) {
		return call(visitChildren(ctx));
	}

	/**
	 * name(...) becomes USER_FUNC (a function of the unit, or any call in a procedure) or LOCAL_METHOD_REF (in a class):
	 * the name's token holding the parameter list's nodes.
	 */
	private List<JPNode> call(List<JPNode> l) {
		if (l.isEmpty())
			return l;
		JPNode id = l.get(0);
		// In a procedure every call is USER_FUNC; in a class only names that scan found as
		// functions, compared case-insensitively, are.
		boolean func = !inClass || functions.contains(id.getText().toUpperCase(Locale.ROOT));
		// The parameter list's children become the call node's direct children, with no list node
		// in between.
		List<JPNode> args = l.size() > 1 ? new ArrayList<>(l.get(1).getDirectChildren()) : List.of();
		return list(nat(func ? USER_FUNC : LOCAL_METHOD_REF, id, args));
	}

	/** BUILTIN_FUNCTION holding the function keyword, which holds the arguments (ENTERED holds the field). */
	@Override
	public List<JPNode> visitBuiltinFunction(BuiltinFunctionContext ctx) {
		List<JPNode> l = visitChildren(ctx);
		// A result that is already a BUILTIN_FUNCTION passes through, so nested function rules do
		// not wrap it twice.
		if (l.size() == 1 && l.get(0).getNodeType() == BUILTIN_FUNCTION || l.isEmpty())
			return l;
		if (ctx.ENTERED() != null) {
			// The ENTERED keyword is the last node; x ENTERED becomes
			// BUILTIN_FUNCTION(ENTERED(x)).
			JPNode e = l.remove(l.size() - 1);
			return list(syn(BUILTIN_FUNCTION, list(nat(ENTERED, e, l))));
		}
		return list(syn(BUILTIN_FUNCTION, head(l)));
	}

	@Override
	public List<JPNode> visitPseudoFunction(PseudoFunctionContext ctx) {
		List<JPNode> l = visitChildren(ctx);
		return l.isEmpty() ? l : list(syn(BUILTIN_FUNCTION, head(l)));
	}

	@Override
	public List<JPNode> visitDynamicNew(DynamicNewContext ctx) {
		return list(syn(BUILTIN_FUNCTION, head(visitChildren(ctx))));
	}

	// ---- names and references

	@Override
	public List<JPNode> visitField(FieldContext ctx) {
		return list(syn(FIELD_REF, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitFieldFrameOrBrowse(FieldFrameOrBrowseContext ctx) {
		return list(syn(WIDGET_REF, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitWidName(WidNameContext ctx) {
		return list(syn(WIDGET_REF, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitArraySubscript(ArraySubscriptContext ctx) {
		return list(syn(ARRAY_SUBSCRIPT, visitChildren(ctx)));
	}

	@Override
	public List<JPNode> visitRecord(RecordContext ctx) {
		return retype(RECORD_NAME, visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitTypeName(TypeNameContext ctx) {
		return retype(TYPE_NAME, visitChildren(ctx));
	}

	@Override
	public List<JPNode> visitTypeName2(TypeName2Context ctx) {
		return retype(TYPE_NAME, visitChildren(ctx));
	}

	/** A method may be named by any keyword (as JsonObject:Add is); its name is an ID. */
	@Override
	public List<JPNode> visitMethodStatement(MethodStatementContext ctx) {
		// A copy so the list can be edited in place below.
		List<JPNode> l = new ArrayList<>(visitChildren(ctx));
		for (int i = 1; i < l.size(); i++) {
			// Only the node just before the first PARAMETER_LIST is retyped, keeping its token, so
			// a name lexed as a keyword such as ADD becomes ID.
			if (l.get(i).getNodeType() == PARAMETER_LIST && l.get(i - 1).getNodeType() != ID) {
				l.set(i - 1, nat(ID, l.get(i - 1), List.of()));
				break;
			}
		}
		return l;
	}

	/** An unreserved keyword used as a name is an ID. */
	@Override
	public List<JPNode> visitIdentifierUKW(IdentifierUKWContext ctx) {
		return retype(ID, visitChildren(ctx));
	}

	private static List<JPNode> retype(ABLNodeType t, List<JPNode> l) {
		// A single node is retyped with its token kept; any other count passes through unchanged.
		return l.size() != 1 ? l : list(nat(t, l.get(0), List.of()));
	}

	/** An unquoted file name, possibly several tokens, becomes one FILENAME node with the whole text. */
	@Override
	public List<JPNode> visitFilename(FilenameContext ctx) {
		List<JPNode> l = visitChildren(ctx);
		if (l.size() < 2)
			return retype(FILENAME, l);
		ProToken f = l.get(0).getToken(), e = l.get(l.size() - 1).getToken();
		// The new token spans from the first token's start index to the last token's stop index,
		// on channel 0.
		ProToken t = new ProToken(new Pair<>(f.getTokenSource(), f.getInputStream()), FILENAME.getType(), 0, f.getStartIndex(), e.getStopIndex());
		// The texts are joined with nothing between them, so dir/sub.p lexed as several tokens
		// becomes one FILENAME with the text dir/sub.p.
		t.setText(String.join("", l.stream().map(JPNode::getText).toList()));
		t.setLine(f.getLine());
		t.setCharPositionInLine(f.getCharPositionInLine());
		// The file, line, column, hidden token, include stack, macro flag and token index come
		// from the first token; the end position comes from the last.
		t.setFile(f.getFileIndex(), f.getFileName());
		t.setEnd(e.getEndLine(), e.getEndCharPositionInLine());
		t.setHiddenBefore(f.getHiddenBefore());
		t.setIncludeStack(f.getIncludeStack());
		t.setMacroExpansion(f.isMacroExpansion());
		t.setTokenIndex(f.getTokenIndex());
		return list(new JPNode(t, FILENAME));
	}
}
