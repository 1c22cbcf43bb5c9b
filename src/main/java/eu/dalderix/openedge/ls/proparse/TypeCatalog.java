/*
 * Keeps a tree of OpenEdge type definitions keyed by dotted package name. Each node holds its own
 * types, its child package nodes and a murmur3 hash of a text index built from its children's
 * hashes and its types' hashes. Single inserts and removals rehash every node on the path back to
 * the top, while the JSON and binary loaders insert in bulk and settle hashes afterwards. The hash
 * also serves as a storage address: save writes each node's index under a directory named by two
 * hash characters and a file named by the rest, and loadBinaryCatalog walks those files back from
 * a root hash kept in an index file.
 */
package eu.dalderix.openedge.ls.proparse;

import com.esotericsoftware.kryo.Kryo;
import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import eu.dalderix.pct.elements.DataType;
import eu.dalderix.pct.elements.IParameter;
import eu.dalderix.pct.elements.ITypeInfo;
import eu.dalderix.pct.elements.ParameterMode;
import eu.dalderix.pct.elements.PrimitiveDataType;
import eu.dalderix.pct.elements.fixed.ConstructorElement;
import eu.dalderix.pct.elements.fixed.EventElement;
import eu.dalderix.pct.elements.fixed.MethodElement;
import eu.dalderix.pct.elements.fixed.Parameter;
import eu.dalderix.pct.elements.fixed.PropertyElement;
import eu.dalderix.pct.elements.fixed.TypeInfo;
import eu.dalderix.pct.elements.fixed.TypeInfoKryoProxy;
import eu.dalderix.pct.elements.fixed.VariableElement;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.quavirex.proparse.AssemblyCatalog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TypeCatalog {

    /**
     * Full dotted name of this node, such as "a.b"; the top node built by the loaders uses the
     * empty string.
     */
    private final String packageName;
    /**
     * Child package nodes, one per next name segment; streams over this list hold its lock
     * explicitly, because the synchronized wrapper does not cover iteration.
     */
    private final List<TypeCatalog> subPackages;
    private final List<CachedTypeInfo> types;
    /**
     * Hex murmur3_128 digest of this node's buildIndex output; it is also the path under which
     * writeIndex stores the node.
     */
    private String hash;
    /**
     * Together with knownTypes this decides which types are left out of the index and of
     * writeTree. With the public constructor the lookup always returns null and children inherit
     * it, so isKnown is false and nothing is left out.
     */
    private final boolean skipKnown;
    private final Function<String, ITypeInfo> knownTypes;

    private static final Logger log = LoggerFactory.getLogger(TypeCatalog.class);


    public TypeCatalog(String packageName) {
        this(packageName, t -> null);
    }

    private TypeCatalog(String packageName, Function<String, ITypeInfo> knownTypes) {
        this(packageName, true, knownTypes);
    }

    private TypeCatalog(String packageName, boolean skipKnown, Function<String, ITypeInfo> knownTypes) {
        this.packageName = packageName;
        this.skipKnown = skipKnown;
        this.knownTypes = knownTypes;
        this.subPackages = Collections.synchronizedList(new ArrayList<>());
        this.types = Collections.synchronizedList(new ArrayList<>());
        // Computes the hash of the empty index right away, so a node has a hash before anything is
        // added.
        updateHash();
    }

    /**
     * Adds or replaces one definition and rehashes each node along its package path.
     */
    public final void add2(ITypeInfo def) {
        insert(def, false);
    }

    public final List listPackageNames() {
        // Pre-order walk: this node's name first (the empty string for the top node), then each
        // child's list in child order.
        List packageNames = new ArrayList();
        packageNames.add(packageName);
        synchronized(subPackages) {
            subPackages.stream().forEach(child -> {
                packageNames.addAll(child.listPackageNames());
            });
        }
        return packageNames;
    }

    /**
     * The type definitions: the sub-packages' types first, then this node's own.
     */
    public final List<ITypeInfo> listTypes() {
        List definitions = new ArrayList();
        synchronized(subPackages) {
            subPackages.stream().forEach(child -> {
                definitions.addAll(child.listTypes());
            });
        }
        synchronized(types) {
            types.stream().<ITypeInfo> map(CachedTypeInfo::getTypeInfo).forEach(definitions::add);
        }
        return definitions;
    }

    /**
     * The fully qualified names of every type, in listTypes order.
     */
    public final Collection<String> getAllTypeNames() {
        return listTypes().stream().map(ITypeInfo::getTypeName).toList();
    }

    /**
     * List all {@link ITypeInfo} definitions for given package name.
     *
     * @param pkg Fully qualified name of the package to search for
     * @return List of matching type definitions
     */
    public final List<ITypeInfo> findTypes(String pkg) {
        // Descends one package segment per loop pass instead of recursing, and returns only the
        // matching node's own types, not those of deeper packages.
        TypeCatalog node = this;
        while (true) {
            if (node.packageName.equals(pkg)) {
                List<ITypeInfo> definitions = new ArrayList<>();
                synchronized(node.types) {
                    node.types.stream().<ITypeInfo> map(CachedTypeInfo::getTypeInfo).forEach(definitions::add);
                }
                return definitions;
            }

            // A non-top node whose name is not a dotted prefix of pkg cannot lead to it; the empty
            // top-level name is a prefix of everything.
            if (!node.packageName.isBlank() && !pkg.startsWith(node.packageName + ".")) {
                return new ArrayList<>();
            }

            // Picks the next deeper package name: for pkg "a.b.c" the top node (length 0) searches
            // from index 1 and gets "a", node "a" searches from 2 and gets "a.b", and node "a.b"
            // finds no further dot and uses all of "a.b.c".
            int i = pkg.indexOf('.', node.packageName.length() + 1);
            String name = (i == -1) ? pkg : pkg.substring(0, i);

            Optional<TypeCatalog> optional = Optional.empty();
            synchronized(node.subPackages) {
                optional = node.subPackages.stream().filter(child -> child.packageName.equals(name))
                        .findFirst();
            }
            if (!optional.isPresent()) {
                return new ArrayList<>();
            }
            node = optional.get();
        }
    }

    /**
     * Search for an {@link ITypeInfo} definition with given FQN.
     *
     * @param fqn Fully qualified **case sensitive** name of the definition to search for
     * @return The {@link ITypeInfo} definition or null if not found.
     */
    public final ITypeInfo getType(String fqn) {
        if (fqn == null) {
            return null;
        }
        // Splits at the last dot: "a.b.C" becomes package "a.b" and type "C". A name with no dot
        // is looked up in the empty package, and a trailing dot yields null.
        int i = fqn.lastIndexOf('.');
        if (i == fqn.length() - 1) {
            return null;
        }
        if (i == -1) {
            return lookupType("", fqn);
        }
        return lookupType(fqn.substring(0, i), fqn.substring(i + 1));
    }

    /**
     * Search for an {@link ITypeInfo} with given FQN.
     *
     * @param fqn Fully qualified non case sensitive name of the definition to search for
     * @return The {@link ITypeInfo} definition or null if not found.
     */
    public final ITypeInfo getTypeIgnoreCase(String fqn) {
        if (fqn == null) {
            return null;
        }
        int i = fqn.lastIndexOf('.');
        if (i == fqn.length() - 1) {
            return null;
        }
        if (i == -1) {
            return lookupTypeIgnoreCase("", fqn);
        }
        return lookupTypeIgnoreCase(fqn.substring(0, i), fqn.substring(i + 1));
    }

    /**
     * Same descent as findTypes, then matches the rebuilt full name against each entry's
     * sourceName.
     */
    private ITypeInfo lookupType(String pkg, String type) {
        TypeCatalog node = this;
        while (true) {
            if (node.packageName.equals(pkg)) {
                Optional<ITypeInfo> result;
                // Rebuilds the full name, leaving out the dot for the empty package, because
                // entries are matched on their full name rather than the simple name.
                String fqn = pkg + (pkg.isBlank() ? "" : ".") + type;
                synchronized(node.types) {
                    result = node.types.stream().filter(cFQN -> cFQN.sourceName.equals(fqn))
                            .findFirst().map(CachedTypeInfo::getTypeInfo);
                }
                return result.orElse(null);
            }
            if (!node.packageName.isBlank() && !pkg.startsWith(node.packageName + ".")) {
                return null;
            }
            int i = pkg.indexOf('.', node.packageName.length() + 1);
            String name = (i == -1) ? pkg : pkg.substring(0, i);

            Optional<TypeCatalog> optional = Optional.empty();
            synchronized(node.subPackages) {
                optional = node.subPackages.stream().filter(child -> child.packageName.equals(name))
                        .findFirst();
            }
            if (!optional.isPresent()) {
                return null;
            }
            node = optional.get();
        }
    }

    /**
     * Case-insensitive twin of lookupType; the next segment is still cut from pkg in its own
     * casing, and children are matched ignoring case.
     */
    private ITypeInfo lookupTypeIgnoreCase(String pkg, String type) {
        TypeCatalog node = this;
        while (true) {
            if (node.packageName.equalsIgnoreCase(pkg)) {
                Optional<ITypeInfo> result;
                String fqn = pkg + (pkg.isBlank() ? "" : ".") + type;
                synchronized(node.types) {
                    result = node.types.stream()
                            .filter(cFQN -> cFQN.sourceName.equalsIgnoreCase(fqn)).findFirst()
                            .map(CachedTypeInfo::getTypeInfo);
                }
                return result.orElse(null);
            }
            if (!node.packageName.isBlank()
                    && !pkg.toLowerCase().startsWith(node.packageName.toLowerCase() + ".")) {
                return null;
            }
            int i = pkg.indexOf('.', node.packageName.length() + 1);
            String name = (i == -1) ? pkg : pkg.substring(0, i);

            Optional<TypeCatalog> optional = Optional.empty();
            synchronized(node.subPackages) {
                optional = node.subPackages.stream()
                        .filter(child -> child.packageName.equalsIgnoreCase(name)).findFirst();
            }
            if (!optional.isPresent()) {
                return null;
            }
            node = optional.get();
        }
    }

    /**
     * Builds a fresh tree from a JSON assembly catalog. An unreadable file gives an empty tree,
     * and types inserted before an I/O or parse failure stay in the returned tree.
     */
    public static TypeCatalog loadJsonCatalog(Path file) {
        TypeCatalog catalog = new TypeCatalog("");
        if (!Files.isReadable(file)) {
            return catalog;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            Gson gson = new GsonBuilder().create();
            AssemblyCatalog myCatalog = gson.fromJson(reader, AssemblyCatalog.class);
            // Only version 1 is understood; any other version removes the file and returns the
            // empty tree.
            if (myCatalog.version != 1) {
                log.info("Deleting outdated JSON catalog {}", file);
                Files.delete(file);
                return catalog;
            }
            for (AssemblyCatalog.Entry entry : myCatalog.entries) {
                // The first base type is taken as the super type and the rest as interfaces; for
                // ["X", "I1", "I2"] that is super type X and interfaces I1, I2.
                String superType = (entry.baseTypes != null && entry.baseTypes.length > 0)
                        ? entry.baseTypes[0]
                        : null;
                String[] interfaces = (entry.baseTypes != null && entry.baseTypes.length > 1)
                        ? Arrays.copyOfRange(entry.baseTypes, 1, entry.baseTypes.length)
                        : new String[0];
                TypeInfo classDef = new TypeInfo(entry.name, entry.isInterface, entry.isAbstract,
                        superType, "", interfaces);
                if (entry.constructors != null) {
                    for (AssemblyCatalog.Method method : entry.constructors) {
                        List<Parameter> parameters = new ArrayList<>();
                        int pos = 0;
                        for (AssemblyCatalog.Parameter p : method.parameters) {
                            // A trailing "[]" marks an array: "System.String[]" becomes data type
                            // "System.String" with extent 1, otherwise extent 0; positions count
                            // from 0 in declaration order.
                            boolean isArray = p.dataType.endsWith("[]");
                            String dataType = isArray
                                    ? p.dataType.substring(0, p.dataType.length() - 2)
                                    : p.dataType;
                            ParameterMode mode = parseMode(p.mode);
                            parameters.add(new Parameter(pos++, p.name, isArray ? 1 : 0, mode,
                                    toDataType(dataType)));
                        }
                        // Constructors are stored as methods named after the type's simple name.
                        ConstructorElement constructor = new ConstructorElement(
                                classDef.getSimpleName(),
                                parameters.toArray(new IParameter[0]));
                        classDef.addMethod(constructor);
                    }
                }
                if (entry.methods != null) {
                    for (AssemblyCatalog.Method method : entry.methods) {
                        List<Parameter> parameters = new ArrayList<>();
                        int pos = 0;
                        for (AssemblyCatalog.Parameter p : method.parameters) {
                            boolean isArray = p.dataType.endsWith("[]");
                            String dataType = isArray
                                    ? p.dataType.substring(0, p.dataType.length() - 2)
                                    : p.dataType;
                            ParameterMode mode = parseMode(p.mode);
                            parameters.add(new Parameter(pos++, p.name, isArray ? 1 : 0, mode,
                                    toDataType(dataType)));
                        }
                        MethodElement methodDef = new MethodElement(method.name, method.isStatic,
                                toDataType(method.returnType),
                                parameters.toArray(new IParameter[0]));
                        classDef.addMethod(methodDef);
                    }
                }
                if (entry.properties != null) {
                    for (AssemblyCatalog.Property property : entry.properties) {
                        PropertyElement propertyDef = new PropertyElement(property.name,
                                property.isStatic, toDataType(property.dataType));
                        classDef.addProperty(propertyDef);
                    }
                }
                if (entry.events != null) {
                    for (AssemblyCatalog.Event event : entry.events) {
                        EventElement eventDef = new EventElement(event.name);
                        classDef.addEvent(eventDef);
                    }
                }
                if (entry.fields != null) {
                    for (AssemblyCatalog.Field field : entry.fields) {
                        VariableElement varDef = new VariableElement(field.name, field.isStatic,
                                toDataType(field.dataType));
                        classDef.addVariable(varDef);
                    }
                }
                // The bulk insert skips rehashing per type; refreshHashes below settles all hashes
                // once.
                catalog.insert(classDef, true);
            }
        } catch (IOException e) {
            log.error("Unable to open catalog.json", e);
        } catch (JsonParseException e) {
            // A malformed file is removed; a failure to remove it is ignored.
            log.error("JSON parse exception. JSON Catalog will be deleted", e);
            try {
                Files.delete(file);
            } catch (IOException ae) {
            }
        }
        // Runs after success and after a caught failure alike, so a partly filled tree still has
        // hashes matching its content.
        catalog.refreshHashes();
        return catalog;
    }

    /**
     * Rebuilds a tree from the files written by save. The index file holds the root hash,
     * readIndex expands it into lazily loaded proxies, and addFromIndex places them while reusing
     * the stored hashes instead of recomputing them. Any I/O failure on the index file gives an
     * empty tree.
     */
    public static TypeCatalog loadBinaryCatalog(Path catalogDirectory, String index, Kryo kryo,
            List cached) {
        Path indexFile = catalogDirectory.resolve(index);
        Map indexMap = new HashMap();
        try {
            String hash = Files.readString(indexFile);
            // Key "P" plus the empty top-level name, in the same form as the "P" + packageName
            // keys readIndex adds for children.
            indexMap.put("P", hash);
            List<ITypeInfo> indexList = new ArrayList<>();
            // Same layout as writeTree: the first two hash characters name a directory and the
            // rest name the file.
            Path path = catalogDirectory.resolve(hash.substring(0, 2));
            Path path2 = path.resolve(hash.substring(2));
            readIndex(indexList, catalogDirectory, path2, kryo, indexMap);
            TypeCatalog catalog = new TypeCatalog("");
            // Keeps the stored root hash rather than recomputing it from the loaded nodes.
            catalog.hash = hash;
            for (ITypeInfo type : indexList) {
                catalog.addFromIndex(type, indexMap);
            }
            // cached receives every hash that was read, for package and type entries alike,
            // including the root's.
            cached.addAll(indexMap.values());
            return catalog;
        } catch (IOException e) {
        }
        return new TypeCatalog("");
    }

    /**
     * Writes all subtrees not yet stored, then writes the root hash into the index file, so the
     * index is written after the tree; a failure to write the index file is ignored.
     */
    public final void save(Path catalogDirectory, String index, Kryo kryo) {
        writeTree(catalogDirectory, kryo);
        try {
            Files.writeString(catalogDirectory.resolve(index), hash);
        } catch (IOException e) {
        }
    }

    /**
     * Removes the entry with def's full name from the node of def's package. Unless omitHashUpdate
     * is set, every node passed on the way is rehashed, even when nothing was removed.
     */
    public void update(ITypeInfo def, boolean omitHashUpdate) {
        if (packageName.equals(def.getPackageName())) {
            boolean remove;
            synchronized(types) {
                remove = types.removeIf(cType -> cType.sourceName.equals(def.getTypeName()));
            }
            if (remove && !omitHashUpdate) {
                updateHash();
            }
            return;
        }
        Optional<TypeCatalog> optional = Optional.empty();
        synchronized(subPackages) {
            // Picks the child whose name plus a dot prefixes the type name; the dot keeps child
            // "a" from claiming "ab.C".
            optional = subPackages.stream().filter(
                    child -> def.getTypeName().startsWith(child.packageName + "."))
                    .findFirst();
        }
        if (optional.isPresent()) {
            optional.get().update(def, omitHashUpdate);
        }
        if (!omitHashUpdate) {
            updateHash();
        }
    }

    /**
     * Finds or creates the node for def's package, one segment per recursion level, and adds or
     * replaces the entry there. When isBulk is false, every node on the path rehashes after its
     * child, so the top hash reflects the change; bulk callers must call refreshHashes afterwards.
     */
    private void insert(ITypeInfo def, boolean isBulk) {
        if (this.packageName.equals(def.getPackageName())) {
            Optional<CachedTypeInfo> info;
            synchronized(types) {
                info = types.stream().filter(cFQN -> cFQN.sourceName.equals(def.getTypeName()))
                        .findFirst();
            }
            // A replacement only rehashes when the entry's own hash moved, so re-adding an
            // unchanged definition keeps all hashes stable.
            if (!info.isEmpty()) {
                // Already in the definition tree -> update
                String oldHash = info.get().hash;
                info.get().setTypeInfo(def);
                if (!isBulk && !info.get().hash.equals(oldHash)) {
                    updateHash();
                }
                return;
            }
            CachedTypeInfo n = new CachedTypeInfo(def.getTypeName(), this);
            n.setTypeInfo(def);
            types.add(n);
            if (!isBulk) {
                updateHash();
            }
            return;
        }
        // Strips this node's name and dot to get the remainder: inserting "a.b.C" at the top gives
        // key "a", at node "a" it gives key "b", and node "a.b" then holds the type.
        String name = (this.packageName.length() != 0) ? def.getTypeName()
                .substring(this.packageName.length() + 1) : def.getTypeName();
        int i = name.indexOf('.');
        String key = name.substring(0, i);

        Optional<TypeCatalog> optional = Optional.empty();
        // Lookup and creation share one lock, so two concurrent inserts cannot create two children
        // for the same segment.
        synchronized(subPackages) {
            optional = subPackages.stream()
                    .filter(f -> def.getTypeName().startsWith(f.packageName + ".")).findFirst();
            if (!optional.isPresent()) {
                TypeCatalog child = new TypeCatalog(packageName + (packageName.isBlank() ? "" : ".") + key, skipKnown,
                        knownTypes);
                subPackages.add(child);
                optional = Optional.of(child);
            }
        }
        optional.get().insert(def, isBulk);
        if (!isBulk) {
            updateHash();
        }
    }

    /**
     * Places one proxy from the binary index, creating missing nodes and giving each the stored
     * "P" hash and each entry its stored "C" hash. No hashes are recomputed, so the tree keeps the
     * hashes it was saved under.
     */
    private void addFromIndex(ITypeInfo def, Map indexMap) {
        TypeCatalog node = this;
        while (true) {
            if (node.packageName.equals(def.getPackageName())) {
                Optional<CachedTypeInfo> info;
                synchronized(node.types) {
                    info = node.types.stream()
                            .filter(cFQN -> cFQN.sourceName.equals(def.getTypeName())).findFirst();
                }
                if (info.isEmpty()) {
                    CachedTypeInfo n = new CachedTypeInfo(def.getTypeName(), node, def,
                            (String) indexMap.get("C" + def.getTypeName()));
                    node.types.add(n);
                    return;
                } else {
                    // Each name appears once in a saved index, so a second entry with the same
                    // name is treated as an error.
                    throw new IllegalStateException("Shouldn't happen: " + def.getTypeName());
                }
            }
            String name = (node.packageName.length() == 0) ? def.getTypeName()
                    : def.getTypeName().substring(node.packageName.length() + 1);
            int i = name.indexOf('.');
            String key = name.substring(0, i);

            Optional<TypeCatalog> optional = Optional.empty();
            synchronized(node.subPackages) {
                optional = node.subPackages.stream()
                        .filter(f -> def.getTypeName().startsWith(f.packageName + "."))
                        .findFirst();
            }
            if (optional.isPresent()) {
                optional.get().addFromIndex(def, indexMap);
                return;
            } else {
                TypeCatalog child = new TypeCatalog(node.packageName + (node.packageName.isBlank() ? "" : ".") + key,
                        node.skipKnown, node.knownTypes);
                child.hash = (String) indexMap.get("P" + child.packageName);
                node.subPackages.add(child);
                node = child;
            }
        }
    }

    /**
     * Builds the text the hash is computed from: the package name line, then children sorted by
     * name as "name TAB P TAB hash", then types sorted by name as "name TAB C TAB hash". Sorting
     * makes the result independent of insertion order. For node "a" with child "a.b" and type
     * "a.C", the lines are "a", then the "a.b" P line, then the "a.C" C line.
     */
    private String buildIndex() {
        StringBuilder index = new StringBuilder(packageName).append('\n');
        synchronized(subPackages) {
            subPackages.stream().sorted((child1, child2) -> {
                return child1.packageName.compareTo(child2.packageName);
            }).map(cP -> cP.packageName + "\tP\t" + cP.hash)
                    .forEach(s -> index.append(s).append('\n'));
        }
        synchronized(types) {
            types.stream().filter(type -> {
                // Entries without a definition are left out, so they affect neither the hash nor
                // the stored index.
                return type.getTypeInfo() != null;
            }).filter(type -> {
                return !(skipKnown && isKnown(type.sourceName));
            }).sorted((type1, type2) -> type1.sourceName.compareTo(type2.sourceName))
                    .map(cT -> cT.sourceName + "\tC\t" + cT.hash)
                    .forEach(s -> index.append(s).append('\n'));
        }
        return index.toString();
    }

    /**
     * Recomputes only this node; callers rehash the ancestors themselves.
     */
    private void updateHash() {
        String s = buildIndex();
        hash = Hashing.murmur3_128().hashBytes(s.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Post-order: children first, because a parent's index embeds the child hashes.
     */
    private void refreshHashes() {
        synchronized(subPackages) {
            subPackages.forEach(child -> {
                child.refreshHashes();
            });
        }
        updateHash();
    }

    /**
     * Reads one stored index file, skipping its package-name line. Since P lines sort before C
     * lines, it recurses into child packages first, so their types land in indicies ahead of this
     * node's own. Read failures are ignored, which leaves that subtree out.
     */
    private static void readIndex(List indicies, Path catalog, Path file, Kryo kryo, Map indexMap) {
        try {
            Files.readAllLines(file).stream().skip(1L).forEach(s -> {
                // Columns are name, tab, kind letter, tab, hash. With the tab at pos, the hash
                // starts at pos + 3; its first two characters pick the directory and the rest pick
                // the file, matching writeTree.
                int pos = s.indexOf('\t');
                Path newPath = catalog.resolve(s.substring(pos + 3, pos + 5))
                        .resolve(s.substring(pos + 5));
                if ("C".equals(s.substring(pos + 1, pos + 2))) {
                    indicies.add(new TypeInfoKryoProxy(s.substring(0, pos), newPath, kryo));
                    indexMap.put("C" + s.substring(0, pos), s.substring(pos + 3));
                } else if ("P".equals(s.substring(pos + 1, pos + 2))) {
                    readIndex(indicies, catalog, newPath, kryo, indexMap);
                    indexMap.put("P" + s.substring(0, pos), s.substring(pos + 3));
                }
            });
        } catch (IOException e) {
        }
    }

    /**
     * Writes children before this node's own index, so a node's file appears only after its
     * subtree has been written. That order lets the existence check below skip a whole unchanged
     * subtree on later saves.
     */
    private void writeTree(Path catalogDirectory, Kryo kryo) {
        Path path = catalogDirectory.resolve(hash.substring(0, 2));
        Path path2 = path.resolve(hash.substring(2));
        if (Files.exists(path2)) {
            // If the hashcode matches then we don't need to recurse any further
            // the tree is already saved.
            return;
        }
        synchronized(subPackages) {
            subPackages.forEach(child -> {
                child.writeTree(catalogDirectory, kryo);
            });
        }
        synchronized(types) {
            for (CachedTypeInfo type : types) {
                // Proxies came from the store and already have files; when skipKnown is set, known
                // types are left out, as in buildIndex.
                if (!(type.getTypeInfo() instanceof TypeInfoKryoProxy)
                        && (!skipKnown || !isKnown(type.sourceName))) {
                    type.writeToCache(catalogDirectory, kryo);
                }
            }
        }
        writeIndex(catalogDirectory);
    }

    /**
     * Stores buildIndex under the path of the current hash; I/O errors are ignored.
     */
    private void writeIndex(Path catalogDirectory) {
        Path path = catalogDirectory.resolve(hash.substring(0, 2));
        Path path2 = path.resolve(hash.substring(2));

        try {
            Files.createDirectories(path);
            Files.writeString(path2, buildIndex());
        } catch (IOException e) {
        }
    }

    private boolean isKnown(String typeName) {
        return knownTypes.apply(typeName) != null;
    }

    /**
     * Maps the catalog's mode text case-insensitively: "IO" to input-output, "O" to output, and
     * null or anything else to input.
     */
    private static ParameterMode parseMode(String mode) {
        if (mode == null) {
            return ParameterMode.INPUT;
        }
        switch (mode.toUpperCase()) {
            case "IO":
                return ParameterMode.INPUT_OUTPUT;
            case "O":
                return ParameterMode.OUTPUT;
            default :
                return ParameterMode.INPUT;
        }
    }

    /**
     * Looks the name up as a built-in type; when that gives the UNKNOWN primitive, the name is
     * wrapped in a new DataType instead.
     */
    private static DataType toDataType(String dataType) {
        DataType result = DataType.get(dataType);
        if (result.getPrimitive() == PrimitiveDataType.UNKNOWN) {
            return new DataType(dataType);
        }
        return result;
    }
}
