/*
 * Modifiers and roles that can be attached to a symbol, each paired with a fixed integer code.
 */
package eu.dalderix.openedge.ls.mapping;

/**
 * The codes run 1 to 39 in declaration order, so getValue equals ordinal() + 1 for every constant;
 * inserting a constant in the middle without renumbering would break that match.
 */
public enum ExtendedSymbolTag {
  DEPRECATED(1),
  PRIVATE(2),
  PACKAGE(3),
  PROTECTED(4),
  PUBLIC(5),
  INTERNAL(6),
  FILE(7),
  STATIC(8),
  ABSTRACT(9),
  FINAL(10),
  SEALED(11),
  TRANSIENT(12),
  VOLATILE(13),
  SYNCHRONIZED(14),
  VIRTUAL(15),
  NULLABLE(16),
  NONNULL(17),
  DECLARATION(18),
  DEFINITION(19),
  READONLY(20),
  OVERRIDES(21),
  IMPLEMENTS(22),
  INPUT(23),
  OUTPUT(24),
  INPUT_OUTPUT(25),
  RETURN(26),
  CONSTRUCTOR(27),
  DESTRUCTOR(28),
  FORWARD(29),
  IN_SUPER(30),
  IN_HANDLE(31),
  NEW_SHARED(32),
  NEW(33),
  SHARED(34),
  GLOBAL(35),
  DB_REQUIRED(36),
  FREEFORM(37),
  PACKAGE_PRIVATE(38),
  PACKAGE_PROTECTED(39);

  /**
   * This explicit code, not the ordinal, is what getValue reports, so reordering constants keeps
   * codes stable.
   */
  private final int value;

  private ExtendedSymbolTag(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
