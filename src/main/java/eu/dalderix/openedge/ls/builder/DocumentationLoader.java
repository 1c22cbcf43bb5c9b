/*
 * Loads keyword documentation shipped as a gzipped Kryo resource and copies all entries of its
 * eight maps into the given KeywordDocumentation, replacing entries that share a key.
 * readDocumentation checks a two-int header and then deserializes with the documentation Kryo held
 * by ClientConnection. It returns null on a header mismatch or when the object is not
 * KeywordDocumentation. mergeDocumentation catches any Throwable and only logs it, so a missing
 * resource, a null result or a failed read leaves the target without the bundled entries.
 */
package eu.dalderix.openedge.ls.builder;

import com.esotericsoftware.kryo.io.Input;

import eu.dalderix.openedge.ls.proparse.ClientConnection;
import eu.dalderix.openedge.ls.proparse.KeywordDocumentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentationLoader {

  private static final Logger LOG = LoggerFactory.getLogger(DocumentationLoader.class);
  
  public static void mergeDocumentation(KeywordDocumentation doc) {
    try {
      var docs = readDocumentation(DocumentationLoader.class.getResourceAsStream("/doc/12.8.bin"));
      docs.attrEntries.entrySet().forEach(entry -> doc.attrEntries.put(entry.getKey(), entry.getValue()));
      docs.classEntries.entrySet().forEach(entry -> doc.classEntries.put(entry.getKey(), entry.getValue()));
      docs.clsMethodEntries.entrySet().forEach(entry -> doc.clsMethodEntries.put(entry.getKey(), entry.getValue()));
      docs.funcEntries.entrySet().forEach(entry -> doc.funcEntries.put(entry.getKey(), entry.getValue()));
      docs.methodEntries.entrySet().forEach(entry -> doc.methodEntries.put(entry.getKey(), entry.getValue()));
      docs.otherEntries.entrySet().forEach(entry -> doc.otherEntries.put(entry.getKey(), entry.getValue()));
      docs.propsEntries.entrySet().forEach(entry -> doc.propsEntries.put(entry.getKey(), entry.getValue()));
      docs.stmtEntries.entrySet().forEach(entry -> doc.stmtEntries.put(entry.getKey(), entry.getValue()));
    } catch(Throwable err) {
      LOG.error("Unable to deserialize OE documentation", err);
    }
  }
  
  private static KeywordDocumentation readDocumentation(InputStream source) throws IOException {
    // Both streams are closed on exit, including on the early null return.
    try(var cis = new GZIPInputStream(source); var input = new Input(cis)) {
      // Header: magic number followed by format version
      int magicNumber = input.readInt();
      int version = input.readInt();
      // The header must match exactly; any other value yields null rather than an attempt to read
      // a different layout.
      if (magicNumber != 1465078610 || version != 1) {
        return null;
      }
      // The reading Kryo must register the same classes under the same ids as the one that wrote
      // the resource.
      var obj = ClientConnection.documentationKryo.get().readClassAndObject(input);
      if (obj instanceof KeywordDocumentation) {
        return (KeywordDocumentation) obj;
      }
    } 
    return null;
  }
  
}
