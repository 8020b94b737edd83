package unnamed;

import java.util.Iterator;

/**
 * Handles each finished avatar download. Failed downloads are ignored, so their ids stay pending.
 */
class AvatarAttachmentListener
	implements DownloadListener
{

	final AvatarDownloader owner;

	AvatarAttachmentListener(AvatarDownloader avatardownloader)
	{
		owner = avatardownloader;
	}

	@Override
	public void onDownloadDone(MediaType mediatype, boolean flag, int i, int j, byte abyte0[], long l, long l1, String s, long l2, int k, String s1)
	{
		if(!flag || owner.pendingIds == null)
			return;
		
		Logger.d("downloadAvatar", (new StringBuilder()).append("onAttachmentProgress:id=").append(l2).toString());
		synchronized(owner.pendingIds)
		{
			// The id is removed boxed as a Long, so this only matches if the ids were stored as
			// Long keys.
			owner.pendingIds.remove(Long.valueOf(l2));
		}
		for(Iterator iterator = owner.listeners.iterator(); iterator.hasNext(); ((AvatarDownloadCallback)iterator.next()).onAvatarDownloaded(l2, abyte0));
		// After the last pending avatar, the listeners are dropped, and either the friend loader
		// is stopped or a contact cache reload is scheduled.
		if(owner.pendingIds.isEmpty())
		{
			Logger.d("downloadAvatar", "notifyContactCacheChange");
			owner.listeners.clear();
			FriendEngine friendengine = FriendEngine.getInstance();
			if(friendengine.getFriendLoader().isRunning())
			{
				friendengine.getFriendLoader().stop();
			} else
			{
				Logger.e("addFriend", "download avatar finish|notifyDbChange");
				ContactEngine contactengine = ContactEngine.getInstance();
				contactengine.scheduleCacheReload();
			}
		}
	}
}
