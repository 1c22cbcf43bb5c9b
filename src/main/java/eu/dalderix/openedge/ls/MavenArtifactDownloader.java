/*
 * Resolves Maven artifacts and dependency graphs through one repository system and session, built
 * when the instance is created, with the local repository and remote list taken from
 * MavenSettingsReader. downloadArtifact fetches a single file: it looks in the local repository
 * first and downloads into it when the file is absent. resolveTransitiveDependencies only collects
 * the dependency graph. It flattens the graph into LocalDependency records built from coordinates,
 * without fetching any files.
 */
package eu.dalderix.openedge.ls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.maven.repository.internal.MavenRepositorySystemUtils;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositoryException;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.CollectRequest;
import org.eclipse.aether.collection.CollectResult;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.repository.LocalRepository;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResult;
import org.eclipse.aether.supplier.RepositorySystemSupplier;
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MavenArtifactDownloader implements IArtifactDownloader {
  private static final Logger LOGGER = LoggerFactory.getLogger(MavenArtifactDownloader.class);

  private final RepositorySystem system;
  private final RepositorySystemSession session;
  private final List<RemoteRepository> repositories;

  public MavenArtifactDownloader() {
    var settingsReader = new MavenSettingsReader();

    this.system = new RepositorySystemSupplier().get();
    DefaultRepositorySystemSession sess = MavenRepositorySystemUtils.newSession();
    // The session needs its local repository manager before any resolve or collect call, because
    // that manager decides where downloaded files are stored and looked up.
    sess.setLocalRepositoryManager(system.newLocalRepositoryManager(sess,
        new LocalRepository(settingsReader.getLocalRepositoryPath())));
    sess.setOffline(false);
    // With the "daily" policy, remote metadata is rechecked at most once per day, so a newly
    // published version can take up to a day to be seen.
    sess.setUpdatePolicy("daily");
    this.session = sess;
    // The remote list is fixed for the lifetime of this instance; changes to the settings need a
    // new downloader.
    this.repositories = settingsReader.buildRemoteRepositories();
  }

  @Override
  public File downloadArtifact(String groupId, String artifactId, String version,
      String classifier, String extension) throws RepositoryException {
    // DefaultArtifact takes the classifier and extension before the version, which is a different
    // order from this method's parameters.
    Artifact artifact = new DefaultArtifact(groupId, artifactId, classifier, extension, version);

    // Create artifact request with configured repositories
    ArtifactRequest request = new ArtifactRequest();
    request.setArtifact(artifact);
    request.setRepositories(repositories);

    // Resolve the artifact. This will download it from remote repos if not already in local repo
    ArtifactResult result = system.resolveArtifact(session, request);

    // The returned file is a path inside the local repository; a missing artifact makes
    // resolveArtifact throw rather than return.
    return result.getArtifact().getFile();
  }

  @Override
  public List<IDependencyHandler.LocalDependency> resolveTransitiveDependencies(
      List<Dependency> list) throws RepositoryException {
    CollectRequest collectRequest = new CollectRequest();
    collectRequest.setDependencies(list);
    collectRequest.setRepositories(repositories);

    // Collect all dependencies including transitive ones
    CollectResult collectResult = system.collectDependencies(session, collectRequest);

    // Collection problems are logged, not thrown, so a partly broken graph still yields the
    // dependencies that could be collected.
    for (var ex : collectResult.getExceptions()) {
      LOGGER.warn("Dependency collection issue: {}", ex.getMessage());
    }

    // List each artifact of the dependency graph once
    HashSet<String> seen = new HashSet<>();
    ArrayList<IDependencyHandler.LocalDependency> results = new ArrayList<>();

    PreorderNodeListGenerator nlg = new PreorderNodeListGenerator();
    collectResult.getRoot().accept(nlg);

    for (var node : nlg.getNodes()) {
      // A request with dependencies but no root artifact produces a root node that carries no
      // dependency, so that node is skipped.
      var dep = node.getDependency();
      if (dep == null)
        continue;

      var artifact = dep.getArtifact();
      // The key leaves out classifier and extension. If org:lib:1.0 appears once as a plain zip
      // and once with classifier "assembly", only the first one met in preorder is kept.
      if (seen.add(artifact.getGroupId() + ":" + artifact.getArtifactId() + ":"
          + artifact.getVersion())) {
        results.add(new IDependencyHandler.LocalDependency(artifact.getGroupId(),
            artifact.getArtifactId(), artifact.getVersion(), artifact.getClassifier(),
            artifact.getExtension()));
      }
    }

    return results;
  }

}
