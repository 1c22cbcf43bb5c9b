/*
 * Reads a unit's compiled rcode to refresh its referenced methods, classes and properties, its
 * dependency paths, its XREF search references, its main block and its type info. It then compares
 * the previous type info with the new one to find changed properties and methods whose signature
 * exists in only one of the two. When the unit was not itself force-compiled, it scans every other
 * project unit and queues compiles for subclasses, implementers or callers that those changes
 * affect. Units queued this way are flagged forceCompile, so their own parse skips the scan and
 * stops the cascade.
 */
package eu.dalderix.openedge.ls.builder;

import com.progress.xref.CrossReference;
import com.progress.xref.CrossReference.Source;
import com.progress.xref.EmptyCrossReference;
import com.progress.xref.ReferenceType;

import eu.dalderix.pct.RCodeInfo.InvalidRCodeException;
import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.IPropertyElement;
import eu.dalderix.pct.elements.ITypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import javax.annotation.Nonnull;

import org.quavirex.core.schema.ITable;
import org.quavirex.proparse.support.IProparseEnvironment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parse RCode file information
 */
public class RCodeParser implements UnaryOperator<BuildUnit> {

  /**
   * Holds no state, so one shared instance serves all callers.
   */
  public static final RCodeParser INSTANCE = new RCodeParser();
  private static final Logger LOGGER = LoggerFactory.getLogger(RCodeParser.class);

  @Override
  public BuildUnit apply(BuildUnit file) {
    return parseRcode(file);
  }

  /**
   * Two properties count as equal when their names and variable data types match. Other attributes
   * are not compared.
   */
  private static boolean propertiesMatch(@Nonnull IPropertyElement o1, @Nonnull IPropertyElement o2) {
    return o1.getName().equals(o2.getName())
        && o1.getVariable().getDataType().equals(o2.getVariable().getDataType());
  }

  private BuildUnit parseRcode(BuildUnit bu) {
    LOGGER.debug("[{}] Parsing rcode for {}", bu.context.projectName, bu.relativeName);

    // Collects every method whose signature appears in only one of the old and new type info, so
    // additions end up here as well as removals.
    ArrayList<IMethodElement> methRemoved = new ArrayList<>();
    boolean hasPropChanged = false;

    try (InputStream rcStream = Files.newInputStream(bu.rcodePath)) {
      var rci = new eu.dalderix.pct.c(rcStream);
      bu.referencedMethods.clear();
      bu.referencedMethods.addAll(rci.getReferencedMethods());
      bu.referencedClasses.clear();
      bu.referencedClasses.addAll(rci.getReferencedClasses());
      bu.referencedProperties.clear();
      bu.referencedProperties.addAll(rci.getReferencedProperties());
      bu.dependencyPaths.clear();
      // Relative dependency paths resolve against the project root, so "inc/a.i" under root /ws/p
      // becomes /ws/p/inc/a.i; absolute paths are only normalized.
      bu.dependencyPaths.addAll(rci.a().stream().map(p -> {
        Path path = Path.of(p);
        return path.isAbsolute() ? path.normalize() : bu.context.rootDir.resolve(p).toAbsolutePath().normalize();
      }).toList());
      // Cleared even when no XREF exists, so stale search references do not survive.
      bu.searchReferences.clear();

      CrossReference xref = bu.getCrossReference();
      if (! (xref instanceof EmptyCrossReference)) {
        Map<String,String> newsref = new HashMap<>();
        for (Source source : xref.getSource()) {
          for (Source.Reference reference : source.getReference()) {
            if (reference.getRefType() != ReferenceType.SEARCH) {
              continue;
            }
            String objectIdentifier = reference.getObjectIdentifier();
            boolean isTempTable = "T".equalsIgnoreCase(reference.getTempRef());
            // For temp-tables, only the text after the last colon is kept, so "Foo:ttBar" becomes
            // "ttBar".
            if (isTempTable && objectIdentifier.lastIndexOf(':') != -1) {
              objectIdentifier = objectIdentifier.substring(objectIdentifier.lastIndexOf(':') + 1);
            }
            // Non-temp-table names containing "._" are skipped entirely.
            if (!isTempTable && objectIdentifier.indexOf("._") != -1) {
              continue;
            }
            // Dotted names found in the schema are rewritten as database.table; names that are not
            // found keep their XREF form.
            if (!isTempTable && objectIdentifier.indexOf('.') >= 0) {
              // Prefer full table name
              ITable table = ((IProparseEnvironment) bu.context.proparseEnv).getSchema().lookupTable(objectIdentifier);
              if (table != null) {
                objectIdentifier = table.getDatabase().getName() + "." + table.getName();
              }
            }
            // When an identifier repeats, the context of the last reference wins.
            newsref.put(objectIdentifier, reference.getObjectContext());
          }
        }
        if (!newsref.isEmpty()) {
          bu.searchReferences.putAll(newsref);
        }
      }

      // The previous type info is kept for the comparison below.
      ITypeInfo oldTi = bu.typeInfo;
      bu.mainBlock = rci.getMainBlock().orElse(null);
      // Procedures get a null type info, and it is still passed to addTypeInfo.
      bu.typeInfo = rci.isClass() ? rci.getTypeInfo() : null;
      bu.context.addTypeInfo(bu.typeInfo);

      // The comparison runs only when both versions exist, so the first parse of a unit never
      // reports changes.
      if (oldTi != null && bu.typeInfo != null) {
        // Are properties changed ?
        hasPropChanged = oldTi.getProperties().stream().anyMatch(op -> {
          var npOpt = bu.typeInfo.getProperties().stream().filter(np -> op.getName().equals(np.getName()))
              .findFirst();
          return npOpt.isEmpty() || !propertiesMatch(op, npOpt.get());
        })
            || bu.typeInfo.getProperties().stream().anyMatch(op -> {
              var npOpt = oldTi.getProperties().stream().filter(np -> op.getName().equals(np.getName()))
                  .findFirst();
              return npOpt.isEmpty() || !propertiesMatch(op, npOpt.get());
            });

        // Detect added or removed methods
        methRemoved = new ArrayList<>();
        for (var method : oldTi.getMethods()) {
          var newMethod = bu.typeInfo.getMethods().stream()
              .anyMatch(m -> method.getSignature().equals(m.getSignature()));
          if (!newMethod) {
            methRemoved.add(method);
          }
        }

        for (var newMethod : bu.typeInfo.getMethods()) {
          var method = oldTi.getMethods().stream()
              .anyMatch(m -> newMethod.getSignature().equals(m.getSignature()));
          if (!method) {
            methRemoved.add(newMethod);
          }
        }
      }
    } catch (InvalidRCodeException | IOException e) {
      // On failure the type info is null, which skips the dependent scan below; lists filled
      // before the error keep their new contents.
      LOGGER.error("[{}] Unable to parse {}", bu.context.projectName, bu.rcodePath, e);
      bu.typeInfo = null;
    }

    // A unit compiled because of another unit's change clears its flag and returns here without
    // scanning.
    if (bu.forceCompile) {
      bu.forceCompile = false;
      return bu;
    }

    // Search files that may be impacted by updates
    if (bu.typeInfo != null) {
      // Copied into final locals so the lambda below can capture them.
      final boolean propertyChanged = hasPropChanged;
      final List<IMethodElement> deletedMethods = methRemoved;
      final BuildUnit updatedUnit = bu;
      final ProjectBuilder context = updatedUnit.context;
      context.filesByUri.values().stream().filter(allFile -> !allFile.equals(updatedUnit)).forEach(file -> {
        boolean added = false;
        if (file.typeInfo != null) {
          // For a class, each unit's parent chain is walked; reaching the updated type while
          // methods changed queues that unit. Property changes alone do not trigger this.
          if (!updatedUnit.typeInfo.isInterface()) {
            ITypeInfo childTi = file.context.getTypeInfo(file.typeInfo.getParentTypeName());
            while (childTi != null) {
              if (!deletedMethods.isEmpty() && childTi.getTypeName().equals(updatedUnit.typeInfo.getTypeName())) {
                file.forceCompile = true;
                file.compileTriggered = true;
                context.enqueueCompile(file);
                added = true;
                LOGGER.info("[{}] Trigger compilation of {} (child class)",
                    file.context.projectName,
                    file.typeInfo.getTypeName());
                break;
              }
              childTi = file.context.getTypeInfo(childTi.getParentTypeName());
            }
          } else if (!deletedMethods.isEmpty() || propertyChanged) {
            if (file.typeInfo.getInterfaces().contains(updatedUnit.typeInfo.getTypeName())) {
              file.forceCompile = true;
              file.compileTriggered = true;
              context.enqueueCompile(file);
              added = true;
              LOGGER.info("[{}] Trigger compilation of {} (interface)",
                  file.context.projectName,
                  file.typeInfo.getTypeName());
            }
          }
        }
        // Otherwise a unit that references a changed method as "Type:name" is queued once; return
        // ends the lambda for that unit only.
        for (IMethodElement meth : deletedMethods) {
          if (!added
              && file.referencedMethods.contains(updatedUnit.typeInfo.getTypeName() + ":" + meth.getName())) {
            file.forceCompile = true;
            file.compileTriggered = true;
            context.enqueueCompile(file);
            LOGGER.info("[{}] Trigger compilation of {} (method usage)",
                file.context.projectName,
                updatedUnit.typeInfo.getTypeName());
            return;
          }
        }
      });
    }

    return bu;
  }
}
