/*
 * Serializes class documentation with Kryo. write emits the class name first and then the
 * remaining fields, so create can read that name back and pass it to the constructor before the
 * other fields are filled in.
 */
package eu.dalderix.openedge.ls.builder;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.serializers.FieldSerializer;

final class ClassDocumentationSerializer extends FieldSerializer<ClassDocumentation> {

  public ClassDocumentationSerializer(Kryo kryo, Class type) {
    super(kryo, type);
  }

  @Override
  protected final void initializeCachedFields() {
    // The class name is removed from field serialization because write stores it by hand ahead of
    // the other fields; create reads it in that same position.
    removeField("className");
  }
  
  @Override
  protected final ClassDocumentation create(Kryo kryo, Input input, Class type) {
    return new ClassDocumentation(input.readString());
  }

  @Override
  public final void write(Kryo kryo, Output output, ClassDocumentation object) {
    output.writeString(object.getClassName());
    super.write(kryo, output, object);
  }
}
