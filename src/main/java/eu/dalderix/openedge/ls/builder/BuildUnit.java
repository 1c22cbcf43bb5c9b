package eu.dalderix.openedge.ls.builder;

import com.progress.xref.CrossReference;
import com.progress.xref.CrossReferenceUtils;

import eu.dalderix.pct.elements.IMethodElement;
import eu.dalderix.pct.elements.ITypeInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.quavirex.treeparser.ParseUnit;

/**
 * Represent a file in the project.
 */
public final class BuildUnit {

  /** Project build context */
  public final ProjectBuilder context;
  /** Absolute path to the source file */
  public final Path absolutePath;
  /** SourceRoot settings. This value can be null */
  public final SourceRoot root;
  /** File unique URI for the workspace */
  public final String uniqueKey;
  /** Source relative name to the source root */
  public final String relativeName;
  /** Relative file path to the workspace */
  public final String relativePath;
  private String fileName;    // File name only
  /** RCode file name */
  public final String rcodeName;
  /** RCode absolute path */
  @Nullable
  public final Path rcodePath;
  /** XREF absolute path */
  @Nullable
  public final Path xrefPath;

  /** Compilation results (types, procedures) */
  public ITypeInfo typeInfo;
  /** Main code block, for procedure type only */
  public IMethodElement mainBlock;
  /** List all system dependencies files */
  public final List<Path> dependencyPaths = new ArrayList<>();
  /** Find methods references in the rcode file's bytecodes. */
  public final List<String> referencedMethods = new ArrayList<>();
  /** Find classes references in the rcode file's bytecodes. */
  public final List<String> referencedClasses = new ArrayList<>();
  /** Find properties references in the rcode file's bytecodes. */
  public final List<String> referencedProperties = new ArrayList<>();
  /** Search references found in the XREF file. */
  public final Map<String, String> searchReferences = new HashMap<>();
  /** Last modified timestamp of source file */
  public long lastModified;

  /** Flag on whether file should be ignored */
  boolean dirty;
  /** Indicate compilation status */
  boolean parsed = false;
  /** Flag on whether procedure should be compiled */
  public boolean compileTriggered = false;
  /**
   * Set on units queued because another unit changed; RCodeParser resets it and then skips the
   * impact search.
   */
  boolean forceCompile = false;
  /** Compilation result */
  public ParseUnit parseUnit;

  List<org.eclipse.lsp4j.Diagnostic> pendingItems = new ArrayList<>(); // Pending list of jobs to execute when parse units are generated

  /**
   * Content filled by the last compilation result
   */
  public List extraItems;
  public List otherItems;

  /**
   * For a file outside any source root: no root, no rcode or XREF paths, and the relative name and
   * path are the full absolute path.
   */
  public BuildUnit(ProjectBuilder context, Path absolutePath, String uniqueKey) {
    this.context = context;
    this.absolutePath = absolutePath.toAbsolutePath().normalize();
    this.uniqueKey = uniqueKey;
    root = null;
    fileType = null;
    relativeName = this.absolutePath.toString();
    relativePath = this.absolutePath.toString();
    fileName = "";
    rcodeName = "";
    lastModified = 0;
    rcodePath = null;
    xrefPath = null;
  }

  /** File type */
  public final FileType fileType;

  /**
   * For a file inside a source root; names are relative to the root's base directory and to the
   * project root.
   */
  public BuildUnit(ProjectBuilder context, Path absolutePath, SourceRoot root) {
    this.context = context;
    this.absolutePath = absolutePath.toAbsolutePath().normalize();
    this.root = root;
    // Display name followed by the project-relative path with forward slashes.
    this.uniqueKey = context.displayName + context.rootDir.relativize(absolutePath).toString().replace('\\', '/');
    relativeName = root.baseDir.relativize(absolutePath).toString();
    relativePath = context.rootDir.relativize(absolutePath).toString();
    fileName = root.baseDir.relativize(absolutePath).getFileName().toString();
    fileType = FileType.detect(absolutePath, context);

    if (fileType == FileType.OO || fileType == FileType.PROCEDURE) {

      // Only the last extension is replaced, e.g. "dir/a.b.p" gives "dir/a.b.r"; a name with no
      // dot, or only a leading one, gets ".r" appended.
      this.rcodeName = relativeName.lastIndexOf('.') > 0
          ? relativeName.substring(0, relativeName.lastIndexOf('.')) + ".r"
          : relativeName + ".r";
      this.rcodePath = this.root.getRcodeDir().resolve(this.rcodeName);
      // The XREF name appends to the full source name, e.g. "a.p" gives "a.p.xref".
      this.xrefPath = this.root.xrefDir.resolve(this.relativeName + ".xref");

      try {
        this.lastModified = Files.getLastModifiedTime(absolutePath).toMillis();
      } catch (IOException e) {
        // An unreadable timestamp falls back to 0.
        this.lastModified = 0;
      }

    } else {
      // Only class and procedure files have rcode and XREF paths.
      this.rcodeName = null;
      this.rcodePath = null;
      this.xrefPath = null;
    }
  }

  /**
   * Identity is the normalized absolute path only, whatever the root.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof BuildUnit) {
      var other = (BuildUnit) obj;
      return absolutePath.equals(other.absolutePath);
    }

    return false;
  }

  @Override
  public final int hashCode() {
    return absolutePath.hashCode();
  }

  @Override
  public final String toString() {
    return relativeName;
  }

  /**
   * Get XREF analysis information. Used to detect reference to dynamic buffers/queries.
   *
   * @return Can return an EmptyCrossReference if xref has not been generated
   */
  public final CrossReference getCrossReference() {
    // A missing XREF gives the shared empty instance; an existing one is parsed again on every
    // call.
    if (xrefPath == null || !Files.exists(xrefPath)) {
      return XrefReadyOperator.EMPTY_XREF;
    }

    return CrossReferenceUtils.parseXREF(xrefPath);
  }
}
