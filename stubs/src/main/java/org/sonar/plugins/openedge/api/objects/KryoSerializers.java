// Stand-in for the Kryo registrations of the schema plugin's wrappers and the parser schema they form
// (ids 150-154; needs the dump model ones).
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
		for (Class<?> c : new Class<?>[] { DatabaseWrapper.class, TableWrapper.class, FieldWrapper.class,
				org.quavirex.core.schema.Schema.class, org.quavirex.core.schema.IDatabase[].class })
			kryo.register(c, id++);
	}
}
