package unnamed;

import java.util.LinkedList;

/**
 * Callback that ignores all download, list and upload results.
 */
public class EmptyCallback implements CustomCallCallback {

	@Override
	public void onDownloadResult(long l, long l1, String s, int i) {

	}

	@Override
	public void onListLoaded(LinkedList linkedlist) {

	}

	@Override
	public void onUploadResult(String s, long l, long l1) {

	}
}
