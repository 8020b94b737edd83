/*
 * Sends a hello probe and reports whether it succeeded.
 */
package unnamed;

public interface HelloSender {
    public abstract boolean isHelloSent();
}
