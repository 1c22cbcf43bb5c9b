/*
 * Declares what the language server needs to turn project dependencies into propath entries.
 * processArtifact makes one downloaded artifact usable and returns what to add to the propath.
 * writeAssembliesConfig records the assembly probing path. LocalDependency carries the Maven
 * coordinates, and its five-argument constructor leaves localFile null until a download sets it.
 */
package eu.dalderix.openedge.ls;

import java.io.File;
import java.nio.file.Path;

/**
 * Resolves, downloads and unpacks the Maven dependencies of a project (openedge-project.json
 * "dependencies"), and keeps the assemblies.config probing path.
 */
public interface IDependencyHandler extends IArtifactDownloader {

  /**
   * Makes a downloaded dependency usable: a zip is extracted under the target directory.
   *
   * @return The directory or file to add to the propath, or null when the dependency is skipped
   */
  public Path processArtifact(LocalDependency dependency, Path targetDirectory, String projectName);

  /**
   * Writes the privatePath of the assemblies.config probing element.
   */
  public void writeAssembliesConfig(Path file, String privatePath, String projectName);

  /**
   * A dependency; localFile is null until it is downloaded.
   */
  public record LocalDependency(String groupId, String artifactId, String version,
      String classifier, String extension, File localFile) {

    public LocalDependency(String groupId, String artifactId, String version, String classifier,
        String extension) {
      this(groupId, artifactId, version, classifier, extension, null);
    }
  }
}
