/*
 * Helpers that act on MicroMsgEngine state. checkQxinEvent posts a "qxinevent_sdk" event through
 * EventCenter only when the engine is connected, running and not empty. openRegister marks the
 * prompt and opens the verification-code registration screen when registration is needed.
 * openWebView opens a URL in MyWebView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;
import com.tencent.qqphonebook.ui.setting.MyWebView;

public class QxinLauncher
{
	public QxinLauncher()
	{
	}

	public static void checkQxinEvent()
	{
		if(!MicroMsgEngine.getInstance().isConnected() || !MicroMsgEngine.getInstance().isRunning())
			return;
		
		if(!MicroMsgEngine.getInstance().isEmpty())
		{
			EventCenter eventcenter = (EventCenter)ServiceLocator.getService("EventCenter");
			String s = "qxinevent_sdk";
			int i = -2;
			int j = 0;
			int k = 0;
			Object obj = null;
			
			eventcenter.post(s, i, j, k, obj);
		}
	}

	public void openRegister(Activity activity)
	{
		if(MicroMsgEngine.getInstance().needRegister())
		{
			MicroMsgEngine.getInstance().markRegisterPrompted();
			Intent intent = new Intent(activity, RegisterForVCodeActivity.class);
			activity.startActivity(intent);
		}
	}

	public void openWebView(Context context, String url)
	{
		if(url != null)
		{
			Intent intent = new Intent(AppContext.context, MyWebView.class);
			intent.putExtra("url", url);
			context.startActivity(intent);
		}
		// This runs even when url is null, so every call clears NetworkStateUtil.enabled.
		NetworkStateUtil.enabled = false;
	}
}
