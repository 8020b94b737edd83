/*
 * Handles a pick in a list of ways to add a contact. The Highlight at the clicked position is
 * read, and its start value selects the action. A value of 0 opens the manual edit dialog, with
 * its label chosen by enableForSms. A value of 1 starts recipient selection. Any other value
 * starts contact selection, with start passed along. The surrounding dialog is dismissed after
 * every click, including when the item is null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class ContactTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ArrayList items;
    final Activity activity;
    final int type;
    final View.OnClickListener listener;
    final boolean enableForSms;
    final CustomAlertDialog dialog;
    ContactTypeItemClickListener(ArrayList list, Activity activity, int type, View.OnClickListener listener, boolean enableForSms, CustomAlertDialog dialog) {
        this.items = list;
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        this.enableForSms = enableForSms;
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        Highlight t = (Highlight)items.get(i);
        if (t != null){
            switch(t.start){
                case 0:
                    ContactPickerDialogs.showEditContactDialog(activity,type,listener,null,null,enableForSms?activity.getString(2131167305):activity.getString(2131167306));
                    break;
                case 1:
                    ContactPickerDialogs.startRecipientsSelect(activity,t.start, enableForSms);
                    break;
                default:
                    ContactPickerDialogs.startContactSelect(activity, t.start, type, enableForSms);
                    break;
            }
        }
        dialog.dismiss();
    }
}
