package unnamed;

/**
 * Told when a layout that holds an input box changes size, as the soft keyboard shows or hides.
 */
public interface KeyboardHeightListener {
    void onSizeChanged(int w, int h, int oldw, int oldh);
}
