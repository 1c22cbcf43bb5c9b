/*
 * Attaches symbols to the node tree of a ParseUnit in two recursive walks that must run in order:
 * define() builds the scope tree and records in the scopes map which node opens which scope, and
 * resolve() reads that map so each node is visited in the scope it belongs to. Lookups share
 * helpers (buffer, record, symbolOf, field) and caches kept for one run: default schema buffers,
 * inherited members and USING names. The used map grows during resolve(), children before their
 * parents, so an unqualified field matches only buffers referenced before it. Temp-tables are
 * modelled by the private TempTable and TempField classes.
 */
package org.quavirex.treeparser;

import static org.quavirex.core.ABLNodeType.*;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.Pair;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.ExpressionNode;
import org.quavirex.core.nodetypes.FieldRefNode;
import org.quavirex.core.nodetypes.ProgramRootNode;
import org.quavirex.core.nodetypes.RecordNameNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.core.schema.IDatabase;
import org.quavirex.core.schema.IField;
import org.quavirex.core.schema.ISchema;
import org.quavirex.core.schema.ITable;
import org.quavirex.core.schema.TableType;
import org.quavirex.treeparser.symbols.Dataset;
import org.quavirex.treeparser.symbols.Event;
import org.quavirex.treeparser.symbols.FieldBuffer;
import org.quavirex.treeparser.symbols.Modifier;
import org.quavirex.treeparser.symbols.Query;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Stream;
import org.quavirex.treeparser.symbols.Symbol;
import org.quavirex.treeparser.symbols.TableBuffer;
import org.quavirex.treeparser.symbols.Variable;
import org.quavirex.treeparser.symbols.VariableReference;
import org.quavirex.treeparser.symbols.Widget;
import org.quavirex.treeparser.symbols.widgets.Browse;
import org.quavirex.treeparser.symbols.widgets.Button;
import org.quavirex.treeparser.symbols.widgets.Frame;
import org.quavirex.treeparser.symbols.widgets.Image;
import org.quavirex.treeparser.symbols.widgets.Menu;
import org.quavirex.treeparser.symbols.widgets.MenuItem;
import org.quavirex.treeparser.symbols.widgets.Rectangle;
import org.quavirex.treeparser.symbols.widgets.Submenu;

import com.progress.xref.CrossReference;
import com.progress.xref.ReferenceType;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.IVariableElement;
import eu.dalderix.pct.elements.ParameterMode;

/**
 * The symbol pass over the node tree of a parsed unit. Pass one makes the scopes (the unit, then one per routine,
 * property accessor, trigger, CATCH and FINALLY block) and the symbols of the definitions, in tree order. Pass two
 * points the nodes at what they name: FIELD_REF at its variable, field, buffer or widget (with data type and extent,
 * or at its class as a static reference), RECORD_NAME at its buffer (with store type), calls at their routines, and
 * names after QUERY, STREAM, FRAME... keywords at their symbols. A field name without buffer is looked up in the
 * buffers used so far in the scope and its enclosing ones. Then the XREF, if attached, gives the record names their
 * search indexes and sort access.
 */
public class TreeParser01 {
	/** Store types of RecordNameNode. */
	public static final int ST_DBTABLE = 1102, ST_TTABLE = 1103, ST_WTABLE = 1104;
	/**
	 * Skipped when looking for the type node at the start of VAR and METHOD statements.
	 */
	private static final Set<ABLNodeType> MODIFIERS = EnumSet.of(PUBLIC, PROTECTED, PRIVATE, PACKAGEPRIVATE, PACKAGEPROTECTED, STATIC, ABSTRACT,
			FINAL, OVERRIDE);
	/** Keywords before the name of a query, stream... in a statement. */
	private static final Set<ABLNodeType> NAMED = EnumSet.of(QUERY, STREAM, DATASET, FRAME, BROWSE, BUTTON, MENU, SUBMENU);

	private final ParseUnit unit;
	private ProgramRootNode root;
	private TreeParserSymbolScope rootScope;
	/**
	 * Filled by pass one, read by pass two: the statement node opening each scope, so resolve()
	 * enters the very scope objects that hold the definitions.
	 */
	private final Map<JPNode, TreeParserSymbolScope> scopes = new HashMap<>();
	/** Default buffers of schema tables, by lower-case "db.table". */
	private final Map<String, TableBuffer> schemaBuffers = new HashMap<>();
	/** Members inherited from the super classes, by lower-case name. */
	private final Map<String, Variable> inherited = new HashMap<>();
	/** The buffers used in each scope, the last used first. */
	private final Map<TreeParserSymbolScope, LinkedList<TableBuffer>> used = new HashMap<>();
	/** The names of the USING statements. */
	private List<String> usings;

	public TreeParser01(ParseUnit unit) {
		this.unit = unit;
	}

	/** Walks unit.getTopNode() and returns the root scope (null without a tree). */
	public TreeParserSymbolScope run() {
		root = unit.getTopNode();
		if (root == null)
			return null;
		// The root scope has no parent and no routine; the program root is its block.
		rootScope = new TreeParserSymbolScope(null, new Block(root), null);
		// Pass one finishes over the whole tree before pass two starts, since resolve() depends on
		// the scopes map and symbols that define() fills.
		define(root, rootScope);
		resolve(root, rootScope);
		// The XREF step reads the buffers set by resolve(), so it runs last and only when
		// attachXref() supplied a cross-reference.
		if (unit.getXref() != null)
			xref(unit.getXref());
		return rootScope;
	}

	// ---- pass one: scopes and definitions

	private void define(JPNode n, TreeParserSymbolScope s) {
		// Only statement nodes can open scopes; the children of a statement that opens one, its
		// parameter list included, are defined inside the new scope.
		TreeParserSymbolScope in = n.isStatement() ? statement(n, s) : s;
		// Recording the node lets resolve() enter the same scope object instead of making another.
		if (in != s)
			scopes.put(n, in);
		for (JPNode c : n.getDirectChildren())
			define(c, in);
	}

	/** Defines the statement's symbols; returns the scope it opens, else s. */
	private TreeParserSymbolScope statement(JPNode n, TreeParserSymbolScope s) {
		switch (n.getNodeType()) {
		case DEFINE:
			defineStatement(n, s);
			return s;
		case VARIABLE:
			varStatement(n, s);
			return s;
		case PROCEDURE, FUNCTION, METHOD, CONSTRUCTOR, DESTRUCTOR:
			return routine(n, s);
		case GET, SET:
			// A GET or SET without a code block opens no scope.
			if (n.findDirectChild(CODE_BLOCK) == null)
				return s;
			TreeParserSymbolScope a = new TreeParserSymbolScope(s, new Block(n), null);
			// Accessor parameters belong to the new scope but to no routine, hence the null
			// routine.
			parameters(n.findDirectChild(PARAMETER_LIST), a, null);
			return a;
		case ON:
			// An ON statement opens a scope only when one of its direct children is a statement.
			return n.getDirectChildren().stream().anyMatch(JPNode::isStatement) ? new TreeParserSymbolScope(s, new Block(n), null) : s;
		case CATCH:
			TreeParserSymbolScope c = new TreeParserSymbolScope(s, new Block(n), null);
			// The optional caught variable is defined in the CATCH scope, its type read from the
			// CATCH node's AS clause.
			JPNode id = n.findDirectChild(ID);
			if (id != null)
				variable(n, id, c, Variable.Type.VARIABLE);
			return c;
		case FINALLY:
			return new TreeParserSymbolScope(s, new Block(n), null);
		default:
			return s;
		}
	}

	private void defineStatement(JPNode n, TreeParserSymbolScope s) {
		ABLNodeType t = n.asIStatement().getNodeType2();
		JPNode id = n.findDirectChild(ID);
		// Handled before the ID check because a TABLE or BUFFER parameter may be named by a
		// RECORD_NAME instead of an ID.
		if (t == PARAMETER) {
			parameter(n, s, s.getRoutine());
			return;
		}
		if (t == null || id == null)
			return;
		Symbol y = switch (t) {
		case VARIABLE -> variable(n, id, s, Variable.Type.VARIABLE);
		case PROPERTY -> variable(n, id, s, Variable.Type.PROPERTY);
		case TEMPTABLE, WORKTABLE -> tempTable(n, id, s, t == WORKTABLE ? TableType.WORK_TABLE : TableType.TEMP_TABLE);
		case BUFFER -> {
			TableBuffer b = record(n.findDirectChild(RECORD_NAME), s);
			// The buffer takes the table of its RECORD_NAME; if that table is unknown, no symbol
			// is made.
			yield b == null ? null : add(new TableBuffer(id.getText(), id, s, b.getTable(), false), n);
		}
		case DATASET -> {
			Dataset d = new Dataset(id.getText(), id, s);
			// Member buffers are the RECORD_NAME siblings after the name up to the first
			// DATA-RELATION or PARENT-ID-RELATION; unknown tables are left out.
			for (JPNode r = id.getNextSibling(); r != null && r.getNodeType() != DATARELATION && r.getNodeType() != PARENTIDRELATION; r = r.getNextSibling()) {
				TableBuffer b = r.getNodeType() == RECORD_NAME ? record(r, s) : null;
				if (b != null)
					d.getBuffers().add(b);
			}
			yield add(d, n);
		}
		case QUERY -> add(new Query(id.getText(), id, s), n);
		case STREAM -> add(new Stream(id.getText(), id, s), n);
		case EVENT -> add(new Event(id.getText(), id, s), n);
		case BROWSE -> add(new Browse(id.getText(), id, s), n);
		case BUTTON -> add(new Button(id.getText(), id, s), n);
		case FRAME -> add(new Frame(id.getText(), id, s), n);
		case IMAGE -> add(new Image(id.getText(), id, s), n);
		case RECTANGLE -> add(new Rectangle(id.getText(), id, s), n);
		case MENU, SUBMENU -> {
			// Each item is named by the ID that follows a MENU-ITEM child and goes into the same
			// scope as the menu.
			for (JPNode c : n.getDirectChildren(MENUITEM))
				if (c.getNextSibling() != null && c.getNextSibling().getNodeType() == ID)
					add(new MenuItem(c.getNextSibling().getText(), c.getNextSibling(), s), n);
			yield add(t == MENU ? new Menu(id.getText(), id, s) : new Submenu(id.getText(), id, s), n);
		}
		default -> null;
		};
		// The node the new symbol gives as its definition is linked back to it.
		if (y != null)
			y.getDefineNode().setSymbol(y);
	}

	/** Adds the symbol to its scope with the modifiers written before the name in the holder. */
	private <T extends Symbol> T add(T y, JPNode holder) {
		// Only children before the name are scanned, so keywords later in the statement are not
		// taken as modifiers.
		for (JPNode c : holder.getDirectChildren()) {
			if (c.getNodeType() == ID || c.getNodeType() == TYPE_NAME || c.getNodeType() == RECORD_NAME)
				break;
			Modifier m = switch (c.getNodeType()) {
			case PUBLIC -> Modifier.PUBLIC;
			case PROTECTED -> Modifier.PROTECTED;
			case PRIVATE -> Modifier.PRIVATE;
			case PACKAGEPRIVATE -> Modifier.PACKAGE_PRIVATE;
			case PACKAGEPROTECTED -> Modifier.PACKAGE_PROTECTED;
			case STATIC -> Modifier.STATIC;
			case ABSTRACT -> Modifier.ABSTRACT;
			case FINAL -> Modifier.FINAL;
			case OVERRIDE -> Modifier.OVERRIDE;
			case INPUT -> Modifier.INPUT;
			case OUTPUT -> Modifier.OUTPUT;
			case INPUTOUTPUT -> Modifier.INPUT_OUTPUT;
			default -> null;
			};
			if (m != null)
				y.getModifiers().add(m);
		}
		y.getScope().add(y);
		return y;
	}

	/** A variable, property or parameter defined by the holder's AS / LIKE / EXTENT / INITIAL clauses. */
	private Variable variable(JPNode holder, JPNode id, TreeParserSymbolScope s, Variable.Type type) {
		// The initial value is the node after INITIAL; type and extent come from scanning the
		// holder's children from the first one.
		JPNode init = next(holder.findDirectChild(INITIAL));
		Variable v = add(new Variable(id.getText(), id, s, type, dataType(holder.getFirstChild(), s), extent(holder.getFirstChild()), init), holder);
		id.setSymbol(v);
		return v;
	}

	/** VAR [modifiers] type[[extent]] name [= value], name [= value]... */
	private void varStatement(JPNode n, TreeParserSymbolScope s) {
		JPNode t = n.getFirstChild();
		// Leading modifiers are passed over to reach the type node.
		while (t != null && MODIFIERS.contains(t.getNodeType()))
			t = t.getNextSibling();
		if (t == null)
			return;
		DataType d = typeOf(t);
		JPNode b = t.getNextSibling();
		// The extent comes from braces right after the type: [] gives -1, [5] gives 5, no brace 0;
		// all names of the statement share type and extent.
		int extent = b == null || b.getNodeType() != LEFTBRACE ? 0 : b.getNextSibling().getNodeType() == RIGHTBRACE ? -1 : number(b.getNextSibling());
		for (JPNode id : n.getDirectChildren(ID)) {
			JPNode e = id.getNextSibling();
			// An = after a name makes the following node its initial value; names without one get
			// none.
			Variable v = add(new Variable(id.getText(), id, s, Variable.Type.VARIABLE, d, extent, e != null && e.getNodeType() == EQUAL ? e.getNextSibling() : null), n);
			id.setSymbol(v);
		}
	}

	/** DEFINE TEMP-TABLE name [LIKE table] {FIELD name AS type | LIKE field [EXTENT n]} [INDEX...]. */
	private TableBuffer tempTable(JPNode n, JPNode id, TreeParserSymbolScope s, TableType type) {
		TempTable t = new TempTable(id.getText(), type);
		// Reads the clauses after the name up to the first INDEX, building the field list in
		// order.
		for (JPNode c = id.getNextSibling(); c != null && c.getNodeType() != INDEX; c = c.getNextSibling()) {
			JPNode x = c.getNextSibling();
			// LIKE copies every field of the other table with its type, and its extent only when
			// that table is a temp-table; the copies have no defining node.
			if (c.getNodeType() == LIKE && x != null && x.getNodeType() == RECORD_NAME) {
				TableBuffer like = record(x, s);
				if (like != null)
					for (IField f : like.getTable().getFields())
						t.fields.add(new TempField(t, f.getName(), dataType(f), f instanceof TempField g ? g.extent : 0, null));
			} else if (c.getNodeType() == FIELD && x != null && x.getNodeType() == ID) {
				// A FIELD of the same name in any case replaces an earlier one, such as one copied
				// by LIKE.
				t.fields.removeIf(f -> f.name.equalsIgnoreCase(x.getText()));
				// dataType(x, s) and extent(x) scan from the field name only to the next FIELD or
				// INDEX, so each field reads its own clauses.
				t.fields.add(new TempField(t, x.getText(), dataType(x, s), extent(x), x));
			}
		}
		// Temp- and work-tables are later found through this buffer named like the table.
		return add(new TableBuffer(id.getText(), id, s, t, true), n);
	}

	/** Name: ID, or TYPE_NAME for a constructor. */
	private TreeParserSymbolScope routine(JPNode n, TreeParserSymbolScope s) {
		ABLNodeType t = n.getNodeType();
		// Constructors are named by their TYPE_NAME, other routines by their ID; with neither, no
		// routine or scope is made and the children stay in s.
		JPNode name = n.findDirectChild(t == CONSTRUCTOR ? TYPE_NAME : ID);
		if (name == null)
			return s;
		JPNode rt = null;
		// For a function the return type follows RETURNS, or RETURN when RETURNS is absent; for a
		// method it is the first child after the modifiers.
		if (t == FUNCTION)
			rt = next(n.findDirectChild(n.findDirectChild(RETURNS) != null ? RETURNS : RETURN));
		else if (t == METHOD)
			for (rt = n.getFirstChild(); rt != null && MODIFIERS.contains(rt.getNodeType());)
				rt = rt.getNextSibling();
		// A CLASS keyword before a class type is passed over to reach the TYPE_NAME.
		if (rt != null && rt.getNodeType() == CLASS)
			rt = rt.getNextSibling();
		// A FUNCTION without code block is a forward declaration.
		boolean forward = t == FUNCTION && n.findDirectChild(CODE_BLOCK) == null;
		// Without a return type the routine is VOID; a TYPE_NAME return is recorded as CLASS,
		// others by the type keyword's node type.
		Routine r = new Routine(name.getText(), n, s, rt == null ? DataType.get("VOID") : typeOf(rt),
				rt == null ? VOID : rt.getNodeType() == TYPE_NAME ? CLASS : rt.getNodeType(), forward);
		JPNode params = n.findDirectChild(PARAMETER_LIST);
		// A function with a body looks in s for an earlier forward declaration of the same name in
		// any case; when one is found it leaves the scope, and a body without a parameter list
		// takes the forward one's list. The forward must come first in tree order.
		Routine fwd = t != FUNCTION || forward ? null
				: s.getRoutines().stream().filter(f -> f.isForwardDeclaration() && f.getName().equalsIgnoreCase(name.getText())).findFirst().orElse(null);
		if (fwd != null) {
			r.setForwardDeclaration(fwd);
			s.remove(fwd);
			if (params == null)
				params = fwd.getDefineNode().findDirectChild(PARAMETER_LIST);
		}
		add(r, n);
		n.setSymbol(r);
		// The routine scope is returned, so define() walks the body in it, and also stored on the
		// routine.
		TreeParserSymbolScope in = new TreeParserSymbolScope(s, new Block(n), r);
		r.setRoutineScope(in);
		parameters(params, in, r);
		return in;
	}

	private void parameters(JPNode list, TreeParserSymbolScope s, Routine r) {
		if (list != null)
			for (JPNode p : list.getDirectChildren(PARAMETER_ITEM))
				parameter(p, s, r);
	}

	/**
	 * A PARAMETER_ITEM of a parameter list or a DEFINE PARAMETER statement: [mode] name AS type | BUFFER name FOR
	 * table | TABLE [FOR] table | TABLE-HANDLE name | DATASET [FOR] name | DATASET-HANDLE name.
	 */
	private void parameter(JPNode p, TreeParserSymbolScope s, Routine r) {
		// Children before the name decide: OUTPUT, INPUT-OUTPUT or RETURN set the mode (INPUT by
		// default) and the first BUFFER, TABLE or DATASET keyword sets the kind.
		ParameterMode mode = ParameterMode.INPUT;
		ABLNodeType kind = null;
		for (JPNode c : p.getDirectChildren()) {
			ABLNodeType t = c.getNodeType();
			if (t == ID || t == RECORD_NAME)
				break;
			if (t == OUTPUT || t == INPUTOUTPUT || t == RETURN)
				mode = t == OUTPUT ? ParameterMode.OUTPUT : t == RETURN ? ParameterMode.RETURN : ParameterMode.INPUT_OUTPUT;
			else if (kind == null && (t == BUFFER || t == TABLE || t == DATASET))
				kind = t;
		}
		JPNode id = p.findDirectChild(ID);
		JPNode rec = p.findDirectChild(RECORD_NAME);
		Symbol y;
		String name;
		DataType d;
		int extent = 0;
		if (kind == TABLE || kind == BUFFER) {
			TableBuffer b = record(rec, s);
			// A TABLE parameter is named after its table and its symbol is that table's buffer; a
			// named BUFFER parameter gets a new buffer of the table in s, mode BUFFER, and its ID
			// points to it.
			name = kind == TABLE || id == null ? rec == null ? "" : rec.getText() : id.getText();
			y = kind == TABLE || b == null || id == null ? b : add(new TableBuffer(id.getText(), id, s, b.getTable(), false), p);
			if (kind == BUFFER) {
				mode = ParameterMode.BUFFER;
				if (y != null && id != null)
					id.setSymbol(y);
			}
			// The data type is the kind keyword itself, TABLE or BUFFER.
			d = DataType.get(kind.getText());
		} else if (kind == DATASET) {
			name = id == null ? "" : id.getText();
			// A DATASET parameter refers to a dataset already defined in the scopes; if none is
			// found the symbol is null but the parameter is still listed.
			y = s.lookupDataset(name);
			d = DataType.get("DATASET");
		} else if (id != null) {
			Variable v = variable(p, id, s, Variable.Type.PARAMETER);
			// A plain parameter without any mode keyword before its name gets INPUT as modifier,
			// since add() records only keywords written there.
			if (mode == ParameterMode.INPUT && v.getModifiers().isEmpty())
				v.getModifiers().add(Modifier.INPUT);
			y = v;
			name = v.getName();
			d = v.getDataType();
			extent = v.getExtent();
		} else
			return;
		// A parameter with no ID and none of the kinds above was ignored; with a null routine,
		// such as an accessor's, only the symbol is defined and nothing is listed.
		if (r != null)
			r.getParameters().add(new Parameter(p, y, r.getParameters().size(), name, extent, mode, d));
	}

	/** The type of the AS or LIKE clause from that node on (to the next FIELD or INDEX), else of TABLE-HANDLE... */
	private DataType dataType(JPNode from, TreeParserSymbolScope s) {
		// Stops at FIELD or INDEX so that, in a temp-table definition, one field's clauses are not
		// read for the next.
		for (JPNode c = from; c != null && c.getNodeType() != FIELD && c.getNodeType() != INDEX; c = c.getNextSibling()) {
			JPNode x = c.getNextSibling();
			switch (c.getNodeType()) {
			case AS:
				// AS CLASS type passes over the CLASS keyword.
				return x == null ? DataType.UNKNOWN : typeOf(x.getNodeType() == CLASS ? x.getNextSibling() : x);
			case LIKE:
				// LIKE resolves its FIELD_REF name as an expression would: a variable gives its
				// type, a field its schema type, anything else UNKNOWN.
				Symbol y = x instanceof FieldRefNode f && f.findDirectChild(ID) != null ? symbolOf(f.findDirectChild(ID).getText(), s) : null;
				return y instanceof Variable v ? v.getDataType() : y instanceof FieldBuffer b ? dataType(b.getField()) : DataType.UNKNOWN;
			// TABLE-HANDLE and DATASET-HANDLE take the handle keyword as type.
			case TABLEHANDLE, DATASETHANDLE:
				return DataType.get(c.getNodeType().getText());
			default:
			}
		}
		return DataType.UNKNOWN;
	}

	/** The type named by a type keyword or TYPE_NAME. */
	private static DataType typeOf(JPNode t) {
		// A TYPE_NAME becomes a class type by qualified name; any other node's text names a
		// built-in type.
		return t == null ? DataType.UNKNOWN : t instanceof TypeNameNode n ? new DataType(n.getQualName()) : DataType.get(t.getText());
	}

	private static DataType dataType(IField f) {
		// A field type that is not a DataType is looked up by its string form.
		return f.getDataType() instanceof DataType d ? d : DataType.get(String.valueOf(f.getDataType()));
	}

	/** The EXTENT clause from that node on: its number, -1 without one, 0 without EXTENT. */
	private static int extent(JPNode from) {
		// EXTENT 5 gives 5, EXTENT with nothing after it -1, and no EXTENT before the next FIELD
		// or INDEX 0.
		for (JPNode c = from; c != null && c.getNodeType() != FIELD && c.getNodeType() != INDEX; c = c.getNextSibling())
			if (c.getNodeType() == EXTENT)
				return c.getNextSibling() == null ? -1 : number(c.getNextSibling());
		return 0;
	}

	private static int number(JPNode n) {
		// A CONSTANT_REF holds the literal as its first child; text that is not an int gives -1,
		// the same as indeterminate.
		JPNode c = n.getNodeType() == CONSTANT_REF ? n.getFirstChild() : n;
		try {
			return Integer.parseInt(c.getText());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static JPNode next(JPNode n) {
		return n == null ? null : n.getNextSibling();
	}

	// ---- pass two: references

	private void resolve(JPNode n, TreeParserSymbolScope s) {
		// The scope pass one recorded for this node, else the parent's; children are resolved
		// before the node itself.
		TreeParserSymbolScope in = scopes.getOrDefault(n, s);
		for (JPNode c : n.getDirectChildren())
			resolve(c, in);
		switch (n.getNodeType()) {
		case RECORD_NAME:
			// Record names already linked in pass one (buffer tables, dataset members, LIKE
			// tables, parameters) are not moved in the used list.
			if (n.getSymbol() == null) {
				TableBuffer b = record(n, in);
				if (b != null) {
					LinkedList<TableBuffer> l = used.computeIfAbsent(in, k -> new LinkedList<>());
					// Moving the buffer to the front makes the latest one win when several used
					// buffers share a field name: after references to a then b, an unqualified
					// field of both resolves to b.
					l.remove(b);
					l.addFirst(b);
				}
			}
			break;
		case FIELD_REF:
			if (n instanceof FieldRefNode f)
				fieldRef(f, in);
			break;
		case USER_FUNC, LOCAL_METHOD_REF:
			int args = n.getDirectChildren(PARAMETER_ITEM).size();
			ABLNodeType t = n.getNodeType() == USER_FUNC ? FUNCTION : METHOD;
			// Among routines of the matching kind (FUNCTION for USER_FUNC, METHOD for a local
			// method call), the first one with as many parameters as the call's PARAMETER_ITEM
			// children is taken, else the first of that name.
			List<Routine> l = in.lookupRoutines(n.getText()).stream().filter(r -> r.getNodeType() == t).toList();
			Routine r = l.stream().filter(x -> x.getParameters().size() == args).findFirst().orElse(l.isEmpty() ? null : l.get(0));
			if (r != null && n instanceof ExpressionNode e) {
				n.setSymbol(r);
				// The call takes the routine's return type.
				e.setDataType(new DataType(r.getReturnDataType()));
			}
			break;
		case FILENAME:
			// A RUN target is linked only to a procedure of the root scope whose name equals the
			// FILENAME text.
			if (n.getParent() != null && n.getParent().getNodeType() == RUN)
				rootScope.lookupRoutines(n.getText()).stream().filter(x -> x.getNodeType() == PROCEDURE).findFirst().ifPresent(n::setSymbol);
			break;
		case ATTRIBUTE_REF:
			JPNode o = n.getFirstChild();
			// THIS-OBJECT:name resolves name among the variables of the root scope, and the
			// reference is counted like any other read or write.
			Variable v = n instanceof AttributeReferenceNode a && o != null && o.getNodeType() == SYSTEM_HANDLE_REF && o.getFirstChild() != null
					&& o.getFirstChild().getNodeType() == THISOBJECT && a.getAttributeName() != null ? rootScope.lookupVariable(a.getAttributeName()) : null;
			if (v != null) {
				n.setSymbol(v);
				((ExpressionNode) n).setDataType(v.getDataType());
				v.getReadWriteReferences().add(new VariableReference(n));
			}
			break;
		case WIDGET_REF:
			JPNode w = n.findDirectChild(ID);
			// Links to any Widget symbol of that name in the scopes.
			if (w != null)
				n.setSymbol(in.lookup(Widget.class, w.getText(), x -> true));
			break;
		case ID:
			JPNode k = n.getPreviousSibling();
			// An ID right after one of the NAMED keywords is linked to a symbol of that name whose
			// node type equals the keyword's.
			if (n.getSymbol() == null && k != null && NAMED.contains(k.getNodeType()))
				n.setSymbol(in.lookup(Symbol.class, n.getText(), x -> x.getNodeType() == k.getNodeType()));
			break;
		default:
		}
	}

	private void fieldRef(FieldRefNode f, TreeParserSymbolScope s) {
		JPNode id = f.findDirectChild(ID);
		if (id == null)
			return;
		String name = id.getText();
		Symbol y = symbolOf(name, s);
		if (y == null) {
			JPNode p = f.getParent();
			// An unresolved name that is the first child of an attribute or method reference is
			// taken as a class name for a static member; type() may find none.
			if (f.getPreviousSibling() == null && p != null && (p.getNodeType() == ATTRIBUTE_REF || p.getNodeType() == METHOD_REF))
				f.setStaticReference(type(name));
			return;
		}
		f.setSymbol(y);
		// A subscripted reference is a single element, so it keeps no extent.
		boolean scalar = f.findDirectChild(ARRAY_SUBSCRIPT) != null;
		if (y instanceof Variable v) {
			v.getReadWriteReferences().add(new VariableReference(f));
			f.setDataType(v.getDataType());
			if (v.getExtent() != 0 && !scalar)
				f.setExtent(v.getExtent());
		} else if (y instanceof FieldBuffer b) {
			f.setDataType(dataType(b.getField()));
			if (b.getField() instanceof TempField t && t.extent != 0 && !scalar)
				f.setExtent(t.extent);
			// Marks an abbreviation: the symbol's name is longer than the part after the last dot,
			// so "cust.nam" for a field "name" is abbreviated.
			f.setAbbreviated(b.getName().length() > name.length() - name.lastIndexOf('.') - 1);
		}
	}

	/**
	 * What a name used in an expression is: variable, field of a used buffer, other symbol of the scopes (buffer,
	 * widget, event...), inherited member; buffer.field or db.table.field. Null if none.
	 */
	private Symbol symbolOf(String name, TreeParserSymbolScope s) {
		int dot = name.lastIndexOf('.');
		// A qualified name splits at the last dot: "cust.name" looks up buffer "cust",
		// "db.cust.name" buffer "db.cust", then the field in it. A leading dot does not qualify.
		if (dot > 0) {
			TableBuffer b = buffer(name.substring(0, dot), s);
			return b == null ? null : field(b, name.substring(dot + 1));
		}
		Symbol y = s.lookupVariable(name);
		// Unqualified names try in order: variables, fields of buffers used in this scope then
		// each enclosing one, other symbols of the scopes, inherited members, and last a buffer of
		// that name.
		for (TreeParserSymbolScope c = s; y == null && c != null; c = c.parent)
			for (TableBuffer b : used.containsKey(c) ? used.get(c) : List.<TableBuffer>of())
				if (y == null)
					y = field(b, name);
		if (y == null)
			y = s.lookup(Symbol.class, name, x -> true);
		if (y == null)
			y = inherited(name);
		return y != null ? y : buffer(name, s);
	}

	/** The field of that name in the buffer's table, or abbreviated in a database table; null if none. */
	private static FieldBuffer field(TableBuffer b, String name) {
		List<? extends IField> fields = b.getTable().getFields();
		// An exact name in any case wins; a database table also takes a unique prefix, so "na"
		// finds "name" unless another field starts with "na".
		IField f = fields.stream().filter(x -> x.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
		if (f == null && b.getTable().getTableType() == TableType.DB_TABLE) {
			List<? extends IField> l = fields.stream().filter(x -> x.getName().regionMatches(true, 0, name, 0, name.length())).toList();
			f = l.size() == 1 ? l.get(0) : null;
		}
		// Each call makes a new FieldBuffer; only fields written in a temp-table definition have a
		// defining node.
		return f == null ? null : new FieldBuffer(f instanceof TempField t ? t.node : null, b.getScope(), b, f);
	}

	/** A public or protected property or variable of a super class, as a variable without define node. */
	private Variable inherited(String name) {
		Function<String, ITypeInfo> types = root.getTypeInfoProvider();
		String k = name.toLowerCase(Locale.ROOT);
		// Results, misses included as null, are cached by lower-case name; without a super class
		// nothing is searched.
		if (inherited.containsKey(k) || root.getSuperClassName() == null)
			return inherited.get(k);
		Variable v = null;
		Set<String> seen = new HashSet<>();
		// Walks up the super class chain until a match; the seen set ends the walk at a type met
		// twice, so a cyclic chain stops.
		for (ITypeInfo t = types.apply(root.getSuperClassName()); v == null && t != null && seen.add(t.getTypeName());
				t = t.getParentTypeName() == null ? null : types.apply(t.getParentTypeName())) {
			IPropertyElement p = t.getProperties().stream().filter(e -> e.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
			IVariableElement e = p != null ? p.getVariable()
					: t.getVariables().stream().filter(x -> x.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
			// A property supplies its variable element for type and extent; private members are
			// skipped and the search goes on upward.
			if (e != null && (p != null ? !p.isPrivate() : !e.isPrivate()))
				v = new Variable(p != null ? p.getName() : e.getName(), null, rootScope, p != null ? Variable.Type.PROPERTY : Variable.Type.VARIABLE,
						e.getDataType(), e.getExtent(), null);
		}
		inherited.put(k, v);
		return v;
	}

	/** A class named as written, through the USING statements and Progress.Lang. */
	private ITypeInfo type(String name) {
		Function<String, ITypeInfo> types = root.getTypeInfoProvider();
		ITypeInfo t = types.apply(name);
		// A name found as written, or any dotted name, is not searched further.
		if (t != null || name.indexOf('.') >= 0)
			return t;
		if (usings == null)
			usings = root.queryStateHead(USING).stream().map(u -> u.getFirstChild() == null ? "" : u.getFirstChild().getText()).toList();
		for (String p : usings) {
			// A "pkg.*" USING tries pkg plus the name; a single-class USING matches when it ends
			// with "." and the name in any case, so USING a.b.Foo resolves Foo.
			t = p.endsWith(".*") ? types.apply(p.substring(0, p.length() - 1) + name)
					: p.toLowerCase(Locale.ROOT).endsWith("." + name.toLowerCase(Locale.ROOT)) ? types.apply(p) : null;
			if (t != null)
				return t;
		}
		// Progress.Lang is tried last.
		return types.apply("Progress.Lang." + name);
	}

	/** The buffer a RECORD_NAME names, set on it with its store type; null if unknown. */
	private TableBuffer record(JPNode n, TreeParserSymbolScope s) {
		TableBuffer b = n == null ? null : buffer(n.getText(), s);
		if (b != null && n instanceof RecordNameNode r) {
			r.setSymbol(b);
			// The store type follows the table type: database, temp-table or work-table.
			r.setStoreType(switch (b.getTable().getTableType()) {
			case DB_TABLE -> ST_DBTABLE;
			case TEMP_TABLE -> ST_TTABLE;
			case WORK_TABLE -> ST_WTABLE;
			});
		}
		return b;
	}

	/** A named buffer or temp-table of the scopes, else the default buffer of a schema table ("table", "db.table"). */
	private TableBuffer buffer(String name, TreeParserSymbolScope s) {
		// A buffer of the scopes wins; only without one is the schema asked.
		TableBuffer b = s.lookupBuffer(name);
		ISchema schema = b == null ? unit.getEnvironment().getSchema() : null;
		ITable t = schema == null ? null : schema.lookupTable(name);
		if (t == null)
			return b;
		IDatabase db = t.getDatabase();
		// Default buffers are shared for the run by key "db.table" with the table name
		// lower-cased, so every reference to one schema table gets the same buffer in the root
		// scope.
		return schemaBuffers.computeIfAbsent((db == null ? "" : db.getName() + ".") + t.getName().toLowerCase(Locale.ROOT),
				k -> new TableBuffer(t.getName(), null, rootScope, t, true));
	}

	// ---- XREF

	/** SEARCH (Object-context: index name [WHOLE-INDEX]) and SORT-ACCESS (field) on the record names of their line. */
	private void xref(CrossReference x) {
		// Only record names that got a buffer are candidates.
		List<RecordNameNode> records = root.query(RECORD_NAME).stream().map(RecordNameNode.class::cast).filter(RecordNameNode::hasTableBuffer).toList();
		for (CrossReference.Source src : x.getSource()) {
			// Each XREF source maps to the unit's file index by path; references of files that map
			// to none are skipped.
			int file = fileIndex(src.getFileName());
			for (CrossReference.Source.Reference r : src.getReference()) {
				if (file < 0 || r.getRefType() != ReferenceType.SEARCH && r.getRefType() != ReferenceType.SORT_ACCESS)
					continue;
				// A record name matches on the same file index and line and on the buffer's full
				// target name or its table name, ignoring case; the first match gets the data.
				RecordNameNode n = records.stream().filter(c -> c.getFileIndex() == file && c.getLine() == r.getLineNum()
						&& (c.getTableBuffer().getTargetFullName().equalsIgnoreCase(r.getObjectIdentifier())
								|| c.getTableBuffer().getTable().getName().equalsIgnoreCase(r.getObjectIdentifier())))
						.findFirst().orElse(null);
				// The index name is the first word of the object context and the flag tells
				// whether WHOLE-INDEX appears in it; an empty context adds no search index.
				String ctx = r.getObjectContext() == null ? "" : r.getObjectContext().trim();
				if (n != null && r.getRefType() == ReferenceType.SORT_ACCESS)
					n.getSortAccess().add(ctx);
				else if (n != null && !ctx.isEmpty())
					n.getSearchIndexes().add(new Pair<>(ctx.split("\\s+")[0], ctx.toUpperCase(Locale.ROOT).contains("WHOLE-INDEX")));
			}
		}
	}

	private int fileIndex(String name) {
		// Backslashes become slashes on both sides, and either path may be a suffix of the other:
		// "inc/x.i" matches "/src/inc/x.i".
		String a = name.replace('\\', '/');
		// Runs until getIncludeFileName gives null past the last file.
		for (int i = 0; unit.getIncludeFileName(i) != null; i++) {
			String f = unit.getIncludeFileName(i).replace('\\', '/');
			if (f.equals(a) || f.endsWith("/" + a) || a.endsWith("/" + f))
				return i;
		}
		return -1;
	}

	// ---- temp-tables

	private static class TempTable implements ITable {
		final String name;
		final TableType type;
		/**
		 * Mutable: LIKE and FIELD clauses add to and remove from it while the definition is read.
		 */
		final List<TempField> fields = new ArrayList<>();

		TempTable(String name, TableType type) {
			this.name = name;
			this.type = type;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public IDatabase getDatabase() {
			return null;
		}

		@Override
		public TableType getTableType() {
			return type;
		}

		@Override
		public List<TempField> getFields() {
			return fields;
		}
	}

	private static class TempField implements IField {
		final TempTable table;
		final String name;
		final DataType dataType;
		final int extent;
		/**
		 * The FIELD name node for fields written in the definition, null for fields copied by
		 * LIKE.
		 */
		final JPNode node;

		TempField(TempTable table, String name, DataType dataType, int extent, JPNode node) {
			this.table = table;
			this.name = name;
			this.dataType = dataType;
			this.extent = extent;
			this.node = node;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public ITable getTable() {
			return table;
		}

		@Override
		public DataType getDataType() {
			return dataType;
		}
	}
}
