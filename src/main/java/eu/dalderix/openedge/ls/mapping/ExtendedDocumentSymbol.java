/*
 * Document symbol tree node extended with its own kind and tag types, the id and URI of the file
 * it came from and an optional range in the main file. The constructor enforces the required
 * fields, while detail, tags, children and the main-file range are set afterwards through setters.
 * Getters for children and the main-file range substitute defaults when nothing was set, so
 * callers do not have to check for null there.
 */
package eu.dalderix.openedge.ls.mapping;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.eclipse.lsp4j.Position;
import org.eclipse.lsp4j.Range;
import org.eclipse.lsp4j.jsonrpc.validation.NonNull;

public class ExtendedDocumentSymbol {

  @Nonnull
  @SerializedName("name")
  private String                  name;

  @Nonnull
  @SerializedName("kind")
  private ExtendedSymbolKind      kind;

  @Nonnull
  @SerializedName("range")
  private Range                   range;

  @Nonnull
  @SerializedName("selectionRange")
  private Range                   selectionRange;

  @SerializedName("mainFileRange")
  private Range                   mainFileRange;

  @SerializedName("detail")
  private String                  detail;

  @SerializedName("children")
  private List<ExtendedDocumentSymbol> children;

  @SerializedName("fileId")
  private int                     fileId;

  @SerializedName("uri")
  private String                  uri;

  @SerializedName("tags")
  private Set<ExtendedSymbolTag>  tags;

  /**
   * Each object argument goes through Objects.requireNonNull, so a null name, kind, range,
   * selection range or uri throws NullPointerException before the object exists; fileId is a
   * primitive and accepts any value.
   */
  public ExtendedDocumentSymbol(@NonNull String name, @NonNull ExtendedSymbolKind kind, @NonNull Range range, @NonNull Range selectionRange, int fileId, @NonNull String uri) {
    this.name = Objects.requireNonNull(name);
    this.kind = Objects.requireNonNull(kind);
    this.range = Objects.requireNonNull(range);
    this.selectionRange = Objects.requireNonNull(selectionRange);
    this.fileId = fileId;
    this.uri = Objects.requireNonNull(uri);
  }

  public String getName() {
    return name;
  }

  public ExtendedSymbolKind getKind() {
    return kind;
  }

  public Range getRange() {
    return range;
  }

  public Range getMainFileRange() {
    if (mainFileRange == null)
      return new Range(new Position(0, 0), new Position(0, 0));

    return mainFileRange;
  }

  public Range getSelectionRange() {
    return selectionRange;
  }

  public String getDetail() {
    return detail;
  }

  /**
   * Unlike children, tags have no default and stay null until setTags is called.
   */
  public Set<ExtendedSymbolTag> getTags() {
    return tags;
  }

  public String getUri() {
    return uri;
  }

  public int getFileId() {
    return fileId;
  }

  public void setChildren(List<ExtendedDocumentSymbol> children) {
    this.children = children;
  }

  /**
   * When children is null, a fresh empty list is returned; adding to that list does not attach
   * anything to this symbol, so setChildren must be used to store children.
   */
  public List<ExtendedDocumentSymbol> getChildren() {
    return children != null ? children : new ArrayList<>();
  }

  public void setMainFileRange(Range mainFileRange) {
    this.mainFileRange = mainFileRange;
  }

  public void setTags(Set<ExtendedSymbolTag> tags) {
    this.tags = tags;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  @Override
  public String toString() {
    // Prints the kind constant name, e.g. "PUBLIC"-style names of ExtendedSymbolKind, followed by
    // ": " and the symbol name.
    return kind + ": " + name;
  }

}
