package unnamed;

/**
 * An entry of a TaskRegistry, run once when the registry lets it go (evicted, removed or cleared).
 */
public interface Task {
    void execute();
}
