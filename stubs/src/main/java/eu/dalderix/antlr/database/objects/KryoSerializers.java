// Stand-in for the Kryo registrations of the database dump model (ids 140-143, plus ArrayList if missing).
package eu.dalderix.antlr.database.objects;

import java.util.ArrayList;

import com.esotericsoftware.kryo.Kryo;

public final class KryoSerializers {
	private KryoSerializers() {
	}

	public static void addSerializers(Kryo kryo) {
		if (kryo.getClassResolver().getRegistration(ArrayList.class) == null)
			kryo.register(ArrayList.class);
		int id = 140;
		for (Class<?> c : new Class<?>[] { DatabaseDescription.class, Table.class, Field.class, Sequence.class })
			kryo.register(c, id++);
	}
}
