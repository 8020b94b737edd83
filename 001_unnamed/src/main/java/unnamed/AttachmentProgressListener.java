/*
 * Turns byte progress from the picture downloader into a percentage for the seed's current
 * listener.
 */
package unnamed;

class AttachmentProgressListener implements TransferProgressListener
{
	final AttachmentNetwork network;
	final AttachmentSeed seed;

	AttachmentProgressListener(AttachmentNetwork network, AttachmentSeed seed)
	{
		this.network = network;
		this.seed = seed;
	}

	@Override
	public void onProgress(boolean isResp, int progress, int length)
	{
		if (seed.progressListener != null)
		{
			if (length > 0)
			{
				// Lengths of 0 or less are ignored; 512 of 2048 bytes reports 25.
				float t = (float) progress * 100 / (float) length;
				seed.progressListener.onDownloadDone(MediaType.UNKNOWN, false, length, (int) t, null, seed.attachmentId, seed.msgUniId, null,
						0, 0, null);
			}
		}
	}
}
