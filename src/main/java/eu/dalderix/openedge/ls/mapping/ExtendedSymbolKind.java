/*
 * Lists the kinds of the extended outline and maps each to the nearest LSP SymbolKind. Several
 * kinds share one LSP kind: DATASET, TEMP_TABLE and BUFFER all become Struct, and the widget kinds
 * from QUERY to SUBMENU all become Object.
 */
package eu.dalderix.openedge.ls.mapping;

import org.eclipse.lsp4j.SymbolKind;

/**
 * Kind of an ExtendedDocumentSymbol. As in ExtendedSymbolTag, each kind has an explicit number one
 * above its ordinal, which is what JSON carries; toSymbolKind gives the plain LSP kind, or null
 * for NULL, which is not shown in a plain outline.
 */
public enum ExtendedSymbolKind {
  CLASS(1, SymbolKind.Class),
  INTERFACE(2, SymbolKind.Interface),
  ENUM(3, SymbolKind.Enum),
  PROPERTY(4, SymbolKind.Property),
  VARIABLE(5, SymbolKind.Variable),
  METHOD(6, SymbolKind.Method),
  EVENT(7, SymbolKind.Event),
  DATASET(8, SymbolKind.Struct),
  TEMP_TABLE(9, SymbolKind.Struct),
  BUFFER(10, SymbolKind.Struct),
  NAMESPACE(11, SymbolKind.Namespace),
  FUNCTION(12, SymbolKind.Function),
  FUNCTION_PROTOTYPE(13, SymbolKind.Function),
  PROCEDURE(14, SymbolKind.Function),
  TRIGGER(15, SymbolKind.Event),
  TYPE_PARAMETER(16, SymbolKind.TypeParameter),
  STREAM(17, SymbolKind.File),
  QUERY(18, SymbolKind.Object),
  BUTTON(19, SymbolKind.Object),
  BROWSE(20, SymbolKind.Object),
  FRAME(21, SymbolKind.Object),
  IMAGE(22, SymbolKind.Object),
  MENU(23, SymbolKind.Object),
  MENU_ITEM(24, SymbolKind.Object),
  RECTANGLE(25, SymbolKind.Object),
  SUBMENU(26, SymbolKind.Object),
  /**
   * NULL has no LSP kind, so toSymbolKind returns null for it and callers must check for that.
   */
  NULL(27, null);

  /**
   * To keep value at ordinal plus one, inserting a constant in the middle means renumbering every
   * constant after it.
   */
  private final int value;
  private final SymbolKind symbolKind;

  private ExtendedSymbolKind(int value, SymbolKind symbolKind) {
    this.value = value;
    this.symbolKind = symbolKind;
  }

  public SymbolKind toSymbolKind() {
    return symbolKind;
  }
}
