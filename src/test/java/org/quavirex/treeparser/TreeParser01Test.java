/*
 * Checks the symbols and links that treeParser01 attaches to a parsed unit. The first test adds a
 * schema read from a dump written to the temp folder, plus a hand-built cross-reference. It then
 * follows variables, parameters, buffers, fields, routines and calls through nested scopes,
 * including shadowed names. The second test gives class type infos through the environment and
 * checks that method signatures, properties and an inherited property match them. The helpers refs
 * and record look up FIELD_REF and RECORD_NAME nodes by their text and position in tree order.
 */
package org.quavirex.treeparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quavirex.core.ABLNodeType;
import org.quavirex.core.JPNode;
import org.quavirex.core.Pair;
import org.quavirex.core.nodetypes.FieldRefNode;
import org.quavirex.core.nodetypes.RecordNameNode;
import org.quavirex.core.schema.ISchema;
import org.quavirex.core.schema.Schema;
import org.quavirex.core.schema.TableType;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.quavirex.proparse.support.TestEnvironment;
import org.quavirex.treeparser.symbols.FieldBuffer;
import org.quavirex.treeparser.symbols.Modifier;
import org.quavirex.treeparser.symbols.Routine;
import org.quavirex.treeparser.symbols.Symbol;
import org.quavirex.treeparser.symbols.TableBuffer;
import org.quavirex.treeparser.symbols.Variable;
import org.sonar.plugins.openedge.api.objects.DatabaseWrapper;

import com.progress.xref.CrossReference;
import com.progress.xref.ReferenceType;

import eu.dalderix.antlr.database.DumpFileUtils;
import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.ParameterMode;
import eu.dalderix.pct.elements.fixed.MethodElement;
import eu.dalderix.pct.elements.fixed.Parameter;
import eu.dalderix.pct.elements.fixed.PropertyElement;
import eu.dalderix.pct.elements.fixed.TypeInfo;
import eu.dalderix.pct.mapping.OpenEdgeVersion;

class TreeParser01Test {
	private static final String DF = "ADD TABLE \"Customer\"\n\nADD FIELD \"CustNum\" OF \"Customer\" AS integer\n\n"
			+ "ADD FIELD \"Name\" OF \"Customer\" AS character\n\nADD FIELD \"Phones\" OF \"Customer\" AS character\n  EXTENT 3\n\n.\n";

	@TempDir
	Path dir;

	private IProparseEnvironment env(ISchema schema, Map<String, ITypeInfo> types) {
		return new TestEnvironment(dir, schema, types);
	}

	/** The FIELD_REF nodes naming that, in tree order. */
	private static List<FieldRefNode> refs(ParseUnit pu, String name) {
		// The name is compared with the whole text of the ID child, so a qualified reference must
		// be given as written, for example "bCust.CustNum". A bare "CustNum" would not match it.
		return pu.getTopNode().query(ABLNodeType.FIELD_REF).stream().filter(n -> n.findDirectChild(ABLNodeType.ID).getText().equals(name))
				.map(FieldRefNode.class::cast).toList();
	}

	private static RecordNameNode record(ParseUnit pu, String name, int index) {
		// Takes the index-th RECORD_NAME node whose text equals the name, in tree order; it throws
		// when there are fewer occurrences.
		return (RecordNameNode) pu.getTopNode().query(ABLNodeType.RECORD_NAME).stream().filter(n -> n.getText().equals(name)).toList().get(index);
	}

	@Test
	void procedureSymbolsAndReferences() throws IOException {
		Path df = dir.resolve("sports.df");
		Files.writeString(df, DF);
		Schema schema = new Schema(new DatabaseWrapper(DumpFileUtils.getDatabaseDescription(df, "sports"), OpenEdgeVersion.getVersion("12.8")));
		ParseUnit pu = new ParseUnit("DEFINE TEMP-TABLE ttItem NO-UNDO FIELD id AS INTEGER FIELD tags AS CHARACTER EXTENT 3.\n"
				+ "DEFINE BUFFER bCust FOR Customer.\n"
				+ "DEFINE VARIABLE cName AS CHARACTER NO-UNDO.\n"
				+ "DEFINE VARIABLE iCount AS INTEGER NO-UNDO.\n"
				+ "FUNCTION descr RETURNS CHARACTER (INPUT pId AS INTEGER):\n  RETURN cName + STRING(pId).\nEND FUNCTION.\n"
				+ "PROCEDURE loadItems:\n"
				+ "  DEFINE INPUT PARAMETER cName AS INTEGER NO-UNDO.\n"
				+ "  DEFINE OUTPUT PARAMETER iTotal AS DECIMAL NO-UNDO.\n"
				+ "  DEFINE VARIABLE iCount AS LOGICAL NO-UNDO.\n"
				+ "  FIND FIRST bCust WHERE bCust.CustNum = cName NO-ERROR.\n"
				+ "  FOR EACH ttItem:\n    iTotal = iTotal + id.\n  END.\n"
				+ "  iCount = AVAILABLE bCust.\n"
				+ "END PROCEDURE.\n"
				+ "FIND FIRST Customer NO-ERROR.\n"
				+ "iCount = Customer.CustNum + ttItem.id.\n"
				+ "cName = descr(iCount) + Nam + ttItem.tags[1].\n"
				+ "MESSAGE noSuchThing.\n"
				+ "RUN loadItems (INPUT 1, OUTPUT iCount).\n", "main.p", env(schema, Map.of()), StandardCharsets.UTF_8);
		CrossReference xref = new CrossReference();
		xref.getSource().add(new CrossReference.Source("main.p"));
		xref.getSource().get(0).getReference().add(new CrossReference.Source.Reference(ReferenceType.SEARCH, "sports.Customer", "CustNum WHOLE-INDEX", "", 18));
		// The cross-reference is attached before treeParser01 runs, so the tree parse can see it.
		pu.attachXref(xref);
		pu.treeParser01();
		TreeParserSymbolScope root = pu.getRootScope();

		// The root scope holds only the four top-level definitions, in source order; the
		// parameters and locals of loadItems and the parameter of descr are not in it.
		assertEquals(List.of("ttItem", "bCust", "cName", "iCount"), root.getAllSymbols().stream().map(s -> s.getName()).toList());
		// Lookups ignore case: "TTITEM", "bcust" and "cname" find symbols defined as ttItem, bCust
		// and cName.
		TableBuffer tt = root.lookupTempTable("TTITEM");
		// A temp-table's own buffer is its default buffer, while the buffer named by DEFINE BUFFER
		// is not a default buffer.
		assertTrue(tt.isDefault());
		assertEquals(TableType.TEMP_TABLE, tt.getTable().getTableType());
		TableBuffer bCust = root.lookupBuffer("bcust");
		assertFalse(bCust.isDefault());
		assertEquals("Customer", bCust.getTable().getName());
		Variable cName = root.lookupVariable("cname"), iCount = root.lookupVariable("iCount");

		Routine descr = root.getRoutines().get(0), loadItems = root.getRoutines().get(1);
		// A signature is the name followed by each parameter's mode and type, separated by commas
		// with no spaces.
		assertEquals("descr(INPUT INTEGER)", descr.getSignature());
		assertEquals("loadItems(INPUT INTEGER,OUTPUT DECIMAL)", loadItems.getSignature());
		// Child scopes follow definition order: descr first, then loadItems.
		assertEquals(List.of(descr.getRoutineScope(), loadItems.getRoutineScope()), root.getChildScopes());
		assertSame(loadItems, loadItems.getRoutineScope().getRoutine());
		TreeParserSymbolScope inLoadItems = loadItems.getRoutineScope();
		Variable innerName = inLoadItems.lookupVariable("cName"), total = inLoadItems.lookupVariable("iTotal"), innerCount = inLoadItems.lookupVariable("iCount");
		assertEquals(Variable.Type.PARAMETER, innerName.getType());
		assertEquals("LOGICAL", innerCount.getDataType().toString());
		assertSame(innerName, loadItems.getParameters().get(0).getSymbol());
		// iTotal exists only in the procedure scope, so the root lookup finds nothing.
		assertNull(root.lookupVariable("iTotal"));

		// cName: the root variable in the function and the main block, the parameter in the procedure
		List<FieldRefNode> names = refs(pu, "cName");
		assertEquals(List.of(cName, innerName, cName), names.stream().map(JPNode::getSymbol).toList());
		// The root variable's read/write references are therefore only the first and third nodes;
		// the define statement adds none.
		assertEquals(List.of(names.get(0), names.get(2)), cName.getReadWriteReferences().stream().map(r -> r.getNode()).toList());
		assertSame(descr.getRoutineScope(), refs(pu, "pId").get(0).getSymbol().getScope());
		assertEquals(List.of(innerCount, iCount, iCount, iCount), refs(pu, "iCount").stream().map(JPNode::getSymbol).toList());
		assertEquals(List.of(total, total), refs(pu, "iTotal").stream().map(JPNode::getSymbol).toList());
		// The reference takes DECIMAL from the OUTPUT parameter's definition.
		assertEquals("DECIMAL", refs(pu, "iTotal").get(0).getDataType().toString());

		// fields: of the named buffer, of the temp-table used by FOR EACH, of the schema table, abbreviated
		FieldBuffer custNum = assertInstanceOf(FieldBuffer.class, refs(pu, "bCust.CustNum").get(0).getSymbol());
		assertSame(bCust, custNum.getBuffer());
		// The unqualified "id" inside "FOR EACH ttItem" resolves to the temp-table's default
		// buffer.
		FieldBuffer id = assertInstanceOf(FieldBuffer.class, refs(pu, "id").get(0).getSymbol());
		assertSame(tt, id.getBuffer());
		assertEquals("INTEGER", refs(pu, "id").get(0).getDataType().toString());
		// A temp-table field is defined by the same DEFINE TEMP-TABLE statement as its table.
		assertEquals(tt.getDefineNode().getStatement(), id.getDefineNode().getStatement());
		TableBuffer customer = ((FieldBuffer) refs(pu, "Customer.CustNum").get(0).getSymbol()).getBuffer();
		assertTrue(customer.isDefault());
		// The schema table's default buffer carries the database-qualified name.
		assertEquals("sports.Customer", customer.getTargetFullName());
		FieldRefNode nam = refs(pu, "Nam").get(0);
		// "Nam" matches Name as an abbreviation. No other field of Customer or ttItem starts with
		// those letters, so the match is unique.
		assertEquals("Name", nam.getSymbol().getName());
		assertTrue(nam.isAbbreviated());
		assertInstanceOf(FieldBuffer.class, refs(pu, "ttItem.tags").get(0).getSymbol());
		assertNull(refs(pu, "ttItem.tags").get(0).getExtent());

		// records, calls, undefined name
		assertSame(bCust, record(pu, "bCust", 1).getTableBuffer());
		assertEquals(1102, record(pu, "bCust", 1).getStoreType());
		RecordNameNode find = record(pu, "Customer", 1);
		assertSame(customer, find.getTableBuffer());
		assertSame(customer, record(pu, "Customer", 0).getTableBuffer());
		assertEquals(List.of(new Pair<>("CustNum", true)).toString(), find.getSearchIndexes().toString());
		assertEquals(1103, record(pu, "ttItem", 0).getStoreType());
		JPNode call = pu.getTopNode().query(ABLNodeType.USER_FUNC).get(0);
		assertSame(descr, call.getSymbol());
		// The call's data type is the function's RETURNS CHARACTER.
		assertEquals("CHARACTER", call.asIExpression().getDataType().toString());
		// The FILENAME node of "RUN loadItems" is linked to the internal procedure, not to a file.
		assertSame(loadItems, pu.getTopNode().query(ABLNodeType.FILENAME).get(0).getSymbol());
		// An undefined name still gives a FIELD_REF node, with a null symbol rather than an error.
		assertNull(refs(pu, "noSuchThing").get(0).getSymbol());
	}

	@Test
	void classMembersMatchTheTypeInfo() {
		// pO is declared "EXTENT" with no size in the source, and it shows as an array type in the
		// signature looked up at 458.
		MethodElement showIt = new MethodElement("ShowIt", false, DataType.get("CHARACTER"), new Parameter[] {
				new Parameter(0, "pN", 0, ParameterMode.INPUT, DataType.get("INTEGER")),
				new Parameter(1, "pO", -1, ParameterMode.OUTPUT, new DataType("Progress.Lang.Object")) });
		// my.Shop names my.Base as its parent, so a name not found in the class is looked up in
		// Base's type info. That is how Owner resolves.
		TypeInfo shop = new TypeInfo("my.Shop", false, false, "my.Base", "", new String[0]);
		shop.addMethod(showIt);
		TypeInfo base = new TypeInfo("my.Base", false, false, null, "", new String[0]);
		base.addProperty(new PropertyElement("Owner", false, DataType.get("CHARACTER")));
		ParseUnit pu = new ParseUnit("CLASS my.Shop INHERITS my.Base:\n"
				+ "  DEFINE PUBLIC PROPERTY ShopName AS CHARACTER NO-UNDO GET. SET.\n"
				+ "  METHOD PUBLIC CHARACTER ShowIt(INPUT pN AS INTEGER, OUTPUT pO AS Progress.Lang.Object EXTENT):\n"
				+ "    ShopName = STRING(pN) + Owner.\n    RETURN ShopName.\n  END METHOD.\nEND CLASS.\n", "my/Shop.cls",
				env(null, Map.of("my.Shop", shop, "my.Base", base)), StandardCharsets.UTF_8);
		pu.treeParser01();
		TreeParserSymbolScope root = pu.getRootScope();

		Routine r = root.getRoutines().get(0);
		assertEquals(showIt.getSignatureWithoutModifiers(), r.getSignature());
		assertSame(showIt, r.getMethodElement());
		// The lookup matches the name "showit" regardless of case, and the EXTENT parameter is
		// written with [].
		assertSame(r, root.lookupRoutineBySignature("showit(INPUT INTEGER,OUTPUT Progress.Lang.Object[])"));
		assertEquals("CHARACTER", r.getReturnDataType());
		assertEquals(ABLNodeType.CHARACTER, r.getReturnDatatypeNode());
		// The IDE signature keeps the source spelling "EXTENT" instead of the [] form used in
		// signatures.
		assertEquals("OUTPUT pO AS Progress.Lang.Object EXTENT", r.getParameters().get(1).getIDESignature(false));

		Variable shopName = root.lookupVariable("SHOPNAME");
		assertEquals(Variable.Type.PROPERTY, shopName.getType());
		assertEquals(java.util.Set.of(Modifier.PUBLIC), shopName.getModifiers());
		// There are two references: the assignment "ShopName = ..." and "RETURN ShopName". The
		// DEFINE PROPERTY statement adds none.
		assertEquals(2, shopName.getReadWriteReferences().size());
		Symbol owner = refs(pu, "Owner").get(0).getSymbol();
		assertEquals(Variable.Type.PROPERTY, ((Variable) owner).getType());
		// Owner is defined only in base's type info, so its symbol has no define node; its
		// CHARACTER type comes from the PropertyElement.
		assertNull(owner.getDefineNode());
		assertEquals("CHARACTER", refs(pu, "Owner").get(0).getDataType().toString());
	}
}
