package unnamed;

/**
 * Work item for saving a package: version is written as oldVersion.
 */
class SmileyDownloadTask {
    public SmileyPkgEntry pkgEntry;
    public boolean visible;
    public boolean downloaded;
    public int version;
}
