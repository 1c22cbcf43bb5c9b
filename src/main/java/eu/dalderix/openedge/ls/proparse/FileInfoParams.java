package eu.dalderix.openedge.ls.proparse;

/**
 * JSon Message parameter for the fileInfo request.
 */
public class FileInfoParams {

    private String fileUri;

    public FileInfoParams() {
    }

    /**
     * This names only a file URI, not a project.
     */
    public FileInfoParams(String fileUri) {
        super();
        this.fileUri = fileUri;
    }

    public String getFileUri() {
        return fileUri;
    }

}
