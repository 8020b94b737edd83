/*
 * Reacts to batch-operation messages keyed by msg.what. Completion messages clear the list
 * selection, dismiss the matching dialog, report counts from arg1 and arg2 in a toast, clear the
 * keep-screen-on flag and finish the activity. Other messages pass a contact List from msg.obj to
 * the SMS composer, or reset the selection and refresh the adapter and buttons.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.ContactBatchActivity;

import java.util.List;

public class ContactBatchHandler
  extends Handler
{
  final ContactBatchActivity activity;
  
  public ContactBatchHandler(ContactBatchActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    Object localObject1;
    switch (msg.what)
    {
    case 16: 
      localObject1 = this.activity.eventBus.getList();
      
      if (localObject1 != null) {
        ((SearchList)localObject1).clearSelection();
      }
      ContactBatchActivity.getDialog(this.activity).dismiss();
      
      // A toast appears only for a positive arg1. A zero or negative count finishes silently.
      if (msg.arg1 > 0)
      {
        String resultText = this.activity.getString(2131166429, new Object[] { Integer.valueOf(msg.arg1) });
        ToastUtils.show(resultText, Toast.LENGTH_SHORT);
      }
      
      this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      
      this.activity.finish();
      
      break;
    // Message 3 expects msg.obj to be a List. It composes to that list and then finishes, while
    // message 10006 composes without finishing.
    case 3: 
      localObject1 = (List)msg.obj;
      
      MessageHelper.composeToList(this.activity, (List)localObject1);
      
      this.activity.finish();
      
      break;
    case 9: 
      localObject1 = this.activity.eventBus.getList();
      
      this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      
      if (localObject1 != null) {
        ((SearchList)localObject1).clearSelection();
      }
      ContactBatchActivity.getProgressDialog(this.activity).dismiss();
      
      String deleteResultText;
      // arg1 is the success count and arg2 the failure count. With arg2 at 0, the text names arg1
      // alone; for example, arg1 5 and arg2 2 produce a message that mentions both 5 and 2.
      if (msg.arg2 == 0)
      {
        deleteResultText = "成功删除" + msg.arg1 + "个联系人!";
      }
      else
      {
        deleteResultText = String.valueOf(msg.arg1) + "个联系人删除成功，" + String.valueOf(msg.arg2) + "个联系人删除失败!";
      }
      
      ToastUtils.show(deleteResultText, Toast.LENGTH_SHORT);
      
      // The shared contact engine is told its cache changed before the activity finishes.
      ContactEngine.getInstance().notifyCacheChanged();
      
      this.activity.finish();
      
      break;
    case 10006: 
      localObject1 = (List)msg.obj;
      
      MessageHelper.composeToList(this.activity, (List)localObject1);
      
      break;
    // Unlike the other cases, message 7 calls clearSelection without a null check, so eventBus
    // must hold a list when this message arrives.
    case 7: 
      localObject1 = this.activity.eventBus.getList();
      ((SearchList)localObject1).clearSelection();
      this.activity.adapter.setSearchList((SearchList)localObject1);
      
      ContactBatchActivity.refreshButtons(this.activity);
      
      break;
    }
  }
}
