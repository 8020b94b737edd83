/*
 * Implements CustomCallCallback with empty methods, so download, list-loaded and upload results
 * are all ignored.
 */
package unnamed;

import java.util.LinkedList;

public class EmptyCallback implements CustomCallCallback {

	@Override
	public void onDownloadResult(long id, long total, String file, int state) {

	}

	@Override
	public void onListLoaded(LinkedList list) {

	}

	@Override
	public void onUploadResult(String path, long progress, long total) {

	}
}
