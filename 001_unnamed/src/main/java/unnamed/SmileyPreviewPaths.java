package unnamed;

/**
 * Preview file path and resource directory path for one smiley.
 */
public class SmileyPreviewPaths {
    public String previewPath;
    public String resourcePath;
}
