/*
 * Serializes a Pair by writing each element together with its class, so either element may be any
 * registered type or null.
 */
package eu.dalderix.openedge.ls.builder;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

final class PairSerializer extends Serializer<Pair<?, ?>> {

  @Override
  public final Pair<?, ?> read(Kryo kryo, Input input, Class type) {
    // Java evaluates arguments left to right, so the first object read becomes O1, matching the
    // write order.
    return Pair.of(kryo.readClassAndObject(input), kryo.readClassAndObject(input));
  }

  @Override
  public final void write(Kryo kryo, Output output, Pair<?, ?> obj) {
    kryo.writeClassAndObject(output, obj.getO1());
    kryo.writeClassAndObject(output, obj.getO2());
  }
}
