package eu.dalderix.openedge.ls.builder;

/**
 * Type of entries found in build configuration file.
 */
enum BuildEntryType {
    /**
     * Tags each BuildEntry kept in configEntries, in configuration file order.
     */
    SOURCE,
    PROPATH,
    DEPENDENCY,
    SPEEDSCRIPT
}
