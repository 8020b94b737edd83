/*
 * Receives the file id and bytes of each downloaded avatar.
 */
package unnamed;

public interface AvatarDownloadCallback
{

	public abstract void onAvatarDownloaded(long fileId, byte data[]);
}
