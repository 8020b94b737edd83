/*
 * Single callback, onTransitionEnd, which TransitionUpdater calls once a transition's elapsed time
 * exceeds its duration.
 */
package unnamed;

public interface TransitionListener {

    public abstract void onTransitionEnd();
}
