// Stand-in for the compiler's XML cross-reference reader (JDK DOM parser).
package com.progress.xref;

import java.io.IOException;
import java.nio.file.Path;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The format: {@code <Cross-reference>} holding {@code <Source File-name="a.p">} elements, each holding
 * {@code <Reference Reference-type="SEARCH" Object-identifier="db.customer" Object-context="WHOLE-INDEX" Temp-ref=""
 * Line-num="12"/>} elements. Missing attributes read as "" (Line-num as 0).
 */
public final class CrossReferenceUtils {
	private CrossReferenceUtils() {
	}

	/** The cross-reference in that file; an empty one when it can't be read or parsed. */
	public static CrossReference parseXREF(Path file) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = f.newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			Element root = builder.parse(file.toFile()).getDocumentElement();
			CrossReference xref = new CrossReference();
			NodeList sources = root.getElementsByTagName("Source");
			for (int i = 0; i < sources.getLength(); i++) {
				Element s = (Element) sources.item(i);
				CrossReference.Source source = new CrossReference.Source(s.getAttribute("File-name"));
				NodeList refs = s.getElementsByTagName("Reference");
				for (int j = 0; j < refs.getLength(); j++) {
					Element r = (Element) refs.item(j);
					String line = r.getAttribute("Line-num");
					source.getReference().add(new CrossReference.Source.Reference(type(r.getAttribute("Reference-type")),
							r.getAttribute("Object-identifier"), r.getAttribute("Object-context"), r.getAttribute("Temp-ref"),
							line.isBlank() ? 0 : Integer.parseInt(line.trim())));
				}
				xref.getSource().add(source);
			}
			return xref;
		} catch (IOException | SAXException | ParserConfigurationException | NumberFormatException e) {
			return new EmptyCrossReference();
		}
	}

	private static ReferenceType type(String name) {
		try {
			return ReferenceType.valueOf(name.trim().toUpperCase().replace('-', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
