package unnamed;

/**
 * An animation node: update advances it one frame and says whether it changed. A node can hold
 * children itself, so it is also a ParentNode.
 */
public interface Updatable extends ParentNode {
	boolean update();
}
