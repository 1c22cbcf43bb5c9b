package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.mapping.ExtendedDocumentSymbol;
import eu.dalderix.openedge.ls.mapping.ExtendedSymbolKind;
import eu.dalderix.openedge.ls.mapping.ExtendedSymbolTag;
import eu.dalderix.pct.elements.IAccessibleElement;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.DocumentSymbol;
import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.schema.TableType;
import org.quavirex.macrolevel.IncludeRef;
import org.quavirex.proparse.TextRange;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.TreeParserSymbolScope;
import org.quavirex.treeparser.symbols.Dataset;
import org.quavirex.treeparser.symbols.Event;
import org.quavirex.treeparser.symbols.ISymbol;
import org.quavirex.treeparser.symbols.Modifier;
import org.quavirex.treeparser.symbols.Query;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Stream;
import org.quavirex.treeparser.symbols.TableBuffer;
import org.quavirex.treeparser.symbols.Variable;
import org.quavirex.treeparser.symbols.Widget;
import org.quavirex.treeparser.symbols.widgets.Browse;
import org.quavirex.treeparser.symbols.widgets.Button;
import org.quavirex.treeparser.symbols.widgets.Frame;
import org.quavirex.treeparser.symbols.widgets.Image;
import org.quavirex.treeparser.symbols.widgets.Menu;
import org.quavirex.treeparser.symbols.widgets.MenuItem;
import org.quavirex.treeparser.symbols.widgets.Rectangle;
import org.quavirex.treeparser.symbols.widgets.Submenu;

/**
 * Stateful only through the URI cache; a fresh instance is meant for each parse unit and its build
 * context.
 */
public final class SymbolOutlineBuilder {

	/**
	 * Supplies typeInfo, which selects class or procedural mode, and through its own context gives
	 * file resolution and the method-signature display setting.
	 */
	@Nonnull
	private final BuildUnit context;

	/**
	 * May be null; buildSymbols then returns an empty outline.
	 */
	private final ParseUnit parseUnit;

	/**
	 * Maps a file index to the URI string of that file; index 0 and unresolvable files map to the
	 * empty string. Entries are never cleared, so a URI reflects resolution at its first lookup.
	 */
	private final Map<Integer, String> includeFileUriCache = new HashMap<>();

	/**
	 * The context must not be null and fails fast here; the parse unit is stored unchecked because
	 * buildSymbols handles null.
	 */
	public SymbolOutlineBuilder(@Nonnull BuildUnit context, ParseUnit parseUnit) {
		this.context = Objects.requireNonNull(context);
		this.parseUnit = parseUnit;
	}

	/**
	 * Returns an empty list when there is no parse unit, a syntax error or no root scope, so an
	 * outline is never built from a partial tree. The result always starts with include
	 * references, followed by either procedural symbols or a single type symbol.
	 */
	public List<ExtendedDocumentSymbol> buildSymbols() {
		if (this.parseUnit == null || this.parseUnit.hasSyntaxError() || this.parseUnit.getRootScope() == null)
			return List.of();

		var r = new ArrayList<ExtendedDocumentSymbol>();

		// Only top-level include references appear here; nested ones become their children in
		// includeSymbol.
		r.addAll(this.parseUnit.getMacroGraph().getIncludeChildren().stream().map(this::includeSymbol).toList());

		// No type info means a procedure file: root-scope symbols, then routines, then triggers,
		// each at top level.
		if (this.context.typeInfo == null) {
			r.addAll(scopeSymbols(this.parseUnit.getRootScope()));

			for (var routine : this.parseUnit.getRootScope().getRoutines()) {
				// Forward declaration first
				if (routine.getProgressType() == ABLNodeType.FUNCTION.getType()) {
					// Adding the prototype before the body keeps it above its implementation in
					// the outline; routineSymbol may return null for either, and each is added
					// only when present.
					var fwdDef = routine.getForwardDeclaration();
					if (fwdDef != null) {
						var fwdSym = routineSymbol(fwdDef);
						if (fwdSym != null)
							r.add(fwdSym);
					}
				}

				var s = routineSymbol(routine);
				if (s != null)
					r.add(s);
			}

			// Scopes owned by a routine were already listed through routineSymbol with their local
			// symbols; only scopes whose root block is an ON statement yield output below.
			for (var s : this.parseUnit.getRootScope().getChildScopes()) {
				var onFunc = new ArrayList<ExtendedDocumentSymbol>();
				if (s.getRoutine() != null)
					continue;
				var onNode = s.getRootBlock().getNode();
				if (onNode.getNodeType() == ABLNodeType.ON) {
					// An ON whose grandparent is a TRIGGERS node belongs to a widget's trigger
					// phrase and is left out, so only standalone ON statements become triggers.
					if (onNode.getParent() == null || onNode.getParent().getParent() == null
							|| onNode.getParent().getParent().getNodeType() != ABLNodeType.TRIGGERS) {
						// One trigger symbol is made per event list under the ON node, labelled
						// "ON <event> OF <widget>".
						var events = s.getRootBlock().getNode().query(ABLNodeType.EVENT_LIST);
						for (var e : events) {
							var t = new StringBuilder();
							t.append("ON ");
							t.append(e.getFirstChild().getText());
							t.append(" OF");
							t.append(" ");

							// The widget name is read from the node after the event list's second
							// following sibling: its own text if it has no children, otherwise the
							// text of its first child.
							if (e.getNextSibling().getNextSibling().getNextNode()
									.getFirstChild() == null) {
								t.append(e.getNextSibling().getNextSibling().getNextNode().getText());
							} else
								t.append(e.getNextSibling().getNextSibling().getNextNode().getFirstChild()
										.getText());

							// Range covers the whole ON statement; selection is the event list's
							// first natural child.
							var sym = new ExtendedDocumentSymbol(t.toString(), ExtendedSymbolKind.TRIGGER,
									nodeRange(e.getStatement()), nodeRange(e.firstNaturalChild()),
									e.getStatement().getFileIndex(), fileUri(e.getStatement().getFileIndex()));
							onFunc.add(sym);
						}
					}
				}
				if (!onFunc.isEmpty())
					r.addAll(onFunc);
			}
		} else {
			// The first statement node of kind CLASS, INTERFACE, ENUM or ANNOTATIONKW is taken as
			// the type declaration; a type unit is expected to contain one.
			var classNode = this.parseUnit.getTopNode().query2(n -> {
				if (n.isIStatement()
						&& (n.getNodeType() == ABLNodeType.CLASS || n.getNodeType() == ABLNodeType.INTERFACE
								|| n.getNodeType() == ABLNodeType.ENUM || n.getNodeType() == ABLNodeType.ANNOTATIONKW))
					return true;
				return false;
			}).get(0);
			var classNameNode = classNode.findDirectChild(ABLNodeType.TYPE_NAME);

			var extKind = ExtendedSymbolKind.CLASS;
			// Interfaces and annotations share the INTERFACE kind; enums get ENUM; anything else
			// stays CLASS.
			if (this.parseUnit.isInterface() || this.parseUnit.isAnnotation())
				extKind = ExtendedSymbolKind.INTERFACE;
			else if (this.parseUnit.isEnum())
				extKind = ExtendedSymbolKind.ENUM;

			var tags = EnumSet.noneOf(ExtendedSymbolTag.class);
			if (this.parseUnit.isAbstractClass())
				tags.add(ExtendedSymbolTag.ABSTRACT);

			// The label comes from the type info rather than the node text, and the children list
			// is created mutable so the member loops below can append to it.
			var classSymbol = new ExtendedDocumentSymbol(this.context.typeInfo.getTypeName(), extKind,
					nodeRange(classNode), nodeRange(classNameNode), classNode.getFileIndex(),
					fileUri(classNode.getFileIndex()));
			classSymbol.setDetail("");
			classSymbol.setChildren(new ArrayList<>());
			classSymbol.setTags(tags);
			r.add(classSymbol);

			var typeInfo = this.context.typeInfo;

			// Each member from the type info is matched by name in the root scope; members with no
			// scope entry or no define node are skipped, so only members defined in this parse
			// unit appear. Range is the defining statement, selection the define node.
			for (var prop : typeInfo.getProperties()) {
				Variable var = this.parseUnit.getRootScope().lookupVariable(prop.getName());
				if (var == null)
					continue;

				var defNode = var.getDefineNode();
				if (defNode == null)
					continue;

				var docSym = new ExtendedDocumentSymbol(prop.getName(), ExtendedSymbolKind.PROPERTY,
						nodeRange(defNode.getStatement()), nodeRange(defNode), defNode.getFileIndex(),
						fileUri(defNode.getFileIndex()));
				docSym.setMainFileRange(mainFileNodeRange(defNode));
				docSym.setDetail(": " + var.getDataType());
				docSym.setTags(accessModifierTags(prop));

				classSymbol.getChildren().add(docSym);
			}

			// Variables follow the property pattern but use the VARIABLE kind.
			for (var prop : typeInfo.getVariables()) {
				Variable var = this.parseUnit.getRootScope().lookupVariable(prop.getName());
				if (var == null)
					continue;

				var defNode = var.getDefineNode();
				if (defNode == null)
					continue;

				var docSym = new ExtendedDocumentSymbol(prop.getName(), ExtendedSymbolKind.VARIABLE,
						nodeRange(defNode.getStatement()), nodeRange(defNode), defNode.getFileIndex(),
						fileUri(defNode.getFileIndex()));
				docSym.setMainFileRange(mainFileNodeRange(defNode));
				docSym.setDetail(": " + var.getDataType());
				docSym.setTags(accessModifierTags(prop));

				classSymbol.getChildren().add(docSym);
			}

			for (var m : typeInfo.getMethods()) {
				var sig = m.getSignature();
				// The signature is cut just after its last ')' before lookup, e.g. "m(a,b)xyz"
				// becomes "m(a,b)"; with no ')' the index is -1 and the key is empty.
				var shortSig = sig.substring(0, sig.lastIndexOf(')') + 1);
				var routine = this.parseUnit.getRootScope().lookupRoutineBySignature(shortSig);
				if (routine == null)
					continue;

				var defNode = routine.getDefineNode();
				if (defNode == null)
					continue;

				// Unlike the other members, both range and selection are the define node, and the
				// label comes from the IDE signature in the style set by the settings.
				var docSym = new ExtendedDocumentSymbol(m.getIDESignature(this.context.context.settings.getMethodSignatureOption()),
						ExtendedSymbolKind.METHOD, nodeRange(defNode), nodeRange(defNode), defNode.getFileIndex(),
						fileUri(defNode.getFileIndex()));
				docSym.setMainFileRange(mainFileNodeRange(defNode));
				// accessModifierTags returns a new set, so adding constructor, destructor and
				// final tags here touches only this method.
				var methodTags = accessModifierTags(m);
				if (m.isConstructor())
					methodTags.add(ExtendedSymbolTag.CONSTRUCTOR);
				if (m.isDestructor())
					methodTags.add(ExtendedSymbolTag.DESTRUCTOR);
				if (m.isFinal())
					methodTags.add(ExtendedSymbolTag.FINAL);
				docSym.setTags(methodTags);

				// A method's local variables, datasets, widgets and similar symbols become its
				// children.
				if (routine.getRoutineScope() != null)
					docSym.setChildren(scopeSymbols(routine.getRoutineScope()));

				classSymbol.getChildren().add(docSym);
			}

			// Events, datasets, temp-tables and buffers below repeat the name-lookup pattern, each
			// with its own kind and access tags.
			for (var ev : typeInfo.getEvents()) {
				Event event = this.parseUnit.getRootScope().lookupEvent(ev.getName());
				if (event == null)
					continue;

				var defNode = event.getDefineNode();
				if (defNode == null)
					continue;

				var docSym = new ExtendedDocumentSymbol(ev.getName(), ExtendedSymbolKind.EVENT,
						nodeRange(defNode.getStatement()), nodeRange(defNode), defNode.getFileIndex(),
						fileUri(defNode.getFileIndex()));
				docSym.setTags(accessModifierTags(ev));
				docSym.setMainFileRange(mainFileNodeRange(defNode));

				classSymbol.getChildren().add(docSym);
			}

			for (var ds : typeInfo.getDatasets()) {
				var dataset = this.parseUnit.getRootScope().lookupDataset(ds.getName());
				if (dataset == null)
					continue;

				var defNode = dataset.getDefineNode();
				if (defNode == null)
					continue;

				var docSym = new ExtendedDocumentSymbol(ds.getName(), ExtendedSymbolKind.DATASET,
						nodeRange(defNode.getStatement()), nodeRange(defNode), defNode.getFileIndex(),
						fileUri(defNode.getFileIndex()));
				docSym.setMainFileRange(mainFileNodeRange(defNode));
				docSym.setTags(accessModifierTags(ds));

				classSymbol.getChildren().add(docSym);
			}

			for (var table : typeInfo.getTables()) {
				var t = this.parseUnit.getRootScope().lookupTempTable(table.getName());
				if (t == null)
					continue;

				var defNode = t.getDefineNode();
				if (defNode == null)
					continue;

				var docSym = new ExtendedDocumentSymbol(table.getName(), ExtendedSymbolKind.TEMP_TABLE,
						nodeRange(defNode.getStatement()), nodeRange(defNode), defNode.getFileIndex(),
						fileUri(defNode.getFileIndex()));
				docSym.setMainFileRange(mainFileNodeRange(defNode));
				docSym.setTags(accessModifierTags(table));

				classSymbol.getChildren().add(docSym);
			}

			for (var buffer : typeInfo.getBuffers()) {
				var b = this.parseUnit.getRootScope().lookupBuffer(buffer.getName());
				if (b == null)
					continue;

				var defNode = b.getDefineNode();
				if (defNode == null)
					continue;

				var docSym = new ExtendedDocumentSymbol(buffer.getName(), ExtendedSymbolKind.BUFFER,
						nodeRange(defNode.getStatement()), nodeRange(defNode), defNode.getFileIndex(),
						fileUri(defNode.getFileIndex()));
				docSym.setTags(accessModifierTags(buffer));
				docSym.setMainFileRange(mainFileNodeRange(defNode));

				classSymbol.getChildren().add(docSym);
			}
		}

		return r;
	}

	/**
	 * Drops symbols whose kind has no LSP mapping, include references unless showNamespaces is
	 * set, and symbols from include files unless showIncludes is set. A dropped parent drops its
	 * whole subtree. For include-file symbols that stay, range and selection both become the
	 * main-file range, so positions always point into the open document. Children are filtered
	 * with the same flags.
	 */
	public static List<DocumentSymbol> toDocumentSymbols(List<ExtendedDocumentSymbol> src, boolean showNamespaces,
			boolean showIncludes) {
		return src.stream().filter(s -> s.getKind().toSymbolKind() != null)
				.filter(s -> showNamespaces || s.getKind() != ExtendedSymbolKind.NAMESPACE)
				.filter(s -> showIncludes || s.getFileId() == 0).map(s -> {
					return new DocumentSymbol(s.getName(), s.getKind().toSymbolKind(),
							s.getFileId() == 0 ? s.getRange() : s.getMainFileRange(),
							s.getFileId() == 0 ? s.getSelectionRange() : s.getMainFileRange(), s.getDetail(),
							toDocumentSymbols(s.getChildren(), showNamespaces, showIncludes));
				}).toList();
	}

	/**
	 * Nested references get file id 1 so they count as include content, and their main-file range
	 * is the range of the enclosing reference passed in.
	 */
	private ExtendedDocumentSymbol includeChildSymbol(IncludeRef include, Range parentRange) {
		// Lines are shifted from 1-based to LSP's 0-based numbering; columns are used as given.
		Range currRange = new Range(new Position(include.getLine() - 1, include.getColumn()),
				new Position(include.getEndLine() - 1, include.getEndColumn()));
		var r = new ExtendedDocumentSymbol(include.getFileRefName(), ExtendedSymbolKind.NAMESPACE, currRange,
				currRange, 1, fileUri(include.getFileIndex()));
		r.setMainFileRange(parentRange);
		r.setChildren(include.getIncludeChildren().stream().map(e -> includeChildSymbol(e, currRange)).toList());
		return r;
	}

	/**
	 * A top-level reference gets file id 0, so it survives showIncludes being off (still subject
	 * to showNamespaces), and its own range serves as the main-file range.
	 */
	private ExtendedDocumentSymbol includeSymbol(IncludeRef include) {
		var currRange = new Range(new Position(include.getLine() - 1, include.getColumn()),
				new Position(include.getEndLine() - 1, include.getEndColumn()));
		var r = new ExtendedDocumentSymbol(include.getFileRefName(), ExtendedSymbolKind.NAMESPACE, currRange,
				currRange, 0, fileUri(include.getFileIndex()));
		r.setMainFileRange(currRange);
		r.setChildren(include.getIncludeChildren().stream().map(e -> includeChildSymbol(e, currRange)).toList());
		return r;
	}

	/**
	 * Each accessibility flag maps to one tag, and several may be set together; the returned
	 * EnumSet is new and mutable for callers to extend.
	 */
	private static Set<ExtendedSymbolTag> accessModifierTags(IAccessibleElement e) {
		var r = EnumSet.noneOf(ExtendedSymbolTag.class);
		if (e.isAbstract())
			r.add(ExtendedSymbolTag.ABSTRACT);
		if (e.isPackagePrivate())
			r.add(ExtendedSymbolTag.PACKAGE_PRIVATE);
		if (e.isPackageProtected())
			r.add(ExtendedSymbolTag.PACKAGE_PROTECTED);
		if (e.isPrivate())
			r.add(ExtendedSymbolTag.PRIVATE);
		if (e.isProtected())
			r.add(ExtendedSymbolTag.PROTECTED);
		if (e.isPublic())
			r.add(ExtendedSymbolTag.PUBLIC);
		if (e.isStatic())
			r.add(ExtendedSymbolTag.STATIC);
		return r;
	}

	/**
	 * Returns null for a blank name, or when the last descendant is missing, in another file or
	 * has no positive line, since then no range in the define node's file can be formed. The range
	 * runs from the define node's start to the last descendant's end. Kind is PROCEDURE for
	 * procedures, FUNCTION_PROTOTYPE for forward-declared functions, and FUNCTION otherwise.
	 */
	private ExtendedDocumentSymbol routineSymbol(Routine routine) {
		if (routine.getName().isBlank())
			return null;
		var s = routine.getDefineNode();

		var end = s.getLastDescendant();

		if (end == null || end.getFileIndex() != s.getFileIndex() || end.getLine() <= 0)
			return null;

		var startPos = new Position(s.getLine() - 1, s.getColumn());
		var endPos = new Position(end.getEndLine() - 1, end.getEndColumn());
		Range range = new Range(startPos, endPos);
		var tags = EnumSet.noneOf(ExtendedSymbolTag.class);
		if (routine.isForwardDeclaration())
			tags.add(ExtendedSymbolTag.FORWARD);
		var kind = ExtendedSymbolKind.FUNCTION;
		if (routine.getProgressType() == ABLNodeType.FUNCTION.getType() && routine.isForwardDeclaration())
			kind = ExtendedSymbolKind.FUNCTION_PROTOTYPE;
		if (routine.getProgressType() == ABLNodeType.PROCEDURE.getType())
			kind = ExtendedSymbolKind.PROCEDURE;
		ExtendedDocumentSymbol symbol = new ExtendedDocumentSymbol(routine.getName(), kind, range, range,
				routine.getDefineNode().getFileIndex(), fileUri(routine.getDefineNode().getFileIndex()));
		symbol.setMainFileRange(mainFileNodeRange(s));
		symbol.setDetail(": " + routine.getReturnDataType());
		symbol.setTags(tags);
		if (routine.getRoutineScope() != null)
			symbol.setChildren(scopeSymbols(routine.getRoutineScope()));
		return symbol;
	}

	/**
	 * Only the scope's own symbols are visited, not child scopes. Symbols without a define node
	 * are skipped, types not listed are ignored, and when a symbol matches several types the first
	 * check in this order wins.
	 */
	private List<ExtendedDocumentSymbol> scopeSymbols(TreeParserSymbolScope scope) {
		List<ExtendedDocumentSymbol> result = new ArrayList<>();
		List<ISymbol> symbols = scope.getAllSymbols();
		for (ISymbol def : symbols) {
			if (def.getDefineNode() == null)
				continue;
			if (def instanceof Variable) {
				result.add(variableSymbol((Variable) def));
			} else if (def instanceof Dataset) {
				result.add(datasetSymbol((Dataset) def));
			} else if (def instanceof Widget) {
				result.add(widgetSymbol((Widget) def));
			} else if (def instanceof Stream) {
				result.add(streamSymbol((Stream) def));
			} else if (def instanceof Query) {
				result.add(querySymbol((Query) def));
			} else if (def instanceof TableBuffer) {
				result.add(bufferSymbol((TableBuffer) def));
			}
		}
		return result;
	}

	private ExtendedDocumentSymbol variableSymbol(Variable def) {
		var tags = EnumSet.noneOf(ExtendedSymbolTag.class);
		var modifiers = def.getModifiers();
		addModifierTags(modifiers, tags);

		// A parameter with no modifiers whose define node's parent starts with a RETURN node is
		// tagged as the return parameter.
		if (def.getType() == Variable.Type.PARAMETER && modifiers.isEmpty())
			if (def.getDefineNode().getParent() != null)
				if (def.getDefineNode().getParent().getFirstChild() != null)
					if (def.getDefineNode().getParent().getFirstChild().getNodeType() == ABLNodeType.RETURN) {
						tags.add(ExtendedSymbolTag.RETURN);
					}

		// Shared, new and global tags only apply to non-parameters; parameters keep just their
		// modifier tags.
		if (def.getType() != Variable.Type.PARAMETER) {
			addScopeTags(def.getDefineNode(), tags);
		}

		var range = nodeRange(def.getDefineNode());
		// Parameters are shown with the TYPE_PARAMETER kind, all other variables as VARIABLE.
		var symbol = new ExtendedDocumentSymbol(def.getName(),
				def.getType() == Variable.Type.PARAMETER ? ExtendedSymbolKind.TYPE_PARAMETER
						: ExtendedSymbolKind.VARIABLE,
				range, range, def.getDefineNode().getFileIndex(), fileUri(def.getDefineNode().getFileIndex()));
		symbol.setDetail(": " + def.getDataType());
		symbol.setTags(tags);
		symbol.setMainFileRange(mainFileNodeRange(def.getDefineNode()));
		return symbol;
	}

	private ExtendedDocumentSymbol datasetSymbol(Dataset def) {
		EnumSet<ExtendedSymbolTag> tags;
		tags = EnumSet.noneOf(ExtendedSymbolTag.class);
		var modifiers = def.getModifiers();
		addModifierTags(modifiers, tags);

		var range = nodeRange(def.getDefineNode());
		// Detail lists the member buffers, e.g. buffers ttA and ttB give "for ttA, ttB"; a dataset
		// with none gives "for ".
		var forDescription = "for "
				+ def.getBuffers().stream().map(e -> e.getName()).collect(Collectors.joining(", "));
		var symbol = new ExtendedDocumentSymbol(def.getName(), ExtendedSymbolKind.DATASET, range, range,
				def.getDefineNode().getFileIndex(), fileUri(def.getDefineNode().getFileIndex()));
		symbol.setMainFileRange(mainFileNodeRange(def.getDefineNode()));
		symbol.setDetail(forDescription);
		symbol.setTags(tags);
		return symbol;
	}

	private ExtendedDocumentSymbol widgetSymbol(Widget def) {
		var range = nodeRange(def.getDefineNode());
		var symbol = new ExtendedDocumentSymbol(def.getName(), widgetKind(def), range, range,
				def.getDefineNode().getFileIndex(), fileUri(def.getDefineNode().getFileIndex()));
		symbol.setMainFileRange(mainFileNodeRange(def.getDefineNode()));
		var tags = EnumSet.noneOf(ExtendedSymbolTag.class);
		var modifiers = def.getModifiers();
		addModifierTags(modifiers, tags);
		symbol.setTags(tags);
		return symbol;
	}

	private ExtendedDocumentSymbol streamSymbol(Stream def) {
		var range = nodeRange(def.getDefineNode());
		var symbol = new ExtendedDocumentSymbol(def.getName(), ExtendedSymbolKind.STREAM, range, range,
				def.getDefineNode().getFileIndex(), fileUri(def.getDefineNode().getFileIndex()));
		symbol.setMainFileRange(mainFileNodeRange(def.getDefineNode()));
		var tags = EnumSet.noneOf(ExtendedSymbolTag.class);
		var modifiers = def.getModifiers();
		addModifierTags(modifiers, tags);
		symbol.setTags(tags);
		return symbol;
	}

	private ExtendedDocumentSymbol querySymbol(Query def) {
		var range = nodeRange(def.getDefineNode());
		var symbol = new ExtendedDocumentSymbol(def.getName(), ExtendedSymbolKind.QUERY, range, range,
				def.getDefineNode().getFileIndex(), fileUri(def.getDefineNode().getFileIndex()));
		symbol.setMainFileRange(mainFileNodeRange(def.getDefineNode()));
		var tags = EnumSet.noneOf(ExtendedSymbolTag.class);
		var modifiers = def.getModifiers();
		addModifierTags(modifiers, tags);
		symbol.setTags(tags);
		return symbol;
	}

	private ExtendedDocumentSymbol bufferSymbol(TableBuffer def) {
		var range = nodeRange(def.getDefineNode());
		var kind = ExtendedSymbolKind.BUFFER;
		// Only a default buffer of a temp-table or work-table is shown as the table itself; named
		// buffers and database buffers stay BUFFER.
		if (def.getTable() != null)
			if (def.isDefault()
					&& (def.getTable().getTableType() == TableType.TEMP_TABLE
							|| def.getTable().getTableType() == TableType.WORK_TABLE))
				kind = ExtendedSymbolKind.TEMP_TABLE;
		var symbol = new ExtendedDocumentSymbol(def.getName(), kind, range, range,
				def.getDefineNode().getFileIndex(), fileUri(def.getDefineNode().getFileIndex()));
		symbol.setMainFileRange(mainFileNodeRange(def.getDefineNode()));
		var tags = EnumSet.noneOf(ExtendedSymbolTag.class);
		var modifiers = def.getModifiers();
		addModifierTags(modifiers, tags);
		symbol.setTags(tags);
		return symbol;
	}

	/**
	 * Index 0 is the main file and yields the empty string. Other indexes resolve the include file
	 * name through the build context, giving the empty string when it cannot be resolved. Each
	 * result, empty or not, is cached by index.
	 */
	private String fileUri(int fileIndex) {
		Function<Integer, String> evaluate = idx -> {
			if (idx.intValue() == 0)
				return "";

			Path result = this.context.context.resolveFile(this.parseUnit.getIncludeFileName(idx.intValue()));
			if (result == null)
				return "";

			return result.toUri().toString();
		};
		return this.includeFileUriCache.computeIfAbsent(fileIndex, evaluate);
	}

	/**
	 * Maps each listed widget class to its kind by the first matching check; any other widget type
	 * gets NULL.
	 */
	private static ExtendedSymbolKind widgetKind(Widget widget) {
		if (widget instanceof Button)
			return ExtendedSymbolKind.BUTTON;
		if (widget instanceof Browse)
			return ExtendedSymbolKind.BROWSE;
		if (widget instanceof Frame)
			return ExtendedSymbolKind.FRAME;
		if (widget instanceof Image)
			return ExtendedSymbolKind.IMAGE;
		if (widget instanceof Menu)
			return ExtendedSymbolKind.MENU;
		if (widget instanceof MenuItem)
			return ExtendedSymbolKind.MENU_ITEM;
		if (widget instanceof Rectangle)
			return ExtendedSymbolKind.RECTANGLE;
		if (widget instanceof Submenu)
			return ExtendedSymbolKind.SUBMENU;
		return ExtendedSymbolKind.NULL;
	}

	/**
	 * Adds one tag per recognised modifier; modifiers without a matching tag fall to the default
	 * branch and are ignored.
	 */
	private static void addModifierTags(Set<Modifier> modifiers, Set<ExtendedSymbolTag> destTags) {
		for (Modifier m : modifiers) {
			switch (m) {
				case ABSTRACT:
					destTags.add(ExtendedSymbolTag.ABSTRACT);
					break;
				case PUBLIC:
					destTags.add(ExtendedSymbolTag.PUBLIC);
					break;
				case PRIVATE:
					destTags.add(ExtendedSymbolTag.PRIVATE);
					break;
				case PROTECTED:
					destTags.add(ExtendedSymbolTag.PROTECTED);
					break;
				case PACKAGE_PRIVATE:
					destTags.add(ExtendedSymbolTag.PACKAGE_PRIVATE);
					break;
				case PACKAGE_PROTECTED:
					destTags.add(ExtendedSymbolTag.PACKAGE_PROTECTED);
					break;
				case STATIC:
					destTags.add(ExtendedSymbolTag.STATIC);
					break;
				case FINAL:
					destTags.add(ExtendedSymbolTag.FINAL);
					break;
				case INPUT:
					destTags.add(ExtendedSymbolTag.INPUT);
					break;
				case OUTPUT:
					destTags.add(ExtendedSymbolTag.OUTPUT);
					break;
				case INPUT_OUTPUT:
					destTags.add(ExtendedSymbolTag.INPUT_OUTPUT);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Looks at the first child of the define node's parent: SHARED there gives SHARED; NEW
	 * followed by SHARED gives NEW; NEW followed by GLOBAL gives GLOBAL. At most one tag is added,
	 * and nothing when the parent or its first child is missing.
	 */
	private static void addScopeTags(JPNode def, Set<ExtendedSymbolTag> destTags) {
		if (def.getParent() == null)
			return;
		if (def.getParent().getFirstChild() == null)
			return;

		if (def.getParent().getFirstChild().getNodeType() == ABLNodeType.SHARED) {
			destTags.add(ExtendedSymbolTag.SHARED);
		} else if (def.getParent().getFirstChild().getNodeType() == ABLNodeType.NEW
				&& def.getParent().getFirstChild().getFirstChild() != null
				&& def.getParent().getFirstChild().getFirstChild().getNodeType() == ABLNodeType.SHARED) {
			destTags.add(ExtendedSymbolTag.NEW);
		} else if (def.getParent().getFirstChild().getNodeType() == ABLNodeType.NEW
				&& def.getParent().getFirstChild().getFirstChild() != null
				&& def.getParent().getFirstChild().getFirstChild().getNodeType() == ABLNodeType.GLOBAL) {
			destTags.add(ExtendedSymbolTag.GLOBAL);
		}
	}

	/**
	 * Used wherever a null node must still produce a range, placing it at the document start.
	 */
	private static Range emptyRange() {
		return new Range(new Position(0, 0), new Position(0, 0));
	}

	/**
	 * Applies the same 1-based to 0-based line shift as node ranges; columns are kept.
	 */
	private static Range toRange(TextRange tr) {
		return new Range(new Position(tr.line - 1, tr.column), new Position(tr.endLine - 1, tr.endColumn));
	}

	private static Range nodeRange(JPNode node) {
		if (node == null)
			return emptyRange();

		Position start = new Position(node.getLine() - 1, node.getColumn());
		Position end = new Position(node.getLastDescendant().getLine() - 1,
				node.getLastDescendant().getEndColumn());
		return new Range(start, end);
	}

	// Nodes coming from an include file are mapped to the outermost include reference in the main file
	private static Range mainFileNodeRange(JPNode node) {
		if (node == null)
			return emptyRange();

		// Main-file nodes keep their own range, and so do include-file nodes whose token has no
		// recorded include stack; only the remaining nodes take the stack's first entry.
		if (node.getFileIndex() == 0)
			return nodeRange(node);

		if (node.getToken().getIncludeStack().length == 0)
			return nodeRange(node);

		return toRange(node.getToken().getIncludeStack()[0]);
	}
}
