package unnamed;

/**
 * Marker type in the signatures of the compose screen's helper constructors (the handler and the
 * recipient task), which the screen calls with null.
 */
public final class ComposeAccessTag {
    private ComposeAccessTag() {
    }
}
