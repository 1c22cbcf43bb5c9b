/*
 * Builds a text signature of a type's public shape and uses its 128-bit murmur3 hash to store the
 * type in a cache keyed by content. setTypeInfo walks the type's header, flags, methods,
 * properties, variables, events, tables, buffers and datasets into one string and derives the
 * hash. The four-argument constructor supplies a known hash instead. writeToCache then needs that
 * hash to name the cache file and serializes the type with Kryo only when no file of that name
 * exists yet.
 */
package eu.dalderix.openedge.ls.proparse;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
import com.google.common.hash.Hashing;

import eu.dalderix.pct.elements.IBufferElement;
import eu.dalderix.pct.elements.IDataRelationElement;
import eu.dalderix.pct.elements.IDatasetElement;
import eu.dalderix.pct.elements.IEventElement;
import eu.dalderix.pct.elements.IIndexComponentElement;
import eu.dalderix.pct.elements.IIndexElement;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IParameter;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.ITableElement;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.IVariableElement;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * ITypeInfo object to be cached.
 * This object holds the ITypeInfo object and the hash of its signature.
 */
public final class CachedTypeInfo {
    
    final String sourceName;
    private final TypeCatalog options;
    private ITypeInfo typeInfo;
    /**
     * Lowercase hex text of the murmur3 hash; writeToCache splits it into directory and file name,
     * so it must be set and at least three characters long first.
     */
    String hash;

    public CachedTypeInfo(String sourceName, TypeCatalog options) {
        this.sourceName = sourceName;
        this.options = options;
    }

    /**
     * Takes a hash computed earlier, so no signature is rebuilt here; the caller must pass the
     * hash that matches ti.
     */
    public CachedTypeInfo(String sourceName, TypeCatalog options, ITypeInfo ti, String hash) {
        this.sourceName = sourceName;
        this.options = options;
        this.typeInfo = ti;
        this.hash = hash;
    }

    public final ITypeInfo getTypeInfo() {
        return typeInfo;
    }

    public final void setTypeInfo(ITypeInfo typeInfo) {
        this.typeInfo = typeInfo;

        // Any change to what goes into this signature changes every hash, so cache files written
        // under the old scheme are no longer found by name.
        ITypeInfo ti = typeInfo;
        StringBuilder sb;
        sb = new StringBuilder(ti.getTypeName()).append(';');
        sb.append(ti.getParentTypeName()).append(';');
        sb.append(ti.getAssemblyName()).append(';');
        for (String ifc : ti.getInterfaces()) {
            sb.append(ifc).append(';');
        }
        // The nine flags follow with no separator, in order final, interface, statics, built-in,
        // hybrid, .NET base, abstract, serializable, widget pool; a final type with statics and
        // nothing else gives "101000000".
        sb.append(ti.isFinal() ? '1' : '0');
        sb.append(ti.isInterface() ? '1' : '0');
        sb.append(ti.hasStatics() ? '1' : '0');
        sb.append(ti.isBuiltIn() ? '1' : '0');
        sb.append(ti.isHybrid() ? '1' : '0');
        sb.append(ti.hasDotNetBase() ? '1' : '0');
        sb.append(ti.isAbstract() ? '1' : '0');
        sb.append(ti.isSerializable() ? '1' : '0');
        sb.append(ti.isUseWidgetPool() ? '1' : '0');
        for (IMethodElement method : ti.getMethods()) {
            sb.append(method.getSignature()).append(';');
        }
        for (IPropertyElement property : ti.getProperties()) {
            // A property reads as PRP name, then type and extent, getter signature, setter
            // signature and enum value, joined by '|'; a plain property Count with extent 0 and
            // none of the rest ends "[0]|null|null|null".
            StringBuilder propSign = new StringBuilder("PRP").append(property.getName()).append('|');
            if (property.getVariable() != null)
                propSign.append(property.getVariable().getDataType().toString()).append('[').append(property.getVariable().getExtent()).append(']');
            else
                propSign.append("null");
            propSign.append('|');
            propSign.append(property.getGetter() == null ? "null" : property.getGetter().getSignature()).append('|');
            propSign.append(property.getSetter() == null ? "null" : property.getSetter().getSignature()).append('|');
            // An enum value is written as a signed decimal long.
            propSign.append(property.getEnumDescriptor() == null ? "null" : Long.toString(property.getEnumDescriptor().getValue()));
            sb.append(propSign.toString()).append(';');
        }
        for (IVariableElement var : ti.getVariables()) {
            sb.append(describeVariable(var)).append(';');
        }
        for (IEventElement event : ti.getEvents()) {
            StringBuilder evtSign = new StringBuilder("EVT").append(event.getName()).append('|');
            evtSign.append(event.getDelegateName()).append('|');
            evtSign.append(event.getReturnType()).append('|');
            for (IParameter param : event.getParameters()) {
                evtSign.append(param.getSignature()).append('|');
            }
            sb.append(evtSign.toString()).append(';');
        }
        for (ITableElement tbl : ti.getTables()) {
            StringBuilder tblSign = new StringBuilder("TBL").append(tbl.getName()).append('|');
            tblSign.append(tbl.getBeforeTableName()).append('|');
            // No-undo, serializable and non-serializable flags are packed together, then a '|'
            // closes the group.
            tblSign.append(tbl.isNoUndo() ? '1' : '0');
            tblSign.append(tbl.isSerializable() ? '1' : '0');
            tblSign.append(tbl.isNonSerializable() ? '1' : '0');
            tblSign.append('|');
            for (IVariableElement var : tbl.getFields()) {
                tblSign.append(describeVariable(var)).append('|');
            }
            for (IIndexElement idx : tbl.getIndexes()) {
                tblSign.append(idx.getName()).append('|');
                tblSign.append(idx.isPrimary() ? '1' : '0');
                tblSign.append(idx.isUnique() ? '1' : '0');
                tblSign.append(idx.isWordIndex() ? '1' : '0');
                tblSign.append(idx.isDefaultIndex() ? '1' : '0');
                for (IIndexComponentElement idxComp : idx.getIndexComponents()) {
                    // Each index component is its field name plus 'A' for ascending or 'D' for
                    // descending.
                    tblSign.append(idxComp.getName()).append(idxComp.isAscending() ? 'A' : 'D').append('|');
                }
            }
            sb.append(tblSign.toString()).append(';');
        }
        for (IBufferElement buf : ti.getBuffers()) {
            StringBuilder bufSign = new StringBuilder("BUF").append(buf.getName()).append('|');
            bufSign.append(buf.getDatabaseName()).append('.').append(buf.getTableName());
            sb.append(bufSign.toString()).append(';');
        }
        for (IDatasetElement ds : ti.getDatasets()) {
            StringBuilder dsSign = new StringBuilder("DS").append(ds.getName()).append('|');
            for (String buf : ds.getBufferNames()) {
                dsSign.append(buf).append('|');
            }
            for (IDataRelationElement relation : ds.getDataRelations()) {
                // The field pairs are appended in their string form.
                dsSign.append(relation.getParentBufferName()).append('|').append(relation.getChildBufferName()).append('|').append(relation.getFieldPairs()).append('|');
            }
            sb.append(dsSign.toString()).append(';');
        }

        // Hash of the signature, used as the file name in the cache
        hash = Hashing.murmur3_128().hashBytes(sb.toString().getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Write the typeInfo object to the cache directory.
     */
    public final void writeToCache(Path cacheDir, Kryo kryo) {
        // A hash starting "3fa9" lands in directory "3f" under cacheDir, in a file named from "a9"
        // on.
        Path objectDir = cacheDir.resolve(hash.substring(0, 2));
        Path objectFn = objectDir.resolve(hash.substring(2));
        // An existing file means a type with the same signature is already stored.
        if (Files.exists(objectFn)) {
            // the object is already in the cache: no need to recreate it
            return;
        }

        try {
            // only create directories when we need to add the typeInfo object to the cache
            Files.createDirectories(objectDir);
        } catch (IOException e) {
            // If the directory can't be made the type is just not cached; the caller gets no
            // error.
            return;
        }

        // Closing the Kryo Output first flushes its buffer into the stream before the stream
        // itself closes.
        try (OutputStream os = Files.newOutputStream(objectFn); Output output = new Output(os)) {
            kryo.writeClassAndObject(output, typeInfo);
        } catch (IOException e) {
            // Nothing to do
        }
    }

    /**
     * Class-level variables and table fields both use this VARname|type[extent] form, so a field
     * reads the same in either place.
     */
    private static String describeVariable(IVariableElement var) {
        StringBuilder varSign = new StringBuilder("VAR").append(var.getName()).append('|');
        varSign.append(var.getDataType().toString()).append('[').append(var.getExtent()).append(']');
        return varSign.toString();
    }
}
