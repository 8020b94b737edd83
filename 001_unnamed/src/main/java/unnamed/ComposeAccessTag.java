package unnamed;

/**
 * Marker type in the signatures of helper constructors of the compose and photo preview screens
 * (handler, recipient task, rotate task), which the screens call with null.
 */
public final class ComposeAccessTag {
    private ComposeAccessTag() {
    }
}
