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
		// Runs ShowQRCodeActivity.b on the given activity.
		ShowQRCodeActivity.b(activity);
	}
}
