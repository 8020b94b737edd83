package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

/**
 * Turns content changes into a delayed message 79 on the UI handler.
 */
public class ContentChangeObserver extends ContentObserver
{
	final TabDialActivity activity;
	
	public ContentChangeObserver(TabDialActivity paramTabDialActivity, Handler paramHandler)
	{
		super(paramHandler);
		activity = paramTabDialActivity;
	}

	@Override
	public void onChange(boolean paramBoolean)
	{
		Logger.e("TabDialActivity", "onChange() ...");
		// Removing the pending message first coalesces rapid changes: only the last change within
		// 200 ms triggers a reload.
		TabDialActivity.getUiHandler(this.activity).removeMessages(79);
		Message localMessage = TabDialActivity.getUiHandler(this.activity).obtainMessage(79, null);
		TabDialActivity.getUiHandler(this.activity).sendMessageDelayed(localMessage, 200L);
	}
}
