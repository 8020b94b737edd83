/*
 * Turns content change notifications into a delayed message 79 on the dial activity's UI handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class ContentChangeObserver extends ContentObserver
{
	final TabDialActivity activity;
	
	public ContentChangeObserver(TabDialActivity dialActivity, Handler handler)
	{
		super(handler);
		activity = dialActivity;
	}

	@Override
	public void onChange(boolean selfChange)
	{
		Logger.e("TabDialActivity", "onChange() ...");
		// Removing the pending message first collapses bursts: several changes within 200 ms yield
		// one message, sent 200 ms after the last change.
		TabDialActivity.getUiHandler(this.activity).removeMessages(79);
		Message msg = TabDialActivity.getUiHandler(this.activity).obtainMessage(79, null);
		TabDialActivity.getUiHandler(this.activity).sendMessageDelayed(msg, 200L);
	}
}
