/*
 * Handler for the tabbed lock screen's countdown messages, using the same codes as the lock
 * screen. Code 101 shows the remaining-seconds hint and disables pattern input. Code 102 restores
 * the normal hint, hides the forget view and enables input. Code 103 binds the views again, and
 * other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.tencent.qqphonebook.ui.lock.LockForTab;

public class LockTabMessageHandler extends Handler{
	final LockForTab tab;
	public LockTabMessageHandler(LockForTab tab)
	{
		this.tab = tab;
	}
	 public void handleMessage(Message msg)
     {
         switch (msg.what)
         {
         default:
             break;

         case 101:
             String pass = "\u9519\u8bef\u6b21\u6570\u8fc7\u591a\uff0c<font color='#D50000'>*</font>\u79d2\u540e\u91cd\u8bd5";
             // As on the lock screen, the number put in place of "*" is the remaining seconds.
             CharSequence res = Html.fromHtml(pass.replace("*", (new StringBuilder()).append("").append(LockForTab.getRemainingSeconds(tab)).toString()));
             LockForTab.getHintView(tab).setText(res);
             // Input stays disabled until a 102 message arrives.
             tab.patternView.disableInput();
             break;

         case 102:
             LockForTab.getHintView(tab).setText(2131167116);
             LockForTab.getForgetView(tab).setVisibility(View.INVISIBLE);
             tab.patternView.enableInput();
             break;

         case 103:
             // Unlike code 101, code 103 only rebinds the views; it does not touch pattern input.
             LockForTab.bindViewsFor(tab);
             break;
         }
     }
}
