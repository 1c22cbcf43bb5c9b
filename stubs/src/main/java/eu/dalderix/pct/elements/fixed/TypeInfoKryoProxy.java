// Stand-in for the rcode library's type-info model (fixed implementation): a type info kept in a Kryo cache file, read on first use.
package eu.dalderix.pct.elements.fixed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;

import eu.dalderix.pct.elements.IBufferElement;
import eu.dalderix.pct.elements.IDatasetElement;
import eu.dalderix.pct.elements.IEventElement;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.ITableElement;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.IVariableElement;

public class TypeInfoKryoProxy implements ITypeInfo {
	private final String typeName;
	private final Path path;
	private final Kryo kryo;
	private volatile ITypeInfo target;

	/** The file holds one object written with writeClassAndObject by the same Kryo set-up. */
	public TypeInfoKryoProxy(String typeName, Path path, Kryo kryo) {
		this.typeName = typeName;
		this.path = path;
		this.kryo = kryo;
	}

	/** The cached type; an unreadable file gives an empty type of that name. */
	private ITypeInfo get() {
		ITypeInfo t = target;
		if (t == null) {
			synchronized (kryo) {
				try (Input in = new Input(Files.newInputStream(path))) {
					t = (ITypeInfo) kryo.readClassAndObject(in);
				} catch (IOException | KryoException | ClassCastException e) {
					t = new TypeInfo(typeName, false, false, null, "", new String[0]);
				}
			}
			target = t;
		}
		return t;
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public String getParentTypeName() {
		return get().getParentTypeName();
	}

	@Override
	public String getAssemblyName() {
		return get().getAssemblyName();
	}

	@Override
	public List<String> getInterfaces() {
		return get().getInterfaces();
	}

	@Override
	public boolean isFinal() {
		return get().isFinal();
	}

	@Override
	public boolean isInterface() {
		return get().isInterface();
	}

	@Override
	public boolean hasStatics() {
		return get().hasStatics();
	}

	@Override
	public boolean isBuiltIn() {
		return get().isBuiltIn();
	}

	@Override
	public boolean isHybrid() {
		return get().isHybrid();
	}

	@Override
	public boolean hasDotNetBase() {
		return get().hasDotNetBase();
	}

	@Override
	public boolean isAbstract() {
		return get().isAbstract();
	}

	@Override
	public boolean isSerializable() {
		return get().isSerializable();
	}

	@Override
	public boolean isUseWidgetPool() {
		return get().isUseWidgetPool();
	}

	@Override
	public Collection<IMethodElement> getMethods() {
		return get().getMethods();
	}

	@Override
	public Collection<IPropertyElement> getProperties() {
		return get().getProperties();
	}

	@Override
	public Collection<IVariableElement> getVariables() {
		return get().getVariables();
	}

	@Override
	public Collection<IEventElement> getEvents() {
		return get().getEvents();
	}

	@Override
	public Collection<ITableElement> getTables() {
		return get().getTables();
	}

	@Override
	public Collection<IBufferElement> getBuffers() {
		return get().getBuffers();
	}

	@Override
	public Collection<IDatasetElement> getDatasets() {
		return get().getDatasets();
	}

	@Override
	public String toString() {
		return typeName;
	}
}
