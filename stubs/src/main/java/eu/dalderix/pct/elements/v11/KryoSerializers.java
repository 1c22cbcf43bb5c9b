// Stand-in for the rcode library's Kryo registrations of the rcode v11 elements (ids 120-125; needs the fixed ones first).
package eu.dalderix.pct.elements.v11;

import com.esotericsoftware.kryo.Kryo;

public final class KryoSerializers {
	private KryoSerializers() {
	}

	public static void addSerializers(Kryo kryo) {
		int id = 120;
		for (Class<?> c : new Class<?>[] { TableElement.class, IndexElement.class, IndexElement[].class,
				IndexElement.Component.class, IndexElement.Component[].class, BufferElement.class })
			kryo.register(c, id++);
	}
}
