// Stand-in for the Kryo registrations of the OpenEdge plugin's schema adapters (ids 150-152; needs the dump model ones).
package org.sonar.plugins.openedge.api.objects;

import java.util.ArrayList;

import com.esotericsoftware.kryo.Kryo;

public final class KryoSerializers {
	private KryoSerializers() {
	}

	public static void addSerializers(Kryo kryo) {
		if (kryo.getClassResolver().getRegistration(ArrayList.class) == null)
			kryo.register(ArrayList.class);
		int id = 150;
		for (Class<?> c : new Class<?>[] { DatabaseWrapper.class, TableWrapper.class, FieldWrapper.class })
			kryo.register(c, id++);
	}
}
