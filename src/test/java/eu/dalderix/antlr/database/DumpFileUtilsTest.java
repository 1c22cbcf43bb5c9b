package eu.dalderix.antlr.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.quavirex.core.schema.TableType;
import org.sonar.plugins.openedge.api.objects.DatabaseWrapper;
import org.sonar.plugins.openedge.api.objects.FieldWrapper;
import org.sonar.plugins.openedge.api.objects.TableWrapper;

import eu.dalderix.antlr.database.objects.DatabaseDescription;
import eu.dalderix.antlr.database.objects.Index;
import eu.dalderix.pct.mapping.OpenEdgeVersion;

class DumpFileUtilsTest {
	private static final String DF = """
			ADD TABLE "Customer"
			  AREA "Data Area"
			  DESCRIPTION "People who ""buy"" things"
			  DUMP-NAME "customer"

			ADD FIELD "CustNum" OF "Customer" AS integer
			  FORMAT ">>>>9"
			  INITIAL "0"
			  LABEL "Cust Num"
			  ORDER 10

			ADD FIELD "Phones" OF "Customer" AS character
			  FORMAT "x(20)"
			  EXTENT 3

			ADD INDEX "CustNum" ON "Customer"
			  AREA "Index Area"
			  UNIQUE
			  PRIMARY
			  INDEX-FIELD "CustNum" DESCENDING

			ADD TABLE "Order"
			  DUMP-NAME "order"

			ADD FIELD "OrderDate" OF "Order" AS datetime-tz
			  DESCRIPTION "When"

			ADD SEQUENCE "NextCustNum"
			  INITIAL 1000

			.
			PSC
			cpstream=UTF-8
			.
			0000000512
			""";

	@Test
	void readsTablesThroughTheWrapper(@TempDir Path dir) throws Exception {
		Path df = dir.resolve("sports.df");
		Files.writeString(df, DF);
		DatabaseDescription db = DumpFileUtils.getDatabaseDescription(df, "sports");
		assertEquals(2, db.getTables().size());
		assertEquals("People who \"buy\" things", db.getTable("customer").getDescription());
		assertEquals("NextCustNum", db.getSequences().get(0).getName());
		Index idx = db.getTable("Customer").getIndexes().get(0);
		assertTrue(idx.isUnique() && idx.isPrimary());
		assertFalse(idx.getComponents().get(0).isAscending());
		assertEquals(3, db.getTable("Customer").getField("phones").getExtent());

		DatabaseWrapper wrapper = new DatabaseWrapper(db, OpenEdgeVersion.getVersion("12.8"));
		TableWrapper order = wrapper.getTable("ORDER");
		assertNotNull(order);
		assertEquals("sports", order.getDatabase().getName());
		assertEquals(TableType.DB_TABLE, order.getTableType());
		FieldWrapper date = order.getFields().get(0);
		assertEquals("DATETIME-TZ", date.getDataType().toString());
		assertEquals("When", date.getBackingObject().getDescription());
		assertEquals("Cust Num", wrapper.getTable("Customer").getFields().get(0).getBackingObject().getLabel());
		assertNotNull(wrapper.getTable("_File"));
		assertNull(new DatabaseWrapper(db, OpenEdgeVersion.getVersion("10.2B")).getTable("_Tenant"));
	}
}
