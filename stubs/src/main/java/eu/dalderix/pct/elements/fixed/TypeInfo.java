// Stand-in for the rcode library's type-info model (fixed implementation): a class, interface or enum and its members.
package eu.dalderix.pct.elements.fixed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import eu.dalderix.pct.elements.IAccessibleElement;
import eu.dalderix.pct.elements.IBufferElement;
import eu.dalderix.pct.elements.IDatasetElement;
import eu.dalderix.pct.elements.IEventElement;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.ITableElement;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.IVariableElement;
import eu.dalderix.pct.elements.v11.BufferElement;
import eu.dalderix.pct.elements.v11.TableElement;
import eu.dalderix.pct.elements.v12.DatasetElement;

public class TypeInfo implements ITypeInfo {
	public static final int FINAL = 1, INTERFACE = 2, BUILTIN = 4, HYBRID = 8, DOTNET_BASE = 16, ABSTRACT = 32,
			SERIALIZABLE = 64, USE_WIDGET_POOL = 128;

	private String typeName;
	private String parentTypeName;
	private String assemblyName;
	private ArrayList<String> interfaces = new ArrayList<>();
	private int flags;
	private ArrayList<MethodElement> methods = new ArrayList<>();
	private ArrayList<PropertyElement> properties = new ArrayList<>();
	private ArrayList<VariableElement> variables = new ArrayList<>();
	private ArrayList<EventElement> events = new ArrayList<>();
	private ArrayList<TableElement> tables = new ArrayList<>();
	private ArrayList<BufferElement> buffers = new ArrayList<>();
	private ArrayList<DatasetElement> datasets = new ArrayList<>();

	private TypeInfo() {
		// For Kryo and Gson
	}

	/** parentTypeName null for none, assemblyName "" for an ABL type. */
	public TypeInfo(String typeName, boolean isInterface, boolean isAbstract, String parentTypeName, String assemblyName,
			String[] interfaces) {
		this.typeName = typeName;
		this.parentTypeName = parentTypeName;
		this.assemblyName = assemblyName;
		this.interfaces.addAll(Arrays.asList(interfaces));
		this.flags = (isInterface ? INTERFACE : 0) | (isAbstract ? ABSTRACT : 0);
	}

	/** Adds flag bits: FINAL, BUILTIN... */
	public TypeInfo addFlags(int bits) {
		flags |= bits;
		return this;
	}

	/** The name after the last dot. */
	public String getSimpleName() {
		return typeName.substring(typeName.lastIndexOf('.') + 1);
	}

	/** A method, constructor or destructor. */
	public void addMethod(MethodElement element) {
		methods.add(element);
	}

	public void addProperty(PropertyElement element) {
		properties.add(element);
	}

	public void addVariable(VariableElement element) {
		variables.add(element);
	}

	public void addEvent(EventElement element) {
		events.add(element);
	}

	public void addTable(TableElement element) {
		tables.add(element);
	}

	public void addBuffer(BufferElement element) {
		buffers.add(element);
	}

	public void addDataset(DatasetElement element) {
		datasets.add(element);
	}

	private boolean has(int bit) {
		return (flags & bit) != 0;
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public String getParentTypeName() {
		return parentTypeName;
	}

	@Override
	public String getAssemblyName() {
		return assemblyName;
	}

	@Override
	public List<String> getInterfaces() {
		return Collections.unmodifiableList(interfaces);
	}

	@Override
	public boolean isFinal() {
		return has(FINAL);
	}

	@Override
	public boolean isInterface() {
		return has(INTERFACE);
	}

	/** True when a method, property, variable or event is static. */
	@Override
	public boolean hasStatics() {
		return Stream.of(methods, properties, variables, events).flatMap(List::stream).anyMatch(IAccessibleElement::isStatic);
	}

	@Override
	public boolean isBuiltIn() {
		return has(BUILTIN);
	}

	@Override
	public boolean isHybrid() {
		return has(HYBRID);
	}

	@Override
	public boolean hasDotNetBase() {
		return has(DOTNET_BASE);
	}

	@Override
	public boolean isAbstract() {
		return has(ABSTRACT);
	}

	@Override
	public boolean isSerializable() {
		return has(SERIALIZABLE);
	}

	@Override
	public boolean isUseWidgetPool() {
		return has(USE_WIDGET_POOL);
	}

	@Override
	public Collection<IMethodElement> getMethods() {
		return Collections.unmodifiableCollection(methods);
	}

	@Override
	public Collection<IPropertyElement> getProperties() {
		return Collections.unmodifiableCollection(properties);
	}

	@Override
	public Collection<IVariableElement> getVariables() {
		return Collections.unmodifiableCollection(variables);
	}

	@Override
	public Collection<IEventElement> getEvents() {
		return Collections.unmodifiableCollection(events);
	}

	@Override
	public Collection<ITableElement> getTables() {
		return Collections.unmodifiableCollection(tables);
	}

	@Override
	public Collection<IBufferElement> getBuffers() {
		return Collections.unmodifiableCollection(buffers);
	}

	@Override
	public Collection<IDatasetElement> getDatasets() {
		return Collections.unmodifiableCollection(datasets);
	}

	@Override
	public String toString() {
		return typeName;
	}
}
