/*
 * Fetches a sized picture into pic and returns a code AttachmentNetwork reads as its ERR_ values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public interface PicDownloader
{
	public int requestPic(String fileId, PicSizeType scaleType, TransferProgressListener progres, AtomicReference pic);
}
