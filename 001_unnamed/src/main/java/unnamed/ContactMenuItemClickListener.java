/*
 * Handles a tap on a contact's menu, where the entry's start value picks edit, delete, dial or SMS
 * for the stored contact. Edit and delete go through the view's contactOperator with the view's
 * handler, while dial and SMS use the view's context. The dialog is dismissed afterward whatever
 * the choice.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.view.BWContactExpandableListView;

import java.util.ArrayList;

public class ContactMenuItemClickListener implements AdapterView.OnItemClickListener {

    final BWContactExpandableListView listView;
    final ArrayList items;
    final Contact contact;
    final int position;
    final ContactDao callback;
    final CustomAlertDialog dialog;

    public ContactMenuItemClickListener(final BWContactExpandableListView view, final ArrayList list,
            final Contact contactData, final int pos, final ContactDao cbk, final CustomAlertDialog cad) {
        listView = view;
        items = list;
        contact = contactData;
        position = pos;
        callback = cbk;
        dialog = cad;
    }

    public void onItemClick(final AdapterView view, final View itemView, final int index, final long id) {
        // Every entry must be a non-null Highlight, since start is read without a check; unknown
        // codes only dismiss the dialog.
        switch (((Highlight) items.get(index)).start) {
            case 1:
                listView.contactOperator.showEditDialog(contact, position, BWContactExpandableListView
                        .getHandler(listView));
                break;

            case 2:
                // Delete passes the ContactDao callback, while edit passes the row position.
                listView.contactOperator.showDeleteDialog(contact, callback, BWContactExpandableListView
                        .getHandler(listView));
                break;

            case 3:
                // For phonenum 12345 the URI is tel:12345, and ACTION_DIAL opens the dialer with
                // that number filled in without placing the call.
                final Uri uri = Uri.parse((new StringBuilder()).append("tel:")
                        .append(contact.phonenum).toString());
                final Intent intent = new Intent(
                        "android.intent.action.DIAL",
                        uri);
                listView.context.startActivity(intent);
                break;

            case 4:
                final String num = contact.phonenum;
                MsgUtil.sendSmsToOne(listView.context, num, null, false);
                break;

            default:
                break;
        }
        dialog.dismiss();
    }

}
