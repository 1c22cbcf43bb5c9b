package org.quavirex.treeparser.symbols;

/** Placeholder: a named thing the symbol pass defines (variable, buffer, routine...), completed by that pass. */
public class Symbol {
}
