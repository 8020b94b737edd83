/*
 * Handler for the lock screen's countdown messages. Code 101 shows a hint with the remaining
 * seconds and disables pattern input. Code 102 restores the normal hint, hides the forget view and
 * enables input. Code 103 initialises the views again, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.tencent.qqphonebook.ui.lock.Lock;

public class LockMessageHandler extends Handler{
	final Lock lock;
	public LockMessageHandler(Lock lock)
	{
		this.lock=lock;
	}
	  public void handleMessage(Message msg)
      {
           switch (msg.what)
           {
           default:
               break;

           case 101:
               String pass = "\u9519\u8bef\u6b21\u6570\u8fc7\u591a\uff0c<font color='#D50000'>*</font>\u79d2\u540e\u91cd\u8bd5";
              
               // The remaining seconds replace "*" inside the font tag; for example, 5 yields
               // ">5</font>", which Html.fromHtml renders in the given colour.
               String time = pass.replace("*", (new StringBuilder()).append("").append(Lock.getRemainingSeconds(lock)).toString());
               CharSequence res = Html.fromHtml(time);
               Lock.getHintView(lock).setText(res);
               // Input stays disabled until a 102 message arrives.
               lock.patternView.disableInput();
               break;

           case 102:
               Lock.getHintView(lock).setText(2131167116);
               Lock.getForgetView(lock).setVisibility(View.INVISIBLE);
               lock.patternView.enableInput();
               break;

           case 103:
               Lock.initViewsFor(lock);
               break;
           }
       }
}
