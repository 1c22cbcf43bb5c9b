// Stand-in for the rcode library's Kryo registrations of the rcode v12 elements (ids 130-133; needs the fixed ones first).
package eu.dalderix.pct.elements.v12;

import com.esotericsoftware.kryo.Kryo;

public final class KryoSerializers {
	private KryoSerializers() {
	}

	public static void addSerializers(Kryo kryo) {
		int id = 130;
		for (Class<?> c : new Class<?>[] { DatasetElement.class, DatasetElement.Relation.class, DatasetElement.Relation[].class })
			kryo.register(c, id++);
	}
}
