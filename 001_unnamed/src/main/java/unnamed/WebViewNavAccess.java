package unnamed;

/** Marker argument of the in-app browser's helpers' public constructors; never instantiated. */
public final class WebViewNavAccess {
    private WebViewNavAccess() {
    }
}
