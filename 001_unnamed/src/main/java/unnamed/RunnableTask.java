/*
 * Marker interface that adds no members to Runnable.
 */
package unnamed;

public interface RunnableTask extends Runnable {

}
