/*
 * Decides whether an integer value is accepted.
 */
package unnamed;

public interface IntCondition {
    boolean isAllowed(int value);
}
