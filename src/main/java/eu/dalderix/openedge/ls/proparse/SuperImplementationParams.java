/*
 * Request parameters naming a file URI, a method name and a method signature, fixed at
 * construction and read through getters. The no-argument constructor leaves all three null.
 */
package eu.dalderix.openedge.ls.proparse;

/**
 * JSon Message parameter for the superImplementation request.
 */
public class SuperImplementationParams {

    private String fileUri;
    private String methodName;
    private String methodSignature;

    public SuperImplementationParams() {
    }

    public SuperImplementationParams(String fileUri, String methodName, String methodSignature) {
        super();
        this.fileUri = fileUri;
        this.methodName = methodName;
        this.methodSignature = methodSignature;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMethodSignature() {
        return methodSignature;
    }

}
