package unnamed;

/**
 * The parts of a smiley code: pkgId, type digit, text prefix, and the full id without the leading
 * marker.
 */
class SmileyIdParts {
    public String pkgId;
    public byte type;
    public String prefix;
    public String fullId;
}
