/*
 * Turns resolved dependencies into directories on disk and maintains an assembly binding
 * configuration file, passing resolution calls on to the IArtifactDownloader given at
 * construction. processArtifact dispatches on the classifier. Compile dependencies (no classifier)
 * and assembly dependencies (classifier "assembly") that are zip files are extracted into a
 * directory under targetDirectory named after the SHA-1 of the zip. Identical archives therefore
 * share one directory, and an existing directory is reused without extracting again.
 * writeAssembliesConfig loads or creates the XML file, makes sure the configuration, runtime,
 * assemblyBinding and probing chain exists, and sets privatePath. The XML builder, transformer and
 * digester are static and shared by every instance.
 */
package eu.dalderix.openedge.ls;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.zip.ZipInputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.aether.RepositoryException;
import org.eclipse.aether.graph.Dependency;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class OpenEdgeDependencyHandler implements IDependencyHandler {
  private static final Logger LOGGER = LoggerFactory.getLogger(OpenEdgeDependencyHandler.class);

  private static final DocumentBuilder XML_DOCUMENT_BUILDER;
  private static final Transformer XML_TRANSFORMER;
  private static final MessageDigest SHA1_DIGESTER;

  static {
    try {
      var factory = DocumentBuilderFactory.newInstance();
      // Secure processing makes the parser and transformer enforce processing limits while reading
      // or writing these files.
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      XML_DOCUMENT_BUILDER = factory.newDocumentBuilder();

      var transformerFactory = TransformerFactory.newInstance();
      transformerFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      XML_TRANSFORMER = transformerFactory.newTransformer();

      SHA1_DIGESTER = MessageDigest.getInstance("SHA-1");
    } catch (ParserConfigurationException | TransformerConfigurationException
        | NoSuchAlgorithmException uncaught) {
      // Any failure here fails class initialization, so the class cannot be used at all without
      // XML support and SHA-1.
      throw new IllegalStateException(uncaught);
    }
  }

  private final IArtifactDownloader downloader;

  public OpenEdgeDependencyHandler() {
    // The default constructor wires in a downloader that reads the user's Maven settings.
    this(new MavenArtifactDownloader());
  }

  public OpenEdgeDependencyHandler(IArtifactDownloader downloader) {
    this.downloader = downloader;
  }

  @Override
  public File downloadArtifact(String groupId, String artifactId, String version, String classifier,
      String extension) throws RepositoryException {
    return this.downloader.downloadArtifact(groupId, artifactId, version, classifier, extension);
  }

  @Override
  public List<LocalDependency> resolveTransitiveDependencies(List<Dependency> lst)
      throws RepositoryException {
    return this.downloader.resolveTransitiveDependencies(lst);
  }

  @Override
  public Path processArtifact(LocalDependency dependency, Path targetDirectory, String projectName) {
    // A null or blank classifier means a compile dependency and "assembly" means an assembly
    // archive; every other classifier is logged and returns null.
    if (dependency.classifier() == null || dependency.classifier().isBlank()) {
      return processCompileDependency(dependency, targetDirectory, projectName);
    }

    if ("assembly".equals(dependency.classifier())) {
      return processAssemblyDependency(dependency, targetDirectory, projectName);
    }

    LOGGER.info("[{}] Skipped {} dependency", projectName, dependency.classifier());
    return null;
  }

  private Path processCompileDependency(LocalDependency dependency, Path targetDirectory,
      String projectName) {
    switch (dependency.extension()) {
      // pl and apl files need no extraction and return null, like unsupported extensions; only a
      // zip yields a directory.
      case "pl", "apl":
        break;
      case "zip":
        try {
          var hash = hashFile(dependency.localFile().toPath());
          // The directory name is the 40-character hex SHA-1 of the zip. A zip with different
          // bytes lands in a new directory, while an unchanged one is reused.
          var targetDir = targetDirectory.resolve(hash);

          // An existing directory is taken as already extracted and is returned as it stands.
          if (!Files.exists(targetDir)) {
            extractZipFile(dependency.localFile().toPath(), targetDir, projectName);
          }

          return targetDir;
        } catch (IOException caught) {
          // An I/O error while hashing or extracting is logged, and the method returns null.
          LOGGER.info("Unable to open dependency", caught);
        }
        break;
      default:
        LOGGER.info("[{}] Compile dependencies only support 'pl', 'apl' or 'zip' extensions",
            projectName);
        break;
    }

    return null;
  }

  private Path processAssemblyDependency(LocalDependency dependency, Path targetDirectory,
      String projectName) {
    // Assembly archives must be zips; any other extension is logged and gives null.
    if (!"zip".equals(dependency.extension())) {
      LOGGER.info("[{}] Assembly dependencies only support 'zip' extension", projectName);

      return null;
    }

    try {
      var hash = hashFile(dependency.localFile().toPath());
      var targetDir = targetDirectory.resolve(hash);

      if (!Files.exists(targetDir)) {
        extractZipFile(dependency.localFile().toPath(), targetDir, projectName);
      }

      return targetDir;
    } catch (IOException caught) {
      LOGGER.info("Unable to open dependency", caught);
    }

    return null;
  }

  private void extractZipFile(Path zipFile, Path target, String projectName) throws IOException {
    var buffer = new byte[1024];
    // The target is normalized first so that the startsWith test below compares normalized paths
    // on both sides.
    var tmpTarget = target.toAbsolutePath().normalize();

    try (var input = Files.newInputStream(zipFile); var zip = new ZipInputStream(input)) {
      Files.createDirectories(tmpTarget);

      for (var zipEntry = zip.getNextEntry(); zipEntry != null; zipEntry = zip.getNextEntry()) {
        var newFile = tmpTarget.resolve(zipEntry.getName());
        // For example, entry "../x.r" resolves to target/../x.r, normalizes to the parent of
        // target, and fails the startsWith test.
        var canonicalDestinationPath = newFile.normalize();

        // Entries resolving outside the target directory are skipped
        if (canonicalDestinationPath.startsWith(tmpTarget)) {
          if (zipEntry.isDirectory()) {
            Files.createDirectories(newFile);
          } else {
            var parent = newFile.getParent();

            // Parent directories are created here because an archive may list a file before its
            // directory entry, or without one.
            Files.createDirectories(parent);

            try (OutputStream fos = Files.newOutputStream(newFile)) {
              int len;

              // zip.read returns -1 at the end of the current entry, so this loop copies exactly
              // one entry's bytes; an existing file is overwritten.
              while ((len = zip.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
              }
            }
          }
        } else {
          LOGGER.error("[{}] Skip malformed entry {}", projectName, zipEntry.getName());
        }
      }
    }
  }

  /**
   * The method is synchronized because every call shares one static digester; reset clears
   * anything left over from an earlier hash.
   */
  private static synchronized String hashFile(Path file) throws IOException {
    SHA1_DIGESTER.reset();

    try (var input = Files.newInputStream(file);
        var out = new DigestOutputStream(nullOutputStream(), SHA1_DIGESTER)) {
      transferTo(input, out);
    }

    var hexString = new StringBuilder();

    for (byte b : SHA1_DIGESTER.digest()) {
      // Each byte becomes two lowercase hex digits, negative bytes included: -1 gives "ff" and 10
      // gives "0a".
      hexString.append(String.format("%02x", b));
    }

    return hexString.toString();
  }

  /**
   * Copies until read returns -1 and returns the byte count; a stream that ends at once yields 0.
   */
  public static long transferTo(InputStream in, OutputStream out) throws IOException {
    var transferred = 0L;
    var buffer = new byte[8192];
    int read;

    while ((read = in.read(buffer, 0, 8192)) >= 0) {
      out.write(buffer, 0, read);

      transferred += read;
    }

    return transferred;
  }

  private static OutputStream nullOutputStream() {
    return new OutputStream() {
      // Every byte written before close is dropped; any write after close throws IOException.
      private volatile boolean closed;

      private void ensureOpen() throws IOException {
        if (closed) {
          throw new IOException("Stream closed");
        }
      }

      @Override
      public void write(int b) throws IOException {
        ensureOpen();
      }

      @Override
      public void write(byte b[], int off, int len) throws IOException {
        ensureOpen();
      }

      @Override
      public void close() {
        closed = true;
      }
    };
  }

  private Document createDocumentFromFile(Path path, String projectName) {
    try (var in = Files.newInputStream(path)) {
      return XML_DOCUMENT_BUILDER.parse(in);
    } catch (IOException | SAXException caught) {
      // A read or parse failure is logged and an empty document is returned, so the caller
      // rebuilds the file from scratch and overwrites its old content.
      LOGGER.error("[{}] Unable to parse {}", projectName, path, caught);
    }

    return XML_DOCUMENT_BUILDER.newDocument();
  }

  @Override
  public void writeAssembliesConfig(Path targetFile, String privatePath, String projectName) {
    LOGGER.info("[{}] Creating assemblies.config file", projectName);

    var doc = Files.isRegularFile(targetFile) ? createDocumentFromFile(targetFile, projectName)
        : XML_DOCUMENT_BUILDER.newDocument();
    // getElementsByTagName searches all descendants, so a matching element nested anywhere below
    // is reused, not only a direct child.
    var nodeList = doc.getElementsByTagName("configuration");
    var configNode = nodeList.getLength() == 0 ? doc.createElement("configuration")
        : (Element) nodeList.item(0);

    if (nodeList.getLength() == 0) {
      // appendChild returns the node it added, here the new root element.
      configNode = (Element) doc.appendChild(configNode);
    }

    nodeList = configNode.getElementsByTagName("runtime");

    var runtimeNode =
        nodeList.getLength() == 0 ? doc.createElement("runtime") : (Element) nodeList.item(0);

    if (nodeList.getLength() == 0) {
      configNode.appendChild(runtimeNode);
    }

    nodeList = runtimeNode.getElementsByTagName("assemblyBinding");

    var assemblyNode = nodeList.getLength() == 0 ? doc.createElement("assemblyBinding")
        : (Element) nodeList.item(0);

    if (nodeList.getLength() == 0) {
      // The binding namespace is set only on a newly created element; an existing one keeps its
      // attributes.
      assemblyNode.setAttribute("xmlns", "urn:schemas-microsoft-com:asm.v1");

      runtimeNode.appendChild(assemblyNode);
    }

    nodeList = assemblyNode.getElementsByTagName("probing");

    var probingNode =
        nodeList.getLength() == 0 ? doc.createElement("probing") : (Element) nodeList.item(0);

    if (nodeList.getLength() == 0) {
      assemblyNode.appendChild(probingNode);
    }

    // privatePath is replaced on every call, so the file holds the value from the latest call.
    probingNode.setAttribute("privatePath", privatePath);

    // The whole file is rewritten from the DOM; a write failure is only logged.
    try (OutputStream out = Files.newOutputStream(targetFile)) {
      XML_TRANSFORMER.transform(new DOMSource(doc), new StreamResult(out));
    } catch (IOException | TransformerException caught) {
      LOGGER.error("[{}] Unable to write {}", projectName, targetFile, caught);
    }
  }

}
