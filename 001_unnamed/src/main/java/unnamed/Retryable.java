/*
 * Performs one retry attempt, returning true when it succeeded.
 */
package unnamed;

public interface Retryable {
    boolean retryMe();
}
