// Stand-in for the OpenEdge runtime (_progres): what the compiler puts in the rcode and the cross-reference, read from the parser's node tree.
package openedge.standin;

import static org.quavirex.core.ABLNodeType.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.nodetypes.AbstractMethodCallNode;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.core.schema.ISchema;
import org.quavirex.core.schema.ITable;
import org.quavirex.macrolevel.IncludeRef;
import org.quavirex.treeparser.ParseUnit;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IParameter;
import eu.dalderix.pct.elements.ParameterMode;
import eu.dalderix.pct.elements.fixed.AccessibleElement;
import eu.dalderix.pct.elements.fixed.ConstructorElement;
import eu.dalderix.pct.elements.fixed.EventElement;
import eu.dalderix.pct.elements.fixed.MethodElement;
import eu.dalderix.pct.elements.fixed.Parameter;
import eu.dalderix.pct.elements.fixed.PropertyElement;
import eu.dalderix.pct.elements.fixed.TypeInfo;
import eu.dalderix.pct.elements.fixed.VariableElement;
import eu.dalderix.pct.elements.v11.BufferElement;
import eu.dalderix.pct.elements.v11.IndexElement;
import eu.dalderix.pct.elements.v11.TableElement;
import eu.dalderix.pct.elements.v12.DatasetElement;

/**
 * The type info of a class, interface or enum (members with access, data types and parameters; temp-tables, buffers and
 * datasets), the main block of a procedure (its parameters), the classes, methods ("Type:name") and properties the unit
 * uses, and its cross-reference (CLASS, INHERITS, IMPLEMENTS, NEW, INVOKE, RUN, SEARCH, CREATE, DELETE, INCLUDE,
 * definitions).
 */
final class TreeInfo {
	/** A cross-reference entry; file is a file index of the unit. */
	record Ref(int file, int line, String type, String id, String context, String temp) {
	}

	final String className;
	TypeInfo typeInfo;
	MethodElement mainBlock;
	final Set<String> classes = new LinkedHashSet<>(), methods = new LinkedHashSet<>(), properties = new LinkedHashSet<>();
	final List<Ref> refs = new ArrayList<>();
	private final ISchema schema;
	private final Map<String, String> buffers = new HashMap<>(), varTypes = new HashMap<>(), typeNames = new HashMap<>();
	private final Set<String> tempTables = new HashSet<>();
	private String parent;

	TreeInfo(ParseUnit pu, ISchema schema, String mainName) {
		this.schema = schema;
		JPNode root = pu.getTopNode();
		className = pu.getClassName();
		JPNode unit = root.query2(n -> n.isStatement() && (n.getNodeType() == CLASS || n.getNodeType() == INTERFACE
				|| n.getNodeType() == ENUM) && n.getParent() == root).stream().findFirst().orElse(null);
		for (JPNode n : root.query2(n -> true))
			scan(n);
		if (unit != null)
			typeInfo(unit);
		else
			mainBlock = new MethodElement(mainName, false, DataType.get("VOID"),
					root.getDirectChildren(DEFINE).stream().filter(s -> s.asIStatement().getNodeType2() == PARAMETER)
							.map(s -> param(s, 0)).toArray(IParameter[]::new));
		refs.add(new Ref(0, 1, "COMPILE", pu.getIncludeFileName(0), "", ""));
		includes(pu, pu.getMacroGraph());
		for (JPNode n : root.query2(n -> true))
			reference(n);
	}

	private static String lc(String s) {
		return s.toLowerCase(Locale.ROOT);
	}

	/** Pre-pass: buffers, temp-tables, variables of a class type, type names as written. */
	private void scan(JPNode n) {
		if (n instanceof TypeNameNode t) {
			typeNames.put(lc(t.getText()), t.getQualName());
			JPNode as = n.getPreviousSibling();
			if (as != null && as.getNodeType() == CLASS)
				as = as.getPreviousSibling();
			if (as != null && as.getNodeType() == AS && as.getPreviousSibling() != null)
				varTypes.put(lc(as.getPreviousSibling().getText()), t.getQualName());
		} else if (n.isStatement() && n.getNodeType() == DEFINE) {
			ABLNodeType t2 = n.asIStatement().getNodeType2();
			JPNode name = after(n, t2);
			if (name != null && (t2 == TEMPTABLE || t2 == WORKTABLE))
				tempTables.add(lc(name.getText()));
			JPNode table = n.findDirectChild(RECORD_NAME);
			if (name != null && t2 == BUFFER && table != null)
				buffers.put(lc(name.getText()), table.getText());
		}
	}

	/** The direct child after the first one of that type. */
	private static JPNode after(JPNode n, ABLNodeType type) {
		JPNode c = n.findDirectChild(type);
		return c == null ? null : c.getNextSibling();
	}

	private void includes(ParseUnit pu, IncludeRef ref) {
		if (ref != null)
			for (IncludeRef c : ref.getIncludeChildren()) {
				refs.add(new Ref(ref.getFileIndex(), c.getLine(), "INCLUDE", c.getFileRefName(), pu.getIncludeFileName(c.getFileIndex()), ""));
				includes(pu, c);
			}
	}

	private void typeInfo(JPNode unit) {
		ABLNodeType kind = unit.getNodeType();
		List<String> interfaces = new ArrayList<>();
		JPNode list = unit.findDirectChild(kind == CLASS ? IMPLEMENTS : INHERITS);
		if (list != null)
			list.getDirectChildren(TYPE_NAME).forEach(t -> interfaces.add(((TypeNameNode) t).getQualName()));
		JPNode inh = kind == CLASS ? unit.findDirectChild(INHERITS) : null;
		parent = kind == INTERFACE ? null : kind == ENUM ? (unit.findDirectChild(FLAGS) != null ? "Progress.Lang.FlagsEnum" : "Progress.Lang.Enum")
				: inh != null ? ((TypeNameNode) inh.getFirstChild()).getQualName() : "Progress.Lang.Object";
		typeInfo = new TypeInfo(className, kind == INTERFACE, unit.findDirectChild(ABSTRACT) != null, parent, "", interfaces.toArray(String[]::new));
		typeInfo.addFlags((kind == ENUM || unit.findDirectChild(FINAL) != null ? TypeInfo.FINAL : 0)
				| (unit.findDirectChild(SERIALIZABLE) != null ? TypeInfo.SERIALIZABLE : 0)
				| (unit.findDirectChild(USEWIDGETPOOL) != null ? TypeInfo.USE_WIDGET_POOL : 0));
		int defaultAccess = kind == INTERFACE ? AccessibleElement.PUBLIC : 0;
		for (JPNode s : unit.query2(n -> n.isStatement() && (n.getParent() == unit || n.getParent().getParent() == unit)))
			if (s != unit)
				try {
					member(s, defaultAccess);
				} catch (RuntimeException e) {
					// a member whose tree the stand-in can't read is left out
				}
	}

	private void member(JPNode s, int defaultAccess) {
		int mods = mods(s, defaultAccess);
		boolean stat = (mods & AccessibleElement.STATIC) != 0;
		switch (s.getNodeType()) {
		case METHOD -> {
			List<JPNode> k = s.getDirectChildren();
			int i = 0;
			while (i < k.size() && isModifier(k.get(i)))
				i++;
			if (k.get(i).getNodeType() == CLASS)
				i++;
			DataType ret = type(k.get(i++));
			int ext = 0;
			if (k.get(i).getNodeType() == EXTENT) {
				ext = k.get(++i).getNodeType() == NUMBER ? Integer.parseInt(k.get(i++).getText()) : -1;
			}
			typeInfo.addMethod((MethodElement) new MethodElement(k.get(i).getText(), stat, ret, params(s)).setExtent(ext)
					.setModifiers(access(mods, AccessibleElement.PUBLIC)));
		}
		case CONSTRUCTOR -> typeInfo.addMethod((MethodElement) new ConstructorElement(typeInfo.getSimpleName(), params(s))
				.setModifiers(access(mods, AccessibleElement.PUBLIC) | AccessibleElement.CONSTRUCTOR));
		case DESTRUCTOR -> typeInfo.addMethod((MethodElement) new MethodElement(typeInfo.getSimpleName(), false, DataType.get("VOID"),
				new IParameter[0]).setModifiers(AccessibleElement.PUBLIC | AccessibleElement.DESTRUCTOR));
		case DEFINE -> {
			ABLNodeType t2 = s.asIStatement().getNodeType2();
			JPNode name = after(s, t2);
			if (t2 == VARIABLE)
				typeInfo.addVariable((VariableElement) new VariableElement(name.getText(), stat, typeAfterAs(s)).setExtent(extent(s))
						.setModifiers(access(mods, AccessibleElement.PRIVATE)));
			else if (t2 == PROPERTY) {
				DataType dt = typeAfterAs(s);
				JPNode get = s.findDirectChild(GET), set = s.findDirectChild(SET);
				typeInfo.addProperty((PropertyElement) new PropertyElement(name.getText(), stat, dt)
						.setAccessors(get == null ? null : accessor(name.getText(), stat, dt, get, mods, new IParameter[0]),
								set == null ? null : accessor(name.getText(), stat, DataType.get("VOID"), set, mods,
										new IParameter[] { new Parameter(0, "arg", 0, ParameterMode.INPUT, dt) }))
						.setModifiers(access(mods, AccessibleElement.PUBLIC)));
			} else if (t2 == EVENT) {
				JPNode del = s.findDirectChild(DELEGATE);
				JPNode dt = del == null ? null : del.getNextSibling().getNodeType() == CLASS ? del.getNextSibling().getNextSibling() : del.getNextSibling();
				typeInfo.addEvent((EventElement) new EventElement(name.getText(), dt == null ? null : type(dt).toString(), DataType.get("VOID"), params(s))
						.setModifiers(access(mods, AccessibleElement.PUBLIC)));
			} else if (t2 == ENUM)
				enumMembers(s);
			else if (t2 == TEMPTABLE)
				typeInfo.addTable(table(s, name.getText(), access(mods, AccessibleElement.PRIVATE)));
			else if (t2 == BUFFER) {
				String tbl = s.findDirectChild(RECORD_NAME).getText();
				ITable db = tempTables.contains(lc(tbl)) || schema == null ? null : schema.lookupTable(tbl);
				typeInfo.addBuffer(new BufferElement(name.getText(), access(mods, AccessibleElement.PRIVATE), db == null ? "" : db.getDatabase().getName(),
						db == null ? tbl : db.getName()));
			} else if (t2 == DATASET)
				typeInfo.addDataset(dataset(s, name.getText(), access(mods, AccessibleElement.PRIVATE)));
		}
		default -> {
		}
		}
	}

	/** DEFINE TEMP-TABLE: NO-UNDO, BEFORE-TABLE, serialization, FIELD name AS type [EXTENT n], INDEX name [UNIQUE] [PRIMARY] [WORD-INDEX] {field [DESCENDING]}. */
	private static TableElement table(JPNode s, String name, int mods) {
		List<VariableElement> fields = new ArrayList<>();
		List<IndexElement> indexes = new ArrayList<>();
		for (JPNode k : s.getDirectChildren())
			if (k.getNodeType() == FIELD || k.getNodeType() == INDEX) {
				List<JPNode> p = segment(k, FIELD, INDEX, PERIOD);
				DataType dt = DataType.UNKNOWN;
				int ext = 0, flags = 0;
				List<IndexElement.Component> comps = new ArrayList<>();
				for (JPNode c : p.subList(1, p.size())) {
					JPNode x = c.getNextSibling();
					if (c.getNodeType() == AS)
						dt = type(x.getNodeType() == CLASS ? x.getNextSibling() : x);
					else if (c.getNodeType() == EXTENT)
						ext = x.getNodeType() == NUMBER ? Integer.parseInt(x.getText()) : -1;
					else if (c.getNodeType() == ID)
						comps.add(new IndexElement.Component(c.getText(), x.getNodeType() != DESCENDING));
					flags |= c.getNodeType() == PRIMARY ? IndexElement.PRIMARY : c.getNodeType() == UNIQUE ? IndexElement.UNIQUE
							: c.getNodeType() == WORDINDEX ? IndexElement.WORD : 0;
				}
				if (k.getNodeType() == FIELD)
					fields.add(new VariableElement(p.get(0).getText(), false, dt).setExtent(ext));
				else
					indexes.add(new IndexElement(p.get(0).getText(), flags, comps.toArray(IndexElement.Component[]::new)));
			}
		JPNode before = after(s, BEFORETABLE);
		return new TableElement(name, mods | (s.findDirectChild(NOUNDO) != null ? TableElement.NO_UNDO : 0)
				| (s.findDirectChild(SERIALIZABLE) != null ? TableElement.SERIALIZABLE : 0)
				| (s.findDirectChild(NONSERIALIZABLE) != null ? TableElement.NON_SERIALIZABLE : 0), before == null ? "" : before.getText(),
				fields.toArray(VariableElement[]::new), indexes.toArray(IndexElement[]::new));
	}

	/** DEFINE DATASET: the buffers after FOR; per DATA-RELATION its parent and child buffers and RELATION-FIELDS pairs. */
	private static DatasetElement dataset(JPNode s, String name, int mods) {
		List<DatasetElement.Relation> relations = new ArrayList<>();
		for (JPNode r : s.getDirectChildren(DATARELATION)) {
			List<JPNode> p = segment(r, DATARELATION, PARENTIDRELATION, PERIOD);
			relations.add(new DatasetElement.Relation(records(p).get(0), records(p).get(1), p.stream().filter(c -> c.getNodeType() == FIELD_REF)
					.map(c -> c.getFirstChild().getText()).collect(Collectors.joining(","))));
		}
		return new DatasetElement(name, mods, records(segment(s.findDirectChild(FOR), DATARELATION, PARENTIDRELATION, PERIOD)).toArray(String[]::new),
				relations.toArray(DatasetElement.Relation[]::new));
	}

	/** The siblings after n, up to the first one of the stop types. */
	private static List<JPNode> segment(JPNode n, ABLNodeType... stops) {
		List<JPNode> l = new ArrayList<>();
		for (JPNode c = n.getNextSibling(); c != null && !List.of(stops).contains(c.getNodeType()); c = c.getNextSibling())
			l.add(c);
		return l;
	}

	private static List<String> records(List<JPNode> nodes) {
		return nodes.stream().filter(c -> c.getNodeType() == RECORD_NAME).map(JPNode::getText).toList();
	}

	private static MethodElement accessor(String name, boolean stat, DataType dt, JPNode kw, int mods, IParameter[] params) {
		JPNode prev = kw.getPreviousSibling();
		int m = prev == null ? 0 : switch (prev.getNodeType()) {
		case PUBLIC -> AccessibleElement.PUBLIC;
		case PROTECTED -> AccessibleElement.PROTECTED;
		case PRIVATE -> AccessibleElement.PRIVATE;
		default -> 0;
		};
		return (MethodElement) new MethodElement(name, stat, dt, params).setModifiers(m != 0 ? m | (mods & AccessibleElement.STATIC)
				: access(mods, AccessibleElement.PUBLIC));
	}

	/** DEFINE ENUM a [= value] b ...: values count up from 0, or double from 1 for a FLAGS enum; a value may be a list of members. */
	private void enumMembers(JPNode s) {
		boolean flags = typeInfo.getParentTypeName().endsWith("FlagsEnum");
		Map<String, Long> values = new LinkedHashMap<>();
		String member = null;
		long next = flags ? 1 : 0;
		boolean cont = false;
		for (JPNode c : s.getDirectChildren()) {
			if (c.getNodeType() == TYPE_NAME && !cont) {
				member = c.getText();
				values.put(member, next);
			} else if (member != null && (c.getNodeType() == CONSTANT_REF || c.getNodeType() == FIELD_REF || c.getNodeType() == TYPE_NAME)) {
				String v = c.firstNaturalChild().getText();
				long val = v.matches("-?\\d+") ? Long.parseLong(v) : values.getOrDefault(v, 0L);
				values.put(member, cont ? values.get(member) | val : val);
			}
			if (c.getNodeType() == EQUAL)
				values.put(member, 0L);
			cont = c.getNodeType() == COMMA;
			if (member != null && c.getNodeType() != EQUAL && !cont)
				next = flags ? Math.max(next, Long.highestOneBit(Math.max(values.get(member), 1)) << 1) : values.get(member) + 1;
		}
		values.forEach((n, v) -> typeInfo.addProperty((PropertyElement) new PropertyElement(n, true, new DataType(className)).setEnumValue(v)
				.setModifiers(AccessibleElement.PUBLIC | AccessibleElement.STATIC)));
	}

	private static boolean isModifier(JPNode n) {
		return switch (n.getNodeType()) {
		case PUBLIC, PROTECTED, PRIVATE, PACKAGEPRIVATE, PACKAGEPROTECTED, STATIC, ABSTRACT, FINAL, OVERRIDE, SERIALIZABLE, NONSERIALIZABLE -> true;
		default -> false;
		};
	}

	/** Modifier bits of the statement's own head (before its name); an access of 0 becomes defaultAccess. */
	private static int mods(JPNode s, int defaultAccess) {
		int m = 0;
		for (JPNode c : s.getDirectChildren()) {
			if (!isModifier(c))
				break;
			m |= switch (c.getNodeType()) {
			case PUBLIC -> AccessibleElement.PUBLIC;
			case PROTECTED -> AccessibleElement.PROTECTED;
			case PRIVATE -> AccessibleElement.PRIVATE;
			case PACKAGEPRIVATE -> AccessibleElement.PACKAGE_PRIVATE;
			case PACKAGEPROTECTED -> AccessibleElement.PACKAGE_PROTECTED;
			case STATIC -> AccessibleElement.STATIC;
			case ABSTRACT -> AccessibleElement.ABSTRACT;
			case FINAL -> AccessibleElement.FINAL;
			default -> 0;
			};
		}
		return access(m, defaultAccess);
	}

	private static int access(int mods, int dflt) {
		return (mods & 31) == 0 ? mods | dflt : mods;
	}

	private static DataType type(JPNode n) {
		return n instanceof TypeNameNode t ? new DataType(t.getQualName()) : DataType.get(n.getText());
	}

	/** The type after AS (AS CLASS x too); UNKNOWN for LIKE or none. */
	private static DataType typeAfterAs(JPNode n) {
		JPNode t = after(n, AS);
		if (t != null && t.getNodeType() == CLASS)
			t = t.getNextSibling();
		return t == null ? DataType.UNKNOWN : type(t);
	}

	/** 0 without EXTENT, -1 for an indeterminate one. */
	private static int extent(JPNode n) {
		JPNode e = after(n, EXTENT);
		return n.findDirectChild(EXTENT) == null ? 0 : e != null && e.getNodeType() == NUMBER ? Integer.parseInt(e.getText()) : -1;
	}

	private static IParameter[] params(JPNode s) {
		JPNode list = s.findDirectChild(PARAMETER_LIST);
		if (list == null)
			return new IParameter[0];
		List<JPNode> items = list.getDirectChildren(PARAMETER_ITEM);
		IParameter[] p = new IParameter[items.size()];
		for (int i = 0; i < p.length; i++)
			p[i] = param(items.get(i), i);
		return p;
	}

	/** A PARAMETER_ITEM or DEFINE PARAMETER: [mode] name AS type [EXTENT n], or [mode] TABLE [FOR] tt, BUFFER b FOR t... */
	private static Parameter param(JPNode n, int pos) {
		List<JPNode> k = n.getDirectChildren();
		int i = 0;
		ParameterMode mode = switch (k.get(0).getNodeType()) {
		case OUTPUT -> ParameterMode.OUTPUT;
		case INPUTOUTPUT -> ParameterMode.INPUT_OUTPUT;
		case RETURN -> ParameterMode.RETURN;
		default -> ParameterMode.INPUT;
		};
		if (k.get(0).getNodeType() == OUTPUT || k.get(0).getNodeType() == INPUTOUTPUT || k.get(0).getNodeType() == RETURN
				|| k.get(0).getNodeType() == INPUT)
			i++;
		if (k.get(i).getNodeType() == PARAMETER)
			i++;
		JPNode as = n.findDirectChild(AS) != null ? n.findDirectChild(AS) : n.findDirectChild(LIKE);
		if (as != null)
			return new Parameter(pos, as.getPreviousSibling().getText(), extent(n), mode,
					as.getNodeType() == AS ? typeAfterAs(n) : DataType.UNKNOWN);
		JPNode kw = k.get(i), name = kw.getNextSibling();
		if (name != null && name.getNodeType() == FOR)
			name = name.getNextSibling();
		return new Parameter(pos, name == null ? "" : name.getText(), 0, kw.getNodeType() == BUFFER ? ParameterMode.BUFFER : mode,
				DataType.get(kw.getText()));
	}

	/** The class of an object expression, as far as a variable's declared type or a type name tells. */
	private String ownerType(AbstractMethodCallNode call, JPNode c) {
		if (call != null && call.getTypeInfo() != null)
			return call.getTypeInfo().getTypeName();
		if (c instanceof TypeNameNode t)
			return t.getQualName();
		if (c.getNodeType() == SYSTEM_HANDLE_REF)
			return c.getFirstChild().getNodeType() == THISOBJECT ? className : c.getFirstChild().getNodeType() == SUPER ? parent : null;
		if (c.getNodeType() != FIELD_REF || c.getFirstChild() == null)
			return null;
		String id = lc(c.getFirstChild().getText());
		return varTypes.containsKey(id) ? varTypes.get(id) : typeNames.containsKey(id) ? typeNames.get(id) : id.contains(".") ? c.getFirstChild().getText() : null;
	}

	private void reference(JPNode n) {
		JPNode p = n.getParent(), stmt = n.getStatement();
		int f = n.firstNaturalChild() == null ? 0 : n.firstNaturalChild().getFileIndex(), line = n.firstNaturalChild() == null ? 0
				: n.firstNaturalChild().getLine();
		if (n instanceof TypeNameNode t) {
			String q = t.getQualName();
			if (stmt != null && (stmt.getNodeType() == USING || stmt.getNodeType() == CONSTRUCTOR
					|| stmt.getNodeType() == DEFINE && stmt.asIStatement().getNodeType2() == ENUM))
				return;
			if (p == stmt && (p.getNodeType() == CLASS || p.getNodeType() == INTERFACE || p.getNodeType() == ENUM)) {
				refs.add(new Ref(f, line, "CLASS", q, "", ""));
				return;
			}
			String type = p.getNodeType() == INHERITS ? "INHERITS" : p.getNodeType() == IMPLEMENTS ? "IMPLEMENTS"
					: p.getNodeType() == NEW_TYPE_REF ? "NEW" : null;
			if (type != null)
				refs.add(new Ref(f, line, type, q, "", ""));
			if (!q.equals(className))
				classes.add(q);
		} else if (n instanceof MethodCallNode m) {
			String owner = ownerType(m, n.getFirstChild());
			if (owner != null) {
				methods.add(owner + ":" + m.getMethodName());
				refs.add(new Ref(f, line, "INVOKE", owner + ":" + m.getMethodName(), "", ""));
			}
		} else if (n instanceof AttributeReferenceNode a) {
			String owner = ownerType(null, n.getFirstChild());
			if (owner != null)
				properties.add(owner + ":" + a.getAttributeName());
		} else if (n.getNodeType() == RECORD_NAME && stmt != null) {
			ABLNodeType st = stmt.getNodeType();
			// The stub marks WHOLE-INDEX only when the statement has no WHERE or OF and never
			// names an index, whereas the real compiler chooses an index for each SEARCH, names
			// it, and reports WHOLE-INDEX whenever no index bracket can be used, which can happen
			// with a WHERE as well.
			String type = p.getNodeType() == CANFIND || st == FIND || st == FOR || st == OPEN || st == DO || st == REPEAT ? "SEARCH"
					: st == CREATE ? "CREATE" : st == DELETE ? "DELETE" : null;
			if (type == null || stmt == n)
				return;
			String name = buffers.getOrDefault(lc(n.getText()), n.getText());
			boolean temp = tempTables.contains(lc(name));
			ITable table = temp || schema == null ? null : schema.lookupTable(name);
			refs.add(new Ref(f, line, type, table != null ? table.getDatabase().getName() + "." + table.getName() : name,
					type.equals("SEARCH") && stmt.findDirectChild(WHERE) == null && stmt.findDirectChild(OF) == null ? "WHOLE-INDEX" : "",
					temp ? "T" : ""));
		} else if (n.isStatement() && n.getFirstChild() != null) {
			switch (n.getNodeType()) {
			case RUN -> {
				if (n.getFirstChild().getNodeType() == FILENAME)
					refs.add(new Ref(f, line, "RUN", n.getFirstChild().getText(), "", ""));
			}
			case PROCEDURE, FUNCTION -> refs.add(new Ref(f, line, n.getNodeType().name(), n.getFirstChild().getText(), "", ""));
			case METHOD -> refs.add(new Ref(f, line, "METHOD", className + ":" + n.query2(c -> c.getParent() == n && !isModifier(c)
					&& c.getNextSibling() != null && c.getNextSibling().getNodeType() == PARAMETER_LIST).stream().findFirst().map(JPNode::getText)
					.orElse(""), "", ""));
			case CONSTRUCTOR -> refs.add(new Ref(f, line, "CONSTRUCTOR", className, "", ""));
			case DEFINE -> {
				ABLNodeType t2 = n.asIStatement().getNodeType2();
				JPNode name = after(n, t2);
				if (name != null && (t2 == PROPERTY || t2 == EVENT || t2 == TEMPTABLE || t2 == DATASET))
					refs.add(new Ref(f, line, t2 == TEMPTABLE ? "TEMP-TABLE" : t2.name(), name.getText(), "", ""));
			}
			default -> {
			}
			}
		}
	}
}
