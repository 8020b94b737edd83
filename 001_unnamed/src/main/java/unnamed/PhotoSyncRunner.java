/*
 * Runs on the core worker pool: it writes the photo-sync flag first, so later starts won't
 * schedule the sync again, then enables and starts the friend loader's avatar sync.
 */
package unnamed;

class PhotoSyncRunner implements Runnable {
	final PhotoSyncTask owner;

	PhotoSyncRunner(PhotoSyncTask task) {
		this.owner = task;
	}

	@Override
	public void run() {
		this.owner.prefs.putBoolean("HAS_SYNC_PHOTO_More4_0", true);
		AvatarSyncTask avatar = FriendEngine.getInstance().getFriendLoader();
		avatar.setSyncEnabled(true);
		avatar.setPending(true);
		avatar.syncAvatars();
	}
}
