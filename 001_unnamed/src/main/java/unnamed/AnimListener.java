package unnamed;

/**
 * Drives a node along a path: AnimNode updates its listeners each frame, and a sprite reads the
 * listener's offset and height and ends with it.
 */
public interface AnimListener {
	boolean update();

	boolean isFinished();

	int getOffsetX();

	int getY();
}
