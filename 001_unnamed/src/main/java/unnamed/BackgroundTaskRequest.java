package unnamed;

/**
 * One saved conversation background: the key it is stored under (url) and the local path of its
 * picture; a row of conversation_background_new.
 */
public class BackgroundTaskRequest {
    private String url;
    private String path;
    private String thumbnailUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The picture's url (the url column). */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
