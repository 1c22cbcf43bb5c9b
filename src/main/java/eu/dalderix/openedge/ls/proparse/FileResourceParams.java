package eu.dalderix.openedge.ls.proparse;

/**
 * Generic request parameter message for compilation related resources.
 */
public class FileResourceParams {

    /**
     * This carries only a file URI. Compile, preprocess, listing, xref and status requests all
     * share it.
     */
    private String fileUri;

    public FileResourceParams() {
    }

    public FileResourceParams(String fileUri) {
        this.fileUri = fileUri;
    }

    public String getFileUri() {
        return fileUri;
    }

}
