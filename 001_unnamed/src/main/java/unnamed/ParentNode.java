package unnamed;

/**
 * The holder of animation nodes (a SpecialView, or a GroupNode inside one): a node tells it when
 * it starts, stops or pauses, and the holder starts or stops its frames accordingly.
 */
public interface ParentNode {
	void onStart();

	void onStop();

	void pauseTree();
}
