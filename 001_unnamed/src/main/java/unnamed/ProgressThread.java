/*
 * Fakes upload progress until interrupted: every 500 ms it adds a random 0 to 19 and reports the
 * total. It stops once the total reaches 80, so the last report can reach 98.
 */
package unnamed;

class ProgressThread extends Thread
{
	final AttachmentNetwork network;
	final AttachmentSeed seed;

	ProgressThread(AttachmentNetwork network, String action, AttachmentSeed seed)
	{
		super(action);
		this.network = network;
		this.seed = seed;
	}

	@Override
	public void run()
	{
		int t = 0;

		while (t < 80)
		{
			t = (int) (t + 20 * Math.random());

			if (seed.progressListener != null)
			{
				seed.progressListener.onDownloadDone(MediaType.UNKNOWN, false, 0, t, null, seed.attachmentId, seed.msgUniId, null, 0, 0,
						null);
			}

			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}
}
