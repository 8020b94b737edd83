/*
 * Forwards each upload progress callback to the owning photo task as a one-element Integer array
 * and ignores the success flag and the total length.
 */
package unnamed;

final class PhotoUploadListener implements TransferProgressListener {

	PhotoUploadListener(SavePersonalPhotoTask task) {
        owner = task;
    }


	@Override
	public void onProgress(boolean isSuccess, int progress, int totalLen) {

		owner.publishProgress(new Integer[] {progress});
	}

	final SavePersonalPhotoTask owner;
}
