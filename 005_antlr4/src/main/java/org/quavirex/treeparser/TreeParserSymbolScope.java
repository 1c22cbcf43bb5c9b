package org.quavirex.treeparser;

/** Placeholder: a scope of symbols (the unit's root scope, a routine's scope), completed by the symbol pass. */
public class TreeParserSymbolScope {
}
