package eu.dalderix.openedge.ls.builder;

import java.nio.file.Path;

/**
 * Type of file
 */
public enum FileType {
  /** PROCEDURE - Procedure source file */
  PROCEDURE,
  /** OO - Class source file */
  OO,
  /** INCLUDE - Include file */
  INCLUDE,
  /** RCODE - Compiled rcode file */
  RCODE,
  /** XREF - Cross-reference file */
  XREF,
  /** Not handled */
  NOT_HANDLED,
  /** HTML - HTML file */
  HTML;

  public static FileType[] getValues() {
    // Returns a copy, so callers cannot alter the shared array.
    return FileType.values().clone();
  }

  /**
   * Detect the file type
   *
   * @param file The file to check
   * @param context The context of the project
   * @return the file type
   */
  public static FileType detect(Path file, ProjectBuilder context) {
    final var name = file.getFileName().toString();
    final int pos = name.lastIndexOf('.');
    // The extension keeps its dot; a name without one gives "".
    final var extension = (pos == -1) ? "" : name.substring(pos);

    final boolean headless = !context.useGui;
    // Order matters: ".cls" wins first, then isExcluded yields PROCEDURE before the rcode, XREF
    // and include checks, so an extension matching both sets is a procedure.
    if (".cls".equalsIgnoreCase(extension)) {
      return FileType.OO;
    }
    if (context.isExcluded(extension, headless)) {
      return FileType.PROCEDURE;
    }
    if (".r".equalsIgnoreCase(extension)) {
      return FileType.RCODE;
    }
    if (".xref".equalsIgnoreCase(extension)) {
      return FileType.XREF;
    }
    if (context.isIncluded(extension, headless)) {
      return FileType.INCLUDE;
    }
    if (".html".equalsIgnoreCase(extension) || ".htm".equalsIgnoreCase(extension)) {
      return FileType.HTML;
    }

    return FileType.NOT_HANDLED;
  }
}
