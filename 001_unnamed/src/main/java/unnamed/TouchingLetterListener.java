package unnamed;

/**
 * Progress events: begin, status text and end.
 * Listener of the letter index bar (QHListView.MyLetterListView): a touch begins, moves over a
 * letter, and ends.
 */
public interface TouchingLetterListener {

	void onBegin();

	void onStatus(String status);

	void onEnd();
}
