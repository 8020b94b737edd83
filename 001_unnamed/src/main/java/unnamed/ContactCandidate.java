package unnamed;

/**
 * One avatar to download: the friend's id, the avatar version and its key (url), and the
 * download flags handed on to AttachmentEngine.asyncDownloadAvatar.
 */
public class ContactCandidate
{
	public long id;
	public long avatarId;
	public String avatarKey;
	public boolean forceRefresh;
	public boolean saveToCache;

	public ContactCandidate(long id, long avatarId, String avatarKey, boolean forceRefresh, boolean saveToCache)
	{
		this.id = id;
		this.avatarId = avatarId;
		this.avatarKey = avatarKey;
		this.forceRefresh = forceRefresh;
		this.saveToCache = saveToCache;
	}
}
