package unnamed;

public enum QxinMediaType {
    PIC, PTT, GRAFFIC;

    /**
     * Returns a fresh array each call, so callers may change it without touching other callers.
     */
    public static QxinMediaType[] copyValues() {
        QxinMediaType[] values = values();
        return values.clone();
    }
}
