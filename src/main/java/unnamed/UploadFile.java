package unnamed;

/**
 * One file of a multipart upload: its name, bytes, form field and type.
 */
public final class UploadFile {
    public String fileName;
    public byte[] data;
    public String fieldName;
    public String mimeType;

    public UploadFile(String fileName, byte[] data, String fieldName, String mimeType) {
        this.fileName = fileName;
        this.data = data;
        this.fieldName = fieldName;
        this.mimeType = mimeType;
    }
}
