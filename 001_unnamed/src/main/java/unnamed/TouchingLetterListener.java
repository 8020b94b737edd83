package unnamed;

/**
 * Listener of the letter index bar (QHListView.MyLetterListView): a touch begins, moves over a
 * letter, and ends.
 */
public interface TouchingLetterListener {

	void onBegin();

	void onStatus(String letter);

	void onEnd();
}
