/*
 * Copies avatar blobs from the friend data source onto contacts. syncAvatars runs only when
 * setPending(true) was called and the persisted "sync_avatar" flag is on. It turns that flag off
 * in memory at the start and in preferences at the end. A class-wide lock serializes runs across
 * instances, and the volatile running flag exposes a run in progress. stop clears only the pending
 * flag, so a run already inside the loop goes on to its end.
 */
package unnamed;

public final class AvatarSyncTask {
    private boolean pending;
    private boolean syncEnabled;
    /** True while a sync run copies avatars. */
    private volatile boolean running;
    private FriendDao dataSource;

    public AvatarSyncTask(FriendDao dataSource) {
        this.dataSource = dataSource;
        // Starts from the persisted preference, so a sync switched on earlier survives a restart
        // until a run completes.
        this.syncEnabled = ConfigManager.getInstance().getPreferences().getBoolean("sync_avatar");
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
        ConfigManager.getInstance().getPreferences().putBoolean("sync_avatar", syncEnabled);
    }

    public boolean isRunning() {
        return running;
    }

    /** Drops a pending run; a run under way reloads the contact cache at its end. */
    public void stop() {
        pending = false;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void syncAvatars() {
        // The check runs outside the lock; syncEnabled is cleared inside it, so calls that check
        // after this point skip the run until setSyncEnabled(true).
        if (pending && this.syncEnabled) {
            synchronized (AvatarSyncTask.class) {
                this.syncEnabled = false;
                running = true;
                SafeCursor cursor = null;
                try {
                    cursor = dataSource.queryFriendBlogs();

                    int count = 0;
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // Columns 1, 2 and 3 hold the id, the number and the avatar bytes;
                            // decodeTelNoAsLong turns the first two into the long passed to
                            // setAvatarForMid, and rows where that value is not positive are
                            // skipped.
                            long id = cursor.getLong(1);
                            String number = cursor.getString(2);

                            long phone = dataSource.decodeTelNoAsLong(id, number);

                            if (phone > 0) {
                                byte[] avatarData = cursor.getBlob(3);

                                if (avatarData != null) {
                                    ++count;

                                    AppDataObserver dataObserver = AppBootstrap.getDataObserver();
                                    if (dataObserver != null) {
                                        dataObserver.refreshContacts();
                                    }
                                    Logger.d("downloadAvatar", "sync photo", Long.valueOf(phone), "bytes.length", Integer.valueOf(avatarData.length));

                                    long startTime = System.currentTimeMillis();
                                    AvatarHelper.getInstance().setAvatarForMid(phone, avatarData);
                                    Logger.d("downloadAvatar", "set photo cost=" + (System.currentTimeMillis() - startTime));

                                    // pause after every 50 avatars
                                    if (count - 50 > 0) {
                                        // The 51st stored avatar makes count 51, which triggers a
                                        // 10-second sleep and brings count back to 1, so later
                                        // pauses come after each further 50.
                                        Thread.sleep(10000L);
                                        count -= 50;
                                    }
                                }
                            }
                        } while (cursor.moveToNext());

                        Logger.d("downloadAvatar", "sync photo end");
                        // Reached only when the cursor had at least one row; a null or empty
                        // cursor skips the cache reload.
                        ContactEngine.getInstance().scheduleCacheReload();
                    }

                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                } catch (Exception ex) {
                    // Any failure, including an interrupted sleep, is logged and ends the run; the
                    // finally block still clears running and closes the cursor.
                    Logger.d("downloadAvatar", ex);
                } finally {
                    running = false;
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // Runs after success or failure, persisting false so the sync stays off until it
                // is enabled again.
                setSyncEnabled(false);
            }
        }
    }
}
