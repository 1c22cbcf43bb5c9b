/*
 * Reads the effective Maven settings once, when the instance is created, from an environment-named
 * file or the user's settings.xml merged with system properties. buildRemoteRepositories starts
 * from Maven Central, adds the repositories of active profiles, and attaches credentials from
 * server entries with the same id. It then replaces each repository with the first mirror whose
 * mirrorOf pattern matches it. getLocalRepositoryPath picks where artifacts are stored. Settings
 * that cannot be read fall back to an empty Settings object, which leaves Central as the only
 * repository and no mirrors.
 */
package eu.dalderix.openedge.ls;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.settings.Mirror;
import org.apache.maven.settings.Profile;
import org.apache.maven.settings.Repository;
import org.apache.maven.settings.Server;
import org.apache.maven.settings.Settings;
import org.apache.maven.settings.building.DefaultSettingsBuilderFactory;
import org.apache.maven.settings.building.DefaultSettingsBuildingRequest;
import org.apache.maven.settings.building.SettingsBuildingException;
import org.eclipse.aether.repository.Authentication;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.util.repository.AuthenticationBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MavenSettingsReader {
  private static final Logger LOGGER = LoggerFactory.getLogger(MavenSettingsReader.class);
  private static final String SETTINGS_ENV_VAR_NAME = "MAVEN_SETTINGS";
  private static final String LOCAL_REPO_ENV_VAR_NAME = "LOCAL_M2_REPO";

  private final Settings settings;

  public MavenSettingsReader() {
    this.settings = loadSettings();
  }

  /**
   * Reads the given file directly and skips the MAVEN_SETTINGS lookup.
   */
  protected MavenSettingsReader(Path userSettings) {
    this.settings = loadSettings(userSettings.toFile());
  }

  /**
   * Load Maven settings from the file named in the MAVEN_SETTINGS environment variable, or else from
   * ~/.m2/settings.xml, and system properties
   * 
   * @return The settings
   */
  private Settings loadSettings() {
    // The environment variable wins over the home-directory file even when the file it names does
    // not exist; in that case no user settings are used at all.
    if (System.getenv(SETTINGS_ENV_VAR_NAME) != null) {
      LOGGER.debug("Maven settings from environment variable: {}", SETTINGS_ENV_VAR_NAME);
      return loadSettings(new File(System.getenv(SETTINGS_ENV_VAR_NAME)));
    }

    return loadSettings(new File(System.getProperty("user.home"), ".m2/settings.xml"));
  }

  private Settings loadSettings(File userSettings) {
    DefaultSettingsBuildingRequest request = new DefaultSettingsBuildingRequest();

    // User settings.xml
    if (userSettings.exists()) {
      // A missing user file is not an error: the builder then works from system properties and
      // defaults alone.
      request.setUserSettingsFile(userSettings);
    } else {
      LOGGER.info("No Maven user settings.xml found");
    }

    request.setSystemProperties(System.getProperties());

    // Build settings with defaults
    var factory = new DefaultSettingsBuilderFactory().newInstance();

    try {
      // A build error is logged and an empty Settings is returned, so the reader still works, with
      // Central only.
      return factory.build(request).getEffectiveSettings();
    } catch (SettingsBuildingException caught) {
      LOGGER.error("Unable to read Maven settings", caught);
      return new Settings();
    }
  }

  /**
   * Build remote repositories from settings, including mirrors and authentication
   * 
   * @return List of configured remote repositories
   */
  public List<RemoteRepository> buildRemoteRepositories() {
    List<RemoteRepository> repositories = new ArrayList<>();

    // Central repository
    repositories.add(new RemoteRepository.Builder("central", "default",
        "https://repo.maven.apache.org/maven2/").build());

    // Repositories from active profiles in settings
    for (String profileId : settings.getActiveProfiles()) {
      // An active profile id with no profile of that name is ignored.
      Profile profile = settings.getProfilesAsMap().get(profileId);

      if (profile != null) {
        for (Repository repo : profile.getRepositories()) {
          repositories.add(buildRemoteRepository(repo));
        }
      }
    }

    // Apply mirrors
    repositories = applyMirrors(repositories);

    if (LOGGER.isDebugEnabled()) {
      repositories.stream().forEach(it -> {
        LOGGER.debug("Repository {} - Auth {}", it.getUrl(), it.getAuthentication() != null);
      });
    }

    return repositories;
  }

  private RemoteRepository buildRemoteRepository(Repository repo) {
    // A repository without a layout gets "default".
    RemoteRepository.Builder builder = new RemoteRepository.Builder(repo.getId(),
        repo.getLayout() != null ? repo.getLayout() : "default", repo.getUrl());

    // Add authentication if present
    Authentication auth = getAuthentication(repo.getId());
    if (auth != null) {
      builder.setAuthentication(auth);
    }

    return builder.build();
  }

  private Authentication getAuthentication(String repositoryId) {
    // Credentials are keyed by id: a server entry applies to the repository or mirror with the
    // same id, and no entry means no authentication.
    Server server = settings.getServer(repositoryId);

    if (server == null) {
      return null;
    }

    AuthenticationBuilder authBuilder = new AuthenticationBuilder();

    if (server.getUsername() != null) {
      authBuilder.addUsername(server.getUsername());
    }

    if (server.getPassword() != null) {
      authBuilder.addPassword(server.getPassword());
    }

    if (server.getPrivateKey() != null) {
      // The passphrase goes with the private key and may be null.
      authBuilder.addPrivateKey(server.getPrivateKey(), server.getPassphrase());
    }

    return authBuilder.build();
  }

  private List<RemoteRepository> applyMirrors(List<RemoteRepository> repositories) {
    List<Mirror> mirrors = settings.getMirrors();

    // With no mirrors configured, the list is returned unchanged.
    if (mirrors.isEmpty()) {
      return repositories;
    }

    List<RemoteRepository> mirroredRepos = new ArrayList<>();

    for (RemoteRepository repo : repositories) {
      Mirror mirror = findMirrorFor(repo.getId(), mirrors);

      if (mirror != null) {
        // The mirror takes the original's place in the list. Two repositories caught by one mirror
        // give two entries with the mirror's id, each recording the repository it replaces.
        RemoteRepository.Builder builder =
            new RemoteRepository.Builder(mirror.getId(), "default", mirror.getUrl());
        builder.addMirroredRepository(repo);

        // Mirrors can also have authentication
        Authentication auth = getAuthentication(mirror.getId());
        if (auth != null) {
          builder.setAuthentication(auth);
        }

        mirroredRepos.add(builder.build());
      } else {
        mirroredRepos.add(repo);
      }
    }

    return mirroredRepos;
  }

  private Mirror findMirrorFor(String repositoryId, List<Mirror> mirrors) {
    // Mirrors are tried in settings order and the first match wins. For example, if "*" is listed
    // before "central", central goes to the "*" mirror.
    for (Mirror mirror : mirrors) {
      if (matchesPattern(repositoryId, mirror.getMirrorOf())) {
        return mirror;
      }
    }

    return null;
  }

  /**
   * A "*" pattern matches everything. For a comma list, entries are tested left to right and the
   * first hit decides: "!id" excludes, a plain id includes. A "*" entry includes any id that no
   * entry excludes. With "central,!snapshots", central
   * gives true and snapshots gives false. Otherwise the whole pattern must equal the id.
   */
  private boolean matchesPattern(String repositoryId, String mirrorOfPattern) {
    if ("*".equals(mirrorOfPattern)) {
      return true;
    }

    // Handle comma-separated lists and exclusions (!)
    if (mirrorOfPattern.contains(",")) {
      // A "*" entry does not return at once, so a later "!id" in the same list can still exclude.
      // With "*,!snapshots", snapshots reaches the exclusion and gives false.
      boolean wildcard = false;
      String[] patterns = mirrorOfPattern.split(",");
      for (String pattern : patterns) {
        pattern = pattern.trim();
        if (pattern.startsWith("!")) {
          if (repositoryId.equals(pattern.substring(1))) {
            return false; // Explicitly excluded
          }
        } else if ("*".equals(pattern)) {
          wildcard = true;
        } else if (repositoryId.equals(pattern)) {
          return true;
        }
      }
      if (wildcard) {
        return true;
      }
    }

    // For a comma list with no hit and no "*", this compares the id with the whole list text,
    // which fails: id "c" against "a,b" gives false.
    return repositoryId.equals(mirrorOfPattern);
  }

  public String getLocalRepositoryPath() {
    // Check environment variable first
    if (System.getenv(LOCAL_REPO_ENV_VAR_NAME) != null) {
      LOGGER.info("Local repository from environment variable: {}",
          System.getenv(LOCAL_REPO_ENV_VAR_NAME));
      return System.getenv(LOCAL_REPO_ENV_VAR_NAME);
    }

    // Fall back to settings
    String localRepo = settings.getLocalRepository();
    if (localRepo != null) {
      return localRepo;
    }

    // Default to ~/.m2/repository
    return new File(System.getProperty("user.home"), ".m2/repository").getAbsolutePath();
  }

}
