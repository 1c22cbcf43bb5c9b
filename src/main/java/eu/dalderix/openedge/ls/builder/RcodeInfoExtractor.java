/*
 * Reads the unit's compiled rcode file and copies its referenced methods, classes and properties
 * and its dependency paths into the build unit, replacing previous contents. apply just delegates
 * to the static method.
 */
package eu.dalderix.openedge.ls.builder;

import eu.dalderix.pct.RCodeDetails;
import eu.dalderix.pct.RCodeInfo.InvalidRCodeException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RcodeInfoExtractor implements UnaryOperator<BuildUnit> {

  public static final RcodeInfoExtractor INSTANCE = new RcodeInfoExtractor();
  
  private static final Logger LOG = LoggerFactory.getLogger(RcodeInfoExtractor.class);
  
  @Override
  public BuildUnit apply(BuildUnit buildUnit) {
    return extractRcodeInfo(buildUnit);
  }
  
  /**
   * Extract information from the RCODE about referenced methods and classes, dependencies...
   */
  public static BuildUnit extractRcodeInfo(BuildUnit buildUnit) {
    List<Path> dependencies = new ArrayList<>();
    var startTime = System.nanoTime();
    // If opening or parsing the file fails, the error is logged and every list keeps its previous
    // contents, because clearing starts only after RCodeDetails is built.
    try(var stream = Files.newInputStream(buildUnit.rcodePath)) {
      var rcode = new RCodeDetails(stream);
      
      buildUnit.referencedMethods.clear();
      buildUnit.referencedMethods.addAll(rcode.getReferencedMethods());

      buildUnit.referencedClasses.clear();
      buildUnit.referencedClasses.addAll(rcode.getReferencedClasses());
      
      buildUnit.referencedProperties.clear();
      buildUnit.referencedProperties.addAll(rcode.getReferencedProperties());
      
      rcode.getDependencies().forEach(v -> {
        Path path = Path.of(v);
        // Absolute paths are only normalized. Relative ones are resolved against the project root
        // and then normalized, so "inc/../a.i" with root /p becomes /p/a.i.
        if (path.isAbsolute()) {
          dependencies.add(path.normalize());
        } else {
          dependencies.add(buildUnit.context.rootDir.resolve(v).toAbsolutePath().normalize());
        }
      });
      // Dependencies are collected in a local list first and swapped in only after all of them
      // have been resolved.
      buildUnit.dependencyPaths.clear();
      buildUnit.dependencyPaths.addAll(dependencies);
    } catch (IOException | InvalidRCodeException e) {
      LOG.error("[{}] Unable to extract information from rcode", buildUnit.context.projectName, e);
    }
    var duration = System.nanoTime() - startTime;
    // Integer division floors the result, so runs under one millisecond log as 0 ms.
    LOG.trace("[{}] Time spent extracting include: {} ms", buildUnit.context.projectName, duration / 1_000_000);
    return buildUnit;
  }
}
