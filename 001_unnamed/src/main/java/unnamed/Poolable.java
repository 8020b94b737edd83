package unnamed;

/**
 * An object an ObjectPool hands out again; reset clears it before reuse.
 */
public interface Poolable {
	public void reset();
}
