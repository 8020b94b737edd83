package unnamed;

/**
 * Asked while a message list is read: false stops the reading, e.g. once the task that asked for
 * the list is out of date.
 */
public interface MessageFilter {

    boolean shouldContinue();
}
