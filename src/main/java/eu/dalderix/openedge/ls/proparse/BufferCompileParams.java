/*
 * Holds the URI and text of an editor buffer plus a dirty flag as parameters for a buffer compile
 * request. The values are set only through the constructors or by deserialization.
 */
package eu.dalderix.openedge.ls.proparse;

/**
 * JSon message parameters for a Compile-Buffer request
 */
public class BufferCompileParams {

    private String bufferUri;
    private String buffer;
    private boolean isDirty;

    public BufferCompileParams() {
    }

    /**
     * Leaves isDirty at the boolean default of false.
     */
    public BufferCompileParams(String bufferUri, String buffer) {
        this.bufferUri = bufferUri;
        this.buffer = buffer;
    }

    public BufferCompileParams(String bufferUri, String buffer, boolean isDirty) {
        this.bufferUri = bufferUri;
        this.buffer = buffer;
        this.isDirty = isDirty;
    }

    public String getBufferUri() {
        return bufferUri;
    }

    public String getBuffer() {
        return buffer;
    }

    public boolean isDirty() {
        return isDirty;
    }

}
