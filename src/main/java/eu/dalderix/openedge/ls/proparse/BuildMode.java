/*
 * Defines four build modes, each carrying an integer code, and maps a code back to its mode.
 */
package eu.dalderix.openedge.ls.proparse;

public enum BuildMode {
    FULL_BUILD(1),
    CLASSES_ONLY(2),
    MODIFIED_FILES(3),
    NO_BUILD(4);

    public final int value;

    private BuildMode(int value) {
        this.value = value;
    }

    public static BuildMode fromValue(int val) {
        for (BuildMode status : values()) {
            if (status.value == val) {
                return status;
            }
        }
        // An unknown code, such as 0 or 5, falls back to FULL_BUILD.
        return FULL_BUILD;
    }
}
