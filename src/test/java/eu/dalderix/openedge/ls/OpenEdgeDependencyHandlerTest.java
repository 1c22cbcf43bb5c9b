/*
 * Tests dependency resolution against a file-based Maven repository written next to the settings
 * file named by MAVEN_SETTINGS. artifact writes a pom and a zip for each artifact, and the
 * settings mirror every repository to that directory. The handler is then driven through resolve,
 * download and unzip, in that order, for each transitive dependency. A second test checks that a
 * mirrorOf list with a wildcard and an exclusion still yields the one mirror.
 */
package eu.dalderix.openedge.ls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.graph.Dependency;
import org.eclipse.aether.repository.RemoteRepository;
import org.junit.jupiter.api.Test;

/**
 * Runs against a file-based Maven repository written here; MAVEN_SETTINGS and LOCAL_M2_REPO point
 * into target/test-maven (set by the Surefire configuration), so no network is used.
 */
class OpenEdgeDependencyHandlerTest {

	/**
	 * Writes a pom with zip packaging, optionally depending on one other artifact, into the
	 * artifact's version directory. It also writes a zip holding <id>/<id>.p whose text is MESSAGE
	 * "<id>"., so unzipped content can be matched to its artifact.
	 */
	private static void artifact(Path repo, String id, String dependency) throws IOException {
		Path dir = Files.createDirectories(repo.resolve("com/example/" + id + "/1.0"));
		String deps = dependency == null ? ""
				: "<dependencies><dependency><groupId>com.example</groupId><artifactId>" + dependency
						+ "</artifactId><version>1.0</version><type>zip</type></dependency></dependencies>";
		Files.writeString(dir.resolve(id + "-1.0.pom"), "<project><modelVersion>4.0.0</modelVersion><groupId>com.example</groupId><artifactId>" + id
				+ "</artifactId><version>1.0</version><packaging>zip</packaging>" + deps + "</project>");
		try (OutputStream out = Files.newOutputStream(dir.resolve(id + "-1.0.zip")); ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry(id + "/" + id + ".p"));
			zip.write(("MESSAGE \"" + id + "\".").getBytes());
		}
	}

	@Test
	void resolvesDownloadsAndUnzipsWithTransitiveDependency() throws Exception {
		Path settings = Path.of(System.getenv("MAVEN_SETTINGS"));
		Path repo = settings.getParent().resolve("remote");
		artifact(repo, "lib", "base");
		artifact(repo, "base", null);
		// Every repository is mirrored to the local directory, so resolution reads only from the
		// file system.
		Files.writeString(settings, "<settings><mirrors><mirror><id>local</id><mirrorOf>*</mirrorOf><url>" + repo.toUri()
				+ "</url></mirror></mirrors></settings>");

		IDependencyHandler handler = new OpenEdgeDependencyHandler();
		List<IDependencyHandler.LocalDependency> deps = handler.resolveTransitiveDependencies(
				List.of(new Dependency(new DefaultArtifact("com.example", "lib", "zip", "1.0"), "compile")));
		// Order is checked: the requested artifact comes before its dependency.
		assertEquals(List.of("lib", "base"), deps.stream().map(IDependencyHandler.LocalDependency::artifactId).toList());

		Path target = settings.getParent().resolve("project/.dependencies");
		for (var dep : deps) {
			var file = handler.downloadArtifact(dep.groupId(), dep.artifactId(), dep.version(), dep.classifier(), dep.extension());
			// Downloaded files must land inside the local repository given by LOCAL_M2_REPO.
			assertTrue(file.toPath().startsWith(Path.of(System.getenv("LOCAL_M2_REPO"))));
			var local = new IDependencyHandler.LocalDependency(dep.groupId(), dep.artifactId(), dep.version(), dep.classifier(), dep.extension(), file);
			Path dir = handler.processArtifact(local, target, "demo");
			// Only the length of the extracted directory's name is checked: 40 characters.
			assertEquals(40, dir.getFileName().toString().length());
			assertEquals("MESSAGE \"" + dep.artifactId() + "\".", Files.readString(dir.resolve(dep.artifactId() + "/" + dep.artifactId() + ".p")));
		}
	}

	@Test
	void mirrorListWithWildcardAndExclusionMirrorsCentral() throws Exception {
		Path settings = Path.of(System.getenv("MAVEN_SETTINGS"));
		Files.createDirectories(settings.getParent());
		Files.writeString(settings, "<settings><mirrors><mirror><id>local</id><mirrorOf>*,!snapshots</mirrorOf><url>file:/m</url></mirror></mirrors></settings>");
		assertEquals(List.of("local"), new MavenSettingsReader().buildRemoteRepositories().stream().map(RemoteRepository::getId).toList());
	}
}
