/*
 * Receives a flag that is true when dormancy ended and false after a hello failure.
 */
package unnamed;

public interface DormancyListener {
    void onDormancyEnd(boolean dormancyEnd);
}
