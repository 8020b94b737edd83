/*
 * On the positive button, collects the positions of the checked entries in the activity's options
 * list and passes them to shortcut creation. Null entries are skipped but still take up a
 * position.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.DisplaySettingActivity;

import java.util.ArrayList;

public class CheckedItemsListener implements DialogInterface.OnClickListener {
   final DisplaySettingActivity activity;

   public CheckedItemsListener(DisplaySettingActivity display) {
      this.activity = display;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(which == DialogInterface.BUTTON_POSITIVE && this.activity.options != null) {
         // The list is created only when the first checked item is seen, so with nothing checked
         // createShortcuts receives null, not an empty list. For options [checked, unchecked,
         // checked] it receives [0, 2].
         ArrayList list = null;

         for(int pos = 0; pos < this.activity.options.size(); ++pos) {
            CheckItem option = this.activity.options.get(pos);
            if(option != null && option.checked) {
               if(list == null) {
                  list = new ArrayList();
               }

               list.add(Integer.valueOf(pos));
            }
         }

         ShortcutUtil.createShortcuts(list);
      }

   }
}
