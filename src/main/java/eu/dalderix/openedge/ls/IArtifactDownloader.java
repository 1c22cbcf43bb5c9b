package eu.dalderix.openedge.ls;

import java.io.File;
import java.util.List;

import org.eclipse.aether.RepositoryException;
import org.eclipse.aether.graph.Dependency;

/**
 * Implementations fetch single artifacts and expand dependency lists. OpenEdgeDependencyHandler
 * delegates both calls to one of these, which its constructor accepts so a different source can be
 * supplied.
 */
public interface IArtifactDownloader {

  /**
   * Downloads an artifact from a Maven repository.
   * 
   * @param groupId    The artifact's group ID
   * @param artifactId The artifact's ID
   * @param version    The artifact's version
   * @param classifier Optional classifier
   * @param extension  File extension (e.g., "jar", "zip", "pom")
   * @return The downloaded file
   */
  public File downloadArtifact(String groupId, String artifactId, String version, String classifier,
      String extension) throws RepositoryException;

  /**
   * Resolves all transitive dependencies for the given dependencies.
   *
   * @param dependencies The initial dependencies to resolve transitively
   * @return List of all resolved dependencies including transitive ones
   */
  public List<IDependencyHandler.LocalDependency> resolveTransitiveDependencies(
      List<Dependency> dependencies) throws RepositoryException;
}
