/*
 * Groups documentation entries into eight public maps keyed by string, one per category such as
 * statements, attributes, methods, functions, classes and properties. Callers fill the maps
 * directly.
 */
package eu.dalderix.openedge.ls.proparse;

import eu.dalderix.openedge.ls.mapping.DocumentationEntry;

import java.util.HashMap;
import java.util.Map;

public class KeywordDocumentation {

    public Map<String, DocumentationEntry> stmtEntries = new HashMap<>();
    public Map<String, DocumentationEntry> attrEntries = new HashMap<>();
    public Map<String, DocumentationEntry> methodEntries = new HashMap<>();
    public Map<String, DocumentationEntry> funcEntries = new HashMap<>();
    public Map<String, DocumentationEntry> otherEntries = new HashMap<>();
    public Map<String, DocumentationEntry> classEntries = new HashMap<>();
    public Map<String, DocumentationEntry> propsEntries = new HashMap<>();
    public Map<String, DocumentationEntry> clsMethodEntries = new HashMap<>();

    public boolean isEmpty() {
        // Returns true only when all eight maps are empty; a single entry in any map makes it
        // false.
        return stmtEntries.isEmpty() && attrEntries.isEmpty() && methodEntries.isEmpty() && funcEntries.isEmpty()
                && otherEntries.isEmpty() && classEntries.isEmpty() && propsEntries.isEmpty()
                && clsMethodEntries.isEmpty();
    }
}
