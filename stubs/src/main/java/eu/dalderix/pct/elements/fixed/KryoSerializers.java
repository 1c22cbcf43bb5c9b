// Stand-in for the rcode library's Kryo registrations of the fixed type-info model (ids 100-112, plus ArrayList if missing).
package eu.dalderix.pct.elements.fixed;

import java.util.ArrayList;

import com.esotericsoftware.kryo.Kryo;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.ParameterMode;
import eu.dalderix.pct.elements.PrimitiveDataType;

public final class KryoSerializers {
	private KryoSerializers() {
	}

	public static void addSerializers(Kryo kryo) {
		if (kryo.getClassResolver().getRegistration(ArrayList.class) == null)
			kryo.register(ArrayList.class);
		int id = 100;
		for (Class<?> c : new Class<?>[] { TypeInfo.class, MethodElement.class, ConstructorElement.class, Parameter.class,
				Parameter[].class, PropertyElement.class, VariableElement.class, VariableElement[].class, EventElement.class,
				DataType.class, PrimitiveDataType.class, ParameterMode.class, String[].class })
			kryo.register(c, id++);
	}
}
