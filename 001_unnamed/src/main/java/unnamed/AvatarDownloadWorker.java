/*
 * Background task that drains the owner's queue and starts an asynchronous avatar download for
 * each ContactCandidate, using the owner's shared listener as the callback. It sets the owner's
 * running flag while it works, and startDownloadThread checks that flag before starting another
 * thread.
 */
package unnamed;

class AvatarDownloadWorker
	implements Runnable
{

	final AvatarDownloader owner;

	AvatarDownloadWorker(AvatarDownloader avatardownloader)
	{
		owner = avatardownloader;
	}

	@Override
	public void run()
	{
		owner.running = true;
		ContactCandidate contactcandidate;
		synchronized(AvatarDownloader.class)
		{
			contactcandidate = (ContactCandidate)owner.queue.poll();
		}
		for(;contactcandidate != null; contactcandidate = (ContactCandidate)owner.queue.poll())
			AttachmentEngine.getInstance().asyncDownloadAvatar(contactcandidate.id, contactcandidate.avatarId, contactcandidate.avatarKey, owner.callback, contactcandidate.forceRefresh, contactcandidate.saveToCache, 1);
		owner.running = false;
	}
}
