/*
 * Background task that collects the distinct keyword numbers that contain no asterisk, asks
 * message storage how many messages exist for them, and on the UI thread offers to import them
 * when that count is positive. doInBackground fills the numbers list and returns the count, and
 * onPostExecute receives it. ConfirmImportListener later reads numbers and activity from this
 * task, so the list is complete before the dialog can appear.
 */
package unnamed;

import android.os.AsyncTask;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.tencent.qqphonebook.R;

// 收集联系人中电话号码的task
public class ContactNumberCollectTask extends AsyncTask {

   final List numbers = new ArrayList();
   final PrivateConversationListActivity activity;
   private ContactNumberCollectTask(PrivateConversationListActivity activity) {
      super();
      this.activity = activity;
   }

   public ContactNumberCollectTask(PrivateConversationListActivity activity, PrivateMenuClickListener listener) {
      this(activity);
   }

   protected Object doInBackground(Object... params) {
      return collectNumbers(params);
   }

   protected void onPostExecute(Object result) {
      showResultDialog((Integer) result);
   }

   protected Integer collectNumbers(Object... params) {
      List keywords = new KeywordManager().getAllKeywords();

      // A HashSet drops duplicate numbers, so the order of the numbers list follows the set's
      // iteration and not the keyword order.
      Set orderedNumbers = new HashSet();
      if( keywords != null ) {
         for( Iterator i = keywords.iterator(); i.hasNext(); ) {
            KeywordEntry entry = (KeywordEntry) i.next();
            String number = entry.getKeyword();
            // Blank keywords and any keyword containing an asterisk are skipped; for example
            // "138*" is left out while "13800" is kept.
            if( !StringUtils.isBlank(number) && number.indexOf("*") == -1 ) {
               orderedNumbers.add(number);
            }
         }
      }

      for( Iterator i = orderedNumbers.iterator(); i.hasNext(); ) {
         numbers.add((String) i.next());
      }
      // With no numbers the storage query is skipped and 0 is returned, so no dialog is shown.
      if( numbers.size() == 0 ) {
         return 0;
      }
      
      // 检测是否有内容
      return new MessageStorageFacade(0).getMsgCountByAddress(numbers);
   }

   protected void showResultDialog(Integer result) {
      // A null or zero count shows nothing; only a positive count offers the import.
      if( result != null && result > 0 ) {
         int stringId = R.string.confirm_import_private_contact;
         DialogUtil.showMessageDialog(activity, R.string.common_dialog_title_tip, stringId, R.string.common_OK,
               R.string.common_cancel, new ConfirmImportListener(this));
      }
   }

}
