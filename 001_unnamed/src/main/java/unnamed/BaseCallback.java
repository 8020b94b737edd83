package unnamed;

/**
 * The view side a presenter drives; its kinds (ViewCallback, ScrollCallback) say what it shows.
 */
public interface BaseCallback {
}
