package org.quavirex.treeparser.symbols;

/** Placeholder: a buffer of a table, completed by the symbol pass. */
public class TableBuffer extends Symbol {
}
