package unnamed;

/**
 * Told about a list screen's data: its loading steps, that new data is ready to show and that the
 * list's count changed. DisplayState reports its state changes through it.
 */
public interface ListViewCallback {
	void onPrepare();

	void onDataReady();

	void onListUpdated();

	void onFinish();

	void onProgress(int percent);

	void onStop();

	void onError(int code);
}
