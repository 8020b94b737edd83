/*
 * Receives each finished avatar download, removes its id from the owning AvatarDownloader's
 * pending map, and hands the bytes to every registered AvatarDownloadCallback. When no ids remain
 * pending, it clears those callbacks. It then either stops a running friend loader or asks
 * ContactEngine to reload its cache.
 */
package unnamed;

import java.util.Iterator;

class AvatarAttachmentListener
	implements DownloadListener
{

	final AvatarDownloader owner;

	AvatarAttachmentListener(AvatarDownloader downloader)
	{
		owner = downloader;
	}

	@Override
	public void onDownloadDone(MediaType type, boolean success, int statusCode, int total, byte data[], long clientId, long msgId, String title, long fileId, int operateCode, String path)
	{
		// A failed download returns here without touching pendingIds, so its id stays pending.
		if(!success || owner.pendingIds == null)
			return;
		
		Logger.d("downloadAvatar", (new StringBuilder()).append("onAttachmentProgress:id=").append(fileId).toString());
		synchronized(owner.pendingIds)
		{
			owner.pendingIds.remove(Long.valueOf(fileId));
		}
		// Callbacks get each avatar as it arrives, before the check for a finished batch.
		for(Iterator iterator = owner.listeners.iterator(); iterator.hasNext(); ((AvatarDownloadCallback)iterator.next()).onAvatarDownloaded(fileId, data));
		if(owner.pendingIds.isEmpty())
		{
			Logger.d("downloadAvatar", "notifyContactCacheChange");
			owner.listeners.clear();
			FriendEngine friendEngine = FriendEngine.getInstance();
			if(friendEngine.getFriendLoader().isRunning())
			{
				friendEngine.getFriendLoader().stop();
			} else
			{
				Logger.e("addFriend", "download avatar finish|notifyDbChange");
				ContactEngine contactEngine = ContactEngine.getInstance();
				contactEngine.scheduleCacheReload();
			}
		}
	}
}
