package unnamed;

import com.google.zxing.client.android.ShowQRCodeActivity;

public class ShowQRCodeRunnable implements Runnable
{
	final ShowQRCodeActivity activity;

	public ShowQRCodeRunnable(ShowQRCodeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Draws the card of the given activity.
		ShowQRCodeActivity.displayQRCode(activity);
	}
}
