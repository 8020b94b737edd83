package unnamed;

/**
 * A forward-file reply: the file key, the url and whether the file must be uploaded again.
 */
public class PairInfo {
    public String fileKey;
    public String url;
    public boolean reUpload;

    public PairInfo(String fileKey, String url, boolean reUpload) {
        this.fileKey = fileKey;
        this.url = url;
        this.reUpload = reUpload;
    }
}
