/*
 * The three casings; fixCasing picks RANDOM first, then UPPER, else LOWER.
 */
package eu.dalderix.openedge.ls.proparse;

/**
 * Keyword casing applied by TokenCaseEditor.
 */
public enum CaseMode {
    RANDOM, UPPER, LOWER
}
