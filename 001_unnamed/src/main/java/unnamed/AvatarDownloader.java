/*
 * Collects contacts whose avatars need downloading, skips any whose id is already pending, and
 * hands the rest to an AvatarDownloadWorker thread. pendingIds holds the in-flight ids and is
 * shared with AvatarAttachmentListener, which removes each id on success and notifies listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AvatarDownloader
{

	List listeners;
	LinkedList queue;
	/**
	 * Keys are contact ids and the value is always 1, so only the presence of a key matters.
	 */
	HashMap pendingIds;
	AvatarDownloadWorker downloadTask;
	AvatarAttachmentListener callback;
	/**
	 * The worker thread sets and clears this flag; startDownloadThread reads it.
	 */
	boolean running = false;

	public AvatarDownloader()
	{
		listeners = new ArrayList();
		queue = new LinkedList();
		pendingIds = new HashMap();
		callback = new AvatarAttachmentListener(this);
	}

	public void addListener(AvatarDownloadCallback avatardownloadcallback)
	{
		listeners.add(avatardownloadcallback);
	}

	public void enqueue(ArrayList arraylist)
	{
		if(arraylist != null)
			synchronized(pendingIds)
			{
				Iterator iterator = arraylist.iterator();
				do
				{
					if(!iterator.hasNext())
						break;
					
					ContactCandidate contactcandidate = (ContactCandidate)iterator.next();
					if(contactcandidate != null)
					{
						Integer integer = (Integer)pendingIds.get(contactcandidate.id);
						Logger.d("downloadAvatar", (new StringBuilder()).append("add:id=").append(contactcandidate.id).toString());
						// A duplicate id is logged and not queued again until its download
						// succeeds and the listener removes it.
						if(integer != null)
							Logger.d("downloadAvatar", (new StringBuilder()).append("add:id....waiting").append(contactcandidate.id).toString());
						else
						{
							pendingIds.put(contactcandidate.id, Integer.valueOf(1));
							synchronized(AvatarDownloader.class)
							{
								queue.add(contactcandidate);
							}
						}
					}
				} while(true);
			}
		
		// This runs even for a null list, so a thread may still start to drain anything already
		// queued.
		startDownloadThread();
	}

	private void startDownloadThread()
	{
		if(downloadTask == null)
			downloadTask = new AvatarDownloadWorker(this);
		
		if(!running)
			(new Thread(downloadTask, "downloadAvatar")).start();
		
	}
}
