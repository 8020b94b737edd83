package unnamed;

public enum MediaType2 {
    PIC, PTT, GRAFFIC;

    /**
     * Returns a fresh array each call, so callers may change it without touching other callers.
     */
    public static MediaType2[] copyValues() {
        MediaType2[] values = values();
        return values.clone();
    }
}
