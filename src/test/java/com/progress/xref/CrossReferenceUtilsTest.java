package com.progress.xref;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrossReferenceUtilsTest {
	@Test
	void parsesSourcesAndReferences(@TempDir Path dir) throws Exception {
		Path xml = dir.resolve("a.p.xref");
		Files.writeString(xml, """
				<?xml version="1.0" encoding="UTF-8"?>
				<Cross-reference>
				  <Source File-name="src/a.p">
				    <Reference Reference-type="SEARCH" Object-identifier="sports.Customer" Object-context="CustNum" Temp-ref="" Line-num="4"/>
				    <Reference Reference-type="DATA-MEMBER" Object-identifier="x" Line-num="9"/>
				    <Reference Reference-type="SOMETHING-NEW" Object-identifier="y"/>
				  </Source>
				  <Source File-name="inc/b.i">
				    <Reference Reference-type="SEARCH" Object-identifier="tt" Object-context="WHOLE-INDEX" Temp-ref="T" Line-num="2"/>
				  </Source>
				</Cross-reference>
				""");
		CrossReference xref = CrossReferenceUtils.parseXREF(xml);
		assertEquals(2, xref.getSource().size());
		CrossReference.Source.Reference first = xref.getSource().get(0).getReference().get(0);
		assertEquals(ReferenceType.SEARCH, first.getRefType());
		assertEquals("sports.Customer", first.getObjectIdentifier());
		assertEquals("CustNum", first.getObjectContext());
		assertEquals(4, first.getLineNum());
		assertEquals(ReferenceType.DATA_MEMBER, xref.getSource().get(0).getReference().get(1).getRefType());
		assertNull(xref.getSource().get(0).getReference().get(2).getRefType());
		assertEquals("T", xref.getSource().get(1).getReference().get(0).getTempRef());
		assertEquals("inc/b.i", xref.getSource().get(1).getFileName());

		Files.writeString(xml, "not xml");
		assertInstanceOf(EmptyCrossReference.class, CrossReferenceUtils.parseXREF(xml));
	}
}
