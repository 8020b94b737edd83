/*
 * Declares a Runnable that also exposes a title string.
 */
package unnamed;

public interface TitledRunnable extends Runnable {
    String getTitle();
}
