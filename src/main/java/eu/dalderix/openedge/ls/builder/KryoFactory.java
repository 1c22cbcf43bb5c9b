/*
 * Builds two separately configured Kryo instances, each new on every call. The general one tracks
 * references and adds serializers from several element libraries. The documentation one registers
 * the keyword and class documentation types under fixed ids.
 */
package eu.dalderix.openedge.ls.builder;

import com.esotericsoftware.kryo.Kryo;

import eu.dalderix.openedge.ls.mapping.DocumentationEntry;
import eu.dalderix.openedge.ls.mapping.DocumentationEntry.DocumentationEntryType;
import eu.dalderix.openedge.ls.proparse.KeywordDocumentation;
import eu.dalderix.pct.elements.fixed.KryoSerializers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

public final class KryoFactory {

  public static Kryo createKryo() {
    var kryo = new Kryo();
    // Reference tracking keeps shared and cyclic references in the object graph; the documentation
    // instance does not set it.
    kryo.setReferences(true);
    kryo.register(HashMap.class);
    kryo.register(ArrayList.class);
    kryo.register(EnumSet.class);
    KryoSerializers.addSerializers(kryo);
    eu.dalderix.pct.elements.v11.KryoSerializers.addSerializers(kryo);
    eu.dalderix.pct.elements.v12.KryoSerializers.addSerializers(kryo);
    eu.dalderix.antlr.database.objects.KryoSerializers.addSerializers(kryo);
    org.sonar.plugins.openedge.api.objects.KryoSerializers.addSerializers(kryo);
    return kryo;
  }

  /**
   * Ids 12 to 17 are part of the stored format. Changing an id or its class makes previously
   * written documentation unreadable, since the reader must register the same classes under the
   * same ids.
   */
  public static Kryo createDocumentationKryo() {
    var result = new Kryo();
    result.register(HashMap.class);
    result.register(ArrayList.class);
    result.register(EnumSet.class);
    org.sonar.plugins.openedge.api.objects.KryoSerializers.addSerializers(result);
    eu.dalderix.antlr.database.objects.KryoSerializers.addSerializers(result);
    result.register(KeywordDocumentation.class, 12);
    result.register(DocumentationEntry.class, 13);
    result.register(DocumentationEntryType.class, 14);
    // Pair and ClassDocumentation use the custom serializers from this package.
    result.register(Pair.class, new PairSerializer(), 15);
    result.register(ClassDocumentation.class, new ClassDocumentationSerializer(result, ClassDocumentation.class), 16);
    result.register(ClassDocumentation.DeprecatedInfo.class, 17);
    return result;
  }
}
