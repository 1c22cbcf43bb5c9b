/*
 * Builds Markdown hover text for a cursor position in a parsed ABL unit, using the project
 * builder's settings and keyword documentation together with the current build unit's type index.
 * getHoverText first looks for a named macro reference covering the position. Otherwise it finds
 * the parse node there and picks a branch by the node's type or its parent's type: record buffers,
 * attribute and method references, local method calls, field references, method declarations, type
 * names, statements, built-in functions and system handles, with generic keyword documentation as
 * the last resort. describeMethod and describeProperty merge keyword documentation with class
 * documentation from the index. findDeclaringType walks a parent-type chain to build a link to an
 * inherited or interface declaration. Most branches return an empty string when nothing resolves.
 */
package eu.dalderix.openedge.ls.proparse;

import com.google.common.base.Strings;

import eu.dalderix.antlr.database.objects.Field;
import eu.dalderix.openedge.ls.builder.BuildUnit;
import eu.dalderix.openedge.ls.builder.ClassDocumentation;
import eu.dalderix.openedge.ls.builder.Pair;
import eu.dalderix.openedge.ls.builder.ProjectBuilder;
import eu.dalderix.openedge.ls.mapping.DocumentationEntry;
import eu.dalderix.pct.elements.ClassDocumentationUtil;
import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.FunctionsDocumentation;
import eu.dalderix.pct.elements.IAttributeElement;
import eu.dalderix.pct.elements.IClassDocumentation;
import eu.dalderix.pct.elements.IFunctionDocumentation;
import eu.dalderix.pct.elements.IMethodDocumentation;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.ISystemHandle;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.IVariableElement;
import eu.dalderix.pct.elements.PrimitiveDataType;
import eu.dalderix.pct.elements.SystemHandles;
import eu.dalderix.pct.mapping.OpenEdgeVersion;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.Position;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.nodetypes.AttributeReferenceNode;
import org.quavirex.core.nodetypes.FieldRefNode;
import org.quavirex.core.nodetypes.LocalMethodCallNode;
import org.quavirex.core.nodetypes.MethodCallNode;
import org.quavirex.core.nodetypes.NewTypeNode;
import org.quavirex.core.nodetypes.RecordNameNode;
import org.quavirex.core.nodetypes.SystemHandleNode;
import org.quavirex.core.nodetypes.TypeNameNode;
import org.quavirex.core.schema.IField;
import org.quavirex.macrolevel.NamedMacroRef;
import org.quavirex.treeparser.ParseUnit;
import org.quavirex.treeparser.symbols.FieldBuffer;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Symbol;
import org.quavirex.treeparser.symbols.Variable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.sonar.plugins.openedge.api.objects.FieldWrapper;

public class HoverProvider {
	private static final Logger logger = LoggerFactory.getLogger(HoverProvider.class);
	/**
	 * Supplies the OpenEdge version used for system-handle, function and class documentation
	 * lookups, plus the keyword documentation and display settings.
	 */
	@Nonnull
	private final ProjectBuilder settings;
	/**
	 * Build unit of the file being hovered; its typeInfo gives the parent type and interfaces, and
	 * its context resolves other types and their documentation.
	 */
	@Nonnull
	private final BuildUnit typeIndex;
	/**
	 * Not null-checked, but getHoverText dereferences it at once, so it must be set before any
	 * hover request.
	 */
	private final ParseUnit parseUnit;

	/**
	 * The project builder and build unit are checked immediately; a null parse unit only fails
	 * later, inside getHoverText.
	 */
	public HoverProvider(@Nonnull ProjectBuilder base, @Nonnull BuildUnit ti, ParseUnit unit) {
		settings = Objects.requireNonNull(base);
		typeIndex = Objects.requireNonNull(ti);
		parseUnit = unit;
	}

	/**
	 * Provide hover message.
	 * @param pos Position to inspect.
	 * @return Hover text.
	 */
	public final String getHoverText(Position pos) {
		// Macro references win over everything else. The LSP position is zero-based while the
		// parser counts lines from one, hence the +1; the column is passed unchanged. The first
		// matching named reference yields "name: value (type)".
		String content = parseUnit.getMacroGraph().macroEventList.stream().filter(NamedMacroRef.class::isInstance)
				.map(NamedMacroRef.class::cast).filter(unit1 -> unit1.contains(pos.getLine() + 1, pos.getCharacter()))
				.map(unit1 -> unit1.getMacroDef().getName() + ": " + unit1.getMacroDef().getValue() + " ("
						+ unit1.getMacroDef().getType() + ")")
				.findFirst().orElse(null);
		if (content != null) {
			return content;
		}

		// A null node means nothing hoverable sits at the position.
		JPNode node = ProparseUtils.findNextNode(parseUnit.getTopNode(), pos.getLine() + 1, pos.getCharacter());
		if (node == null) {
			return "";
		}

		logger.debug("Hover - Content from node: {}", node);
		// Record references stack up to three sections, each joined by a Markdown horizontal rule:
		// the buffer target, the indexes chosen for the query, and any sort access.
		if (node instanceof RecordNameNode) {
			RecordNameNode rnn = (RecordNameNode) node;
			String shcontent = "";
			if (rnn.hasTableBuffer()) {
				shcontent += String.format("Buffer for **%s** %s", rnn.getTableBuffer().getTargetFullName(), rnn.getTableBuffer().isDefault() ? "(default buffer)" : "");
			}

			int count = rnn.getSearchIndexes().size();
			// Each index pair carries the index name in O1 and a whole-index flag in O2, so two
			// indexes render as "`a`,`b` (Whole index)" when only the second is a whole-index
			// scan.
			String indexes = rnn.getSearchIndexes().stream().map(idx -> "`" + idx.getO1() + "`" + (idx.getO2() ? " (Whole index)" : "")).collect(Collectors.joining(","));
			// The wording switches between singular and plural; with zero indexes no section is
			// added.
			if (count == 1) {
				shcontent += "\n\n---\n\n" + "Query using index: " + indexes;
			}
			else if (count > 1) {
				shcontent += "\n\n---\n\n" + "Query using indexes: " + indexes;
			}

			if (!rnn.getSortAccess().isEmpty()) {
				shcontent += "\n\n---\n\n" + "Sort access: `" +  rnn.getSortAccess().stream().collect(Collectors.joining(", ")) + "`\n";
			}
			return shcontent;
		}
		else if (node.getParent().getNodeType() == ABLNodeType.ATTRIBUTE_REF) {
			// Covers four kinds of attribute: object properties, object variables, system-handle
			// attributes, and other keyword attributes documented by name.
			AttributeReferenceNode attrref = (AttributeReferenceNode) node.getParent();
			String access = "";
			String shcontent = "";
			if (attrref.isProperty()) {
				ITypeInfo ti = attrref.getTypeInfo();
				IPropertyElement prop = attrref.getPropertyElement();
				// A non-zero extent marks an array and adds "[]" without a size; for example
				// property Baz of type integer with extent 3 on Foo.Bar gives "Property
				// Foo.Bar:Baz: integer[]".
				access = "Property " + ti.getTypeName() + ":" + prop.getName() + ": "
						+ dataTypeName(prop.getVariable().getDataType())
						+ (prop.getVariable().getExtent() != 0 ? "[]" : "");
				shcontent = describeProperty(ti, prop.getName());
			} else if (attrref.isVariable()) {
				ITypeInfo ti = attrref.getTypeInfo();
				IVariableElement var = attrref.getVariableElement();
				access = "Variable " + ti.getTypeName() + ":" + var.getName() + ": " + dataTypeName(var.getDataType())
						+ (var.getExtent() != 0 ? "[]" : "");
				shcontent = describeProperty(ti, var.getName());
			} else {
				if (attrref.getFirstChild() instanceof SystemHandleNode) {
					// The handle is resolved from the text of the first child's first natural
					// token for the configured OpenEdge version; an unknown handle or attribute
					// ends with an empty hover.
					ISystemHandle handle = SystemHandles.SYSTEM_HANDLE_PROVIDER.apply(OpenEdgeVersion.getVersion(settings.openEdgeVersion)).apply(attrref.getFirstChild().firstNaturalChild().getText());
					if (handle == null) {
						return "";
					}
					IAttributeElement att = handle.getAttribute(attrref.getAttributeName());
					if (att == null) {
						return "";
					}

					access = handle.getName() + ":" + att.getName();
					// Displayed case follows the project's uppercase-keywords setting, not the
					// source text.
					access = settings.settings.isUppercaseKeywords() ? access.toUpperCase() : access.toLowerCase();
					shcontent = MarkdownCode.ablCodeBlock(access);
					if (att.getDescription() != null) {
						shcontent += "\n\n---\n\n" + att.getDescription();
					}

					// Returns early, so this text skips the plain code block wrapping applied at
					// the end of the branch.
					return shcontent;
				} else {
					// Other attribute references are labelled with the node type of the first
					// grandchild; the documentation key is the attribute name in upper case.
					access = attrref.getFirstChild().getFirstChild().getNodeType() + ":" + attrref.getAttributeName();
					access = settings.settings.isUppercaseKeywords() ? access.toUpperCase() : access.toLowerCase();
					DocumentationEntry entry = settings.settings.getKeywordDocumentation().attrEntries.get(attrref.getAttributeName().toUpperCase());
					if (entry != null) {
						shcontent = entry.markdown;
					}
				}
			}
			// The rule and documentation are appended only when some text was found;
			// describeProperty may return null, which isNullOrEmpty absorbs.
			shcontent = MarkdownCode.codeBlock(access) + (Strings.isNullOrEmpty(shcontent) ? "" :  "\n\n---\n\n" + shcontent);
			return shcontent;
		}
		else if (node.getParent().getNodeType() == ABLNodeType.METHOD_REF) {
			// A resolved method element goes to describeMethod; otherwise the call is treated as a
			// system-handle method or as a documented keyword method.
			MethodCallNode methref = (MethodCallNode) node.getParent();
			IMethodElement method = methref.getMethodElement();
			ITypeInfo ti = methref.getTypeInfo();
			if (method != null) {
				return describeMethod(ti, method);
			} else {
				if (methref.getFirstChild() instanceof SystemHandleNode) {
					ISystemHandle sh = SystemHandles.SYSTEM_HANDLE_PROVIDER.apply(OpenEdgeVersion.getVersion(settings.openEdgeVersion)).apply(methref.getFirstChild().firstNaturalChild().getText());
					if (sh == null) {
						return "";
					}

					IFunctionDocumentation fd = sh.getMethod(methref.getMethodName());
					if (fd != null) {
						// The label starts with the upper-cased handle text and a colon. The first
						// IDE signature matching the argument data types follows, then the return
						// type unless it is UNKNOWN; with no signatures the label stays as just
						// "HANDLE:".
						String sig = methref.firstNaturalChild().getText().toUpperCase() + ":";
						// The signatures array may be null or empty
						String[] signatures = fd.getIDESignatures(ProparseUtils.dataTypesOf(methref.getDirectChildren(ABLNodeType.PARAMETER_ITEM)), a -> settings.lookupTypeInfo(a),
								settings.settings.getMethodSignatureOption());
						if (signatures != null && signatures.length > 0) {
							sig += signatures[0] + ": "
									+ (fd.getReturnType().equals(DataType.UNKNOWN) ? "" : fd.getReturnType().toString());
						}
						String handle = MarkdownCode.ablCodeBlock(sig);
						String desc = sh.getMethodDocumentation(methref.getMethodName());
						if (desc != null) {
							handle += "\n\n---\n\n" + desc;
						}
						return handle;
					} else {
						return "";
					}
				} else {
					// Keyword method documentation is keyed by the upper-cased method name
					// followed by "( )".
					String md = methref.getFirstChild().getFirstChild().getNodeType() + ":"
							+ methref.getMethodName() + "()";
					md = MarkdownCode.ablCodeBlock(settings.settings.isUppercaseKeywords() ? md.toUpperCase() : md.toLowerCase());
					DocumentationEntry entry = settings.settings.getKeywordDocumentation()
							.methodEntries.get(methref.getMethodName().toUpperCase() + "( )");
					if (entry != null) {
						md += "\n\n---\n\n" + entry.markdown;
					}
					return md;
				}
			}
		}
		else if (node.getNodeType() == ABLNodeType.LOCAL_METHOD_REF) {
			// A local call whose method did not resolve gives no hover.
			LocalMethodCallNode methref = (LocalMethodCallNode) node;
			IMethodElement method = methref.getMethodElement();
			ITypeInfo ti = methref.getTypeInfo();
			if (method == null) {
				return "";
			}
			return describeMethod(ti, method);
		}
		else if (node.getNodeType() == ABLNodeType.ID) {
			if (node.getParent().getNodeType() == ABLNodeType.FIELD_REF) {
				FieldRefNode refnode = (FieldRefNode) node.getParent();
				Symbol symbol = refnode.getSymbol();
				// A static type reference is checked before the symbol kind, so it takes
				// precedence over a field or variable symbol.
				if (refnode.getStaticReference() != null) {
					ITypeInfo ti = refnode.getStaticReference();
					String shcontent = MarkdownCode.ablCodeBlock(ti.getTypeName());
					DocumentationEntry entry = settings.settings.getKeywordDocumentation().classEntries
							.get(ti.getTypeName());
					if (entry != null) {
						shcontent += "\n\n---\n\n" + entry.markdown;
					}
					ClassDocumentation docs = typeIndex.context
							.getClassDocumentationByName(ti.getTypeName());
					if (docs != null) {
						if (docs.classDoc != null && !docs.classDoc.isEmpty()) {
							shcontent += "\n\n---\n\n" + docs.classDoc;
						}
					}
					return shcontent;
				} else if (symbol instanceof FieldBuffer) {
					FieldBuffer fldBuf = (FieldBuffer) symbol;
					IField fld = fldBuf.getField();
					// Database fields, which arrive as FieldWrapper, add data type, format, label
					// and description. Any other field is shown as a temp-table field with only
					// its data type.
					String shcontent = String.format("**%s.%s**", fld.getTable().getName(), fld.getName());
					if (fld instanceof FieldWrapper) {
						Field bo = ((FieldWrapper) fld).getBackingObject();
						String example = "";
						example += " - `" + bo.getDataType().toUpperCase() + "` - `" + bo.getFormat() + "`";
						String doc = "";
						if (bo.getLabel() != null) {
							doc += bo.getLabel();
						}
						if (bo.getDescription() != null) {
							doc += "\n\n---\n\n" + bo.getDescription();
						}
						shcontent += example + "\n\n---\n\n" + doc;
					} else {
						// TT field
						String example = " - TT field - `" + fld.getDataType().toString().toUpperCase() + "`";
						shcontent += example;
					}
					return shcontent;
				} else if (symbol instanceof Variable) {
					Variable var = (Variable) symbol;
					// The array marker lands after the closing backtick, so a variable x with
					// extent 2 reads "**x** - type - `integer`[]".
					return String.format("**%s** - %s - `%s`", refnode.getFirstChild().getText(), var.getType(), dataTypeName(refnode.getDataType())) + (var.getExtent() != 0 ? "[]" : "");
				}
			} else if (node.getParent().getNodeType() == ABLNodeType.METHOD) {
				if (node.getParent().getSymbol() != null) {
					Routine routine = (Routine) node.getParent().getSymbol();
					IMethodElement method = routine.getMethodElement();

					if (method == null) {
						return "";
					}

					String title = "Go to Definition";
					BuildUnit intf = null;
					// An OVERRIDE in the statement searches the parent-type chain. Otherwise each
					// implemented interface is searched in declaration order, and the first one
					// declaring a matching method wins.
					if (!node.getParent().queryCurrentStatement(ABLNodeType.OVERRIDE).isEmpty()) {
						// Override -> SuperImplementation
						title = "Go to Super Implementation";
						intf = findDeclaringType(typeIndex.typeInfo.getParentTypeName(), method);
					} else {
						for (String val : typeIndex.typeInfo.getInterfaces()) {
							intf = findDeclaringType(val, method);
							if (intf != null) {
								break;
							}
						}
					}

					if (intf != null) {
						// Builds a command URI with three quoted arguments: the declaring unit's
						// key, the method name and its signature without modifiers. Each is
						// URL-encoded as UTF-8 so quotes or brackets inside a value are
						// percent-encoded.
						String uri = "command:abl.gotoSuperImplementation?[";
						uri += "\"" + URLEncoder.encode(intf.uniqueKey, StandardCharsets.UTF_8) + "\"";
						uri += ",\"" + URLEncoder.encode(method.getName(), StandardCharsets.UTF_8) + "\"";
						uri += ",\"" + URLEncoder.encode(method.getSignatureWithoutModifiers(), StandardCharsets.UTF_8) + "\"";
						uri += "]";
						String link = "[" + title + " $(link)](" + uri + ")\n";
						link += "\n\n---\n\n" + MarkdownCode.ablCodeBlock(intf.typeInfo.getTypeName() + ":" + method.getName());
						return link;
					}
				}
			}
			// Identifiers that match none of the cases above, including method declarations with
			// no declaring type found, end here.
			return "";
		}
		else if (node.getNodeType() == ABLNodeType.TYPE_NAME) {
			// For NEW expressions an unresolved type or constructor falls back to the plain
			// qualified name plus "()", without a code block.
			if (node.getParent().getNodeType() == ABLNodeType.NEW_TYPE_REF) {
				NewTypeNode newTypeNode = (NewTypeNode) node.getParent();
				ITypeInfo ti = newTypeNode.getTypeInfo();
				IMethodElement mth = newTypeNode.getMethodElement();

				if (ti == null || mth == null) {
					return ((TypeNameNode) newTypeNode.getFirstChild()).getQualName() + "()";
				}

				String def = MarkdownCode.ablCodeBlock(mth.getIDESignature(typeIndex.context.settings.getMethodSignatureOption()));
				// Keyword documentation is keyed as "Type:NAME" with the constructor name
				// upper-cased. Failing that, the first index entry whose key starts with "M#name("
				// supplies its O1 text, so overloads share one description.
				DocumentationEntry entry = settings.settings.getKeywordDocumentation().clsMethodEntries
						.get(ti.getTypeName() + ":" + mth.getName().toUpperCase());
				if (entry != null) {
					def += "\n\n---\n\n" + entry.markdown;
				} else {
					ClassDocumentation docs = typeIndex.context.getClassDocumentation(ti);
					if (docs != null) {
						Optional<?> toto = docs.objectDoc.entrySet().stream()
								.filter(ety -> ety.getKey().startsWith("M#" + mth.getName() + "(")).findFirst();
						if (toto.isPresent()) {
							def += "\n\n---\n\n" + ((Pair) ((Map.Entry) toto.get()).getValue()).getO1();
						}
					}
				}
				return def;
			} else {
				// Any other type name shows its qualified name, then keyword class documentation,
				// then the indexed class comment when it is non-empty.
				TypeNameNode tn = (TypeNameNode) node;
				String shcontent = MarkdownCode.ablCodeBlock(tn.getQualName());
				DocumentationEntry entry = settings.settings.getKeywordDocumentation().classEntries.get(tn.getQualName());
				if (entry != null) {
					shcontent += "\n\n---\n\n" + entry.markdown;
				}
				ClassDocumentation docs = typeIndex.context.getClassDocumentationByName(tn.getQualName());
				if (docs != null) {
					if (docs.classDoc != null && !docs.classDoc.isEmpty()) {
						shcontent += "\n\n---\n\n" + docs.classDoc;
					}
				}
				return shcontent;
			}
		}
		else if (node.isStatement()) {
			// The lookup key is the statement keyword in upper case. The two error-handling
			// directives use their full statement text, and a secondary type is appended after a
			// space, so DEFINE with secondary type VARIABLE becomes "DEFINE VARIABLE".
			String stmt = node.getNodeType().getText().toUpperCase();
			if (node.getNodeType() == ABLNodeType.ROUTINELEVEL) {
				stmt = "ROUTINE-LEVEL ON ERROR UNDO, THROW";
			}
			else if (node.getNodeType() == ABLNodeType.BLOCKLEVEL) {
				stmt = "BLOCK-LEVEL ON ERROR UNDO, THROW";
			}
			
			if (node.asIStatement().getNodeType2() != null) {
				String secondaryType = node.asIStatement().getNodeType2().getText();
				stmt += " " + secondaryType.toUpperCase();
			}
			DocumentationEntry entry = settings.settings.getKeywordDocumentation().stmtEntries.get(stmt);
			if (entry != null) {
				return entry.shortMarkdown;
			}
			return "";
		}
		else if (node.getParent().getNodeType() == ABLNodeType.BUILTIN_FUNCTION) {
			// The function keyword comes from the first natural child's node type, cased by the
			// uppercase-keywords setting; IF is excluded and returns an empty hover.
			String def = MarkdownCode.ablCodeBlock(settings.settings.isUppercaseKeywords() ? node.firstNaturalChild().getNodeType().getText().toUpperCase() : node.firstNaturalChild().getNodeType().getText().toLowerCase());
			if (node.firstNaturalChild().getNodeType() == ABLNodeType.IF) {
				return "";
			}

			IFunctionDocumentation fd = FunctionsDocumentation.FUNCTION_DOCUMENTATION_PROVIDER.apply(OpenEdgeVersion.getVersion(settings.openEdgeVersion)).apply(node.firstNaturalChild().getNodeType().getText());
			// An undocumented function shows its name followed by a separate "()" code block.
			if (fd == null) {
				// Fd == null
				return def + MarkdownCode.ablCodeBlock("()");
			} else {
				String[] signatures = fd.getIDESignatures(ProparseUtils.dataTypesOf(node.getDirectChildren(ABLNodeType.PARAMETER_ITEM)),
						a -> settings.lookupTypeInfo(a), settings.settings.getMethodSignatureOption());
				// Without signatures only a return-type block is appended, and it is empty when
				// the type is UNKNOWN.
				if (signatures == null || signatures.length == 0) {
					def += MarkdownCode.ablCodeBlock((fd.getReturnType().equals(DataType.UNKNOWN) ? "" : " : " + fd.getReturnType().toString()));
				} else {
					// The first signature discards the name block built above; each later one is
					// appended after a rule. The description is added once, after all signatures.
					int i = 0;
					for (String s : signatures) {
						// The first signature replaces the function name
						def = ((i++ == 0) ? "" : def + "\n\n---\n\n") +  MarkdownCode.ablCodeBlock(s.trim() + (fd.getReturnType().equals(DataType.UNKNOWN) ? "" : " : " + fd.getReturnType().toString()));
					}
					def += "\n\n---\n\n" + fd.getDescription();
				}
			}
			return def;
		}
		else if (node.getParent().getNodeType() == ABLNodeType.SYSTEM_HANDLE_REF) {
			// The two long handle names are mapped to their short forms before the lookup.
			String sh = node.getNodeType().getText().toUpperCase();
			if ("RCODE-INFORMATION".equals(sh)) {
				sh = "RCODE-INFO";
			} else if ("FILE-INFORMATION".equals(sh)) {
				sh = "FILE-INFO";
			}
			ISystemHandle handle = SystemHandles.SYSTEM_HANDLE_PROVIDER.apply(OpenEdgeVersion.getVersion(settings.openEdgeVersion)).apply(sh);
			if (handle != null) {
				return handle.getDescription();
			}
			return "";
		}

		// Any other node falls back to generic keyword documentation keyed by its upper-cased node
		// type text.
		DocumentationEntry entry = settings.settings.getKeywordDocumentation().otherEntries
				.get(node.getNodeType().getText().toUpperCase());
		if (entry == null) {
			return "";
		}
		return entry.markdown;
	}

	/**
	 * The header shows the return type, with "[]" for a non-zero extent, then "Type:signature".
	 * The description comes from built-in class documentation for the configured version, matched
	 * case-insensitively by type name. Failing that, it comes from the first indexed entry whose
	 * key starts with "M#name(".
	 */
	private String describeMethod(ITypeInfo ti, IMethodElement method) {
		StringBuilder wildcard = new StringBuilder();
	    wildcard.append(MarkdownCode.ablCodeBlock(dataTypeName(method.getReturnType())
				+ (method.getExtent() != 0 ? "[]" : "") + " "
				+ ti.getTypeName() + ":" + method.getIDESignature(typeIndex.context.settings.getMethodSignatureOption())));
	    
		Collection<IClassDocumentation> docs = ClassDocumentationUtil.getClassesDocumentation(OpenEdgeVersion.getVersion(settings.openEdgeVersion));
		Optional<?> opt = docs.stream().filter(a -> a.getName().equalsIgnoreCase(ti.getTypeName())).findFirst();

		IMethodDocumentation mdoc = null;
		if (!opt.isEmpty()) {
			mdoc = ((IClassDocumentation) opt.get()).getMethod(method.getName());
		}

		if (mdoc != null) {
		    wildcard.append("\n\n---\n\n").append(mdoc.getDescription());
		} else {
			ClassDocumentation docs_ = typeIndex.context.getClassDocumentation(ti);
			if (docs_ != null) {
				Optional<?> toto = docs_.objectDoc.entrySet().stream()
						.filter(ety -> ety.getKey().startsWith("M#" + method.getName() + "(")).findFirst();
				if (toto.isPresent()) {
		    		wildcard.append("\n\n---\n\n").append(((Pair) ((Map.Entry) toto.get()).getValue()).getO1());
				}
			}
		}
		return wildcard.toString();
	}

	/**
	 * Keyword documentation keyed as "Type:PROP" comes first. Otherwise the indexed "P#name"
	 * entry's O1 text is used, or "" when that entry is absent. Returns null only when the type
	 * has no class documentation.
	 */
	private String describeProperty(ITypeInfo ti, String propName) {
		DocumentationEntry entry = settings.settings.getKeywordDocumentation().propsEntries
				.get(ti.getTypeName() + ":" + propName.toUpperCase());
		if (entry != null) {
			return entry.markdown;
		}

		ClassDocumentation docs = typeIndex.context.getClassDocumentation(ti);
		if (docs != null) {
			return (String) docs.objectDoc.getOrDefault("P#" + propName, new Pair("", null)).getO1();
		}
		return null;
	}

	/**
	 * Walks upward from fromType and returns the first build unit whose type declares the method.
	 * It gives up at Progress.Lang.Object, at a type the context cannot find, or when a parent
	 * name is empty; an empty fromType returns null at once. For example, with fromType B, whose
	 * parent A declares the method, B is checked first, then A's unit is returned.
	 */
	private BuildUnit findDeclaringType(String fromType, IMethodElement method) {
		String currentType = fromType;
		BuildUnit build = typeIndex.context.findFileByTypeName(currentType);
		while (!currentType.isEmpty()) {
			if (build == null) {
				return null;
			}

			if ("Progress.Lang.Object".equals(currentType)) {
				// No need to check if the method is declared in OO Object.
				return null;
			}

			if (declaresMethod(build.typeInfo, method)) {
				return build;
			}

			currentType = build.typeInfo.getParentTypeName();
			build = currentType.isEmpty() ? null : typeIndex.context.findFileByTypeName(currentType);
		}

		return null;
	}

	/**
	 * A match needs the same case-sensitive name and the same signature with modifiers stripped.
	 */
	private static boolean declaresMethod(ITypeInfo ti, IMethodElement method) {
		return ti.getMethods().stream().anyMatch(a -> {
			if (a.getName().equals(method.getName())) {
				if (a.getSignatureWithoutModifiers().equals(method.getSignatureWithoutModifiers())) {
					return true;
				}
			}
			return false;
		});
	}

	/**
	 * Null gives an empty string, class types give their class name, and primitives give their
	 * lower-cased primitive name.
	 */
	private static String dataTypeName(DataType type) {
		if (type == null) {
			return "";
		}

		if (type.getPrimitive() == PrimitiveDataType.CLASS) {
			return type.getClassName();
		}
		return type.getPrimitive().toString().toLowerCase();
	}
}
