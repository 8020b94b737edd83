/*
 * Shows a list dialog for choosing how to add a contact and an edit dialog for entering a name and
 * number. It also starts the contact or recipient picker activities for a result and turns the
 * picker's returned strings into Contact objects. The picker launchers pass the caller's which
 * value as the request code, so a result handler can hand that same value on to
 * parseContactResult. Clicks are delegated to separate listener objects that receive the dialog,
 * its views and the caller's View.OnClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.ContactSelectActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;
import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static helpers: each method builds its own dialog or Intent from the given Activity
 * or Context and keeps no state between calls.
 */
public final class ContactPickerDialogs {
    public static void showSelectDialog(Activity from, int type, View.OnClickListener listener, boolean enableForSms) {
        Resources res = from.getResources();
        // Five labels are read by index 0 to 4, so the string array must hold at least five
        // entries.
        String[] lists = res.getStringArray(2131230746);
        ArrayList selectedItem = new ArrayList();
        // Each Highlight pairs a label with a type code in start, and list order decides row
        // order: row 0 shows lists[0] with code 4, and row 4 shows lists[4] with code 0.
        Highlight addType = new Highlight();
        addType.label = lists[0];
        addType.start = 4;
        selectedItem.add(addType);
        addType = new Highlight();
        addType.label = lists[1];
        addType.start = 3;
        selectedItem.add(addType);
        addType = new Highlight();
        addType.label = lists[2];
        addType.start = 1;
        selectedItem.add(addType);
        addType = new Highlight();
        addType.label = lists[3];
        addType.start = 2;
        selectedItem.add(addType);
        addType = new Highlight();
        addType.label = lists[4];
        addType.start = 0;
        selectedItem.add(addType);
        ArrayList items = new ArrayList();
        TextItem titleItem;
        // Rows are built in the same order as selectedItem, so an adapter position equals an index
        // into selectedItem.
        for (int i = 0; i < selectedItem.size(); ++i) {
            titleItem = new TextItem();
            titleItem.setText(((Highlight)selectedItem.get(i)).label);
            items.add(titleItem);
        }
        ArrayList rows = new ArrayList();
        rows.add(new RowBuilder(items, null, 2, false));
        TextListAdapter accountListAdapter = new TextListAdapter(from, rows);
        accountListAdapter.notifyDataSetChanged();
        CustomAlertDialog typeDialog = new CustomAlertDialog(from);
        typeDialog.setMessageGravity(2130838126);
        // The alternate title is used only when type is 1 and SMS is enabled; every other
        // combination gets the default title.
        if ((1 == type) && (enableForSms)) {
            typeDialog.setTitle(2131166082);
        } else {
            typeDialog.setTitle(2131166007);
        }
        // The click listener receives selectedItem itself, so a tapped position can be mapped to
        // its type code; it also receives the dialog.
        typeDialog.setAdapter(accountListAdapter, new ContactTypeItemClickListener(selectedItem, from, type, listener, enableForSms, typeDialog));
        typeDialog.show();
    }
    public static void showEditContactDialog(Context from, int type, View.OnClickListener listener, String phoneNum, String userName, String validateStr) {
        LayoutInflater inflater = LayoutInflater.from(from);
        View view = inflater.inflate(2130903074, null);
        EditText et_name = (EditText)view.findViewById(2131427473);
        EditText et_num = (EditText)view.findViewById(2131427475);
        LinearLayout layoutCallBlock = (LinearLayout)view.findViewById(2131427476);
        LinearLayout layoutSmsBlock = (LinearLayout)view.findViewById(2131427478);
        CheckBoxView call_block = (CheckBoxView)view.findViewById(2131427477);
        CheckBoxView sms_block = (CheckBoxView)view.findViewById(2131427479);
        TextView tv_tip = (TextView)view.findViewById(2131427471);
        call_block.setChecked(true);
        sms_block.setChecked(true);
        sms_block.setOnClickListener(listener);
        call_block.setOnClickListener(listener);
        int titleRes = 0;
        int posRes = 0;
        // A non-null userName means an existing contact, so both fields are prefilled and edit
        // texts are used; otherwise the title and the positive button share one resource.
        if (userName != null){
            et_num.setText(phoneNum);
            et_name.setText(userName);
            titleRes = 2131165637;
            posRes = 2131166247;
        } else {
            posRes = 2131166256;
            titleRes = 2131166256;
        }
        // The tip line is hidden when there is no validation message, so no empty gap is left in
        // the dialog.
        if (validateStr == null){
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setText(validateStr);
            tv_tip.setVisibility(View.VISIBLE);
        }
        et_name.addTextChangedListener(new PhoneNumberWatcher(et_name));
        // Only type 0 shows the call and SMS block options; for any other type both checkboxes and
        // their rows are hidden, though they stay checked from above.
        if(type != 0){
            call_block.setVisibility(View.GONE);
            sms_block.setVisibility(View.GONE);
            layoutCallBlock.setVisibility(View.GONE);
            layoutSmsBlock.setVisibility(View.GONE);
        }
        CustomAlertDialog dialog = new CustomAlertDialog(from);
        dialog.setMessageGravity(2130838126);
        dialog.setTitle(titleRes);
        dialog.setCustomView(view);
        dialog.setPositiveButton(posRes, new ContactSaveClickListener(et_name,call_block,sms_block,from,et_num,type,userName,listener));
        dialog.setNegativeButton(2131166259, new ContactSaveCancelListener());
        dialog.show();
        // The enabled state is set after show(), and -1 is the value of
        // DialogInterface.BUTTON_POSITIVE; an empty or digit-free name field starts the save
        // button disabled.
        dialog.setButtonEnabled(PhoneNumberWatcher.hasDigits(et_name.getText().toString().trim()), -1);
        // This second watcher reruns the digit check on every edit through DialogCheckListener, so
        // the button follows the field as the user types.
        et_name.addTextChangedListener(new PhoneNumberWatcher(et_name, new DialogCheckListener(dialog)));
        return;
    }
    public static void startContactSelect(Activity activity, int which, int kind, boolean privateSpace) {
        Intent selectedItem = new Intent(activity, ContactSelectActivity.class);
        selectedItem.putExtra("from", which);
        selectedItem.putExtra("type", kind);
        if (privateSpace) {
            selectedItem.putExtra("PRIVATE_SPACE_MODE", true);
        }
        // which doubles as the request code, so onActivityResult gets it back and can pass it to
        // parseContactResult.
        activity.startActivityForResult(selectedItem, which);
    }
    public static void startRecipientsSelect(Activity activity, int which, boolean privateSpace) {
        Intent selectedItem = new Intent(activity, RecipientsBatchActivity.class);
        selectedItem.putExtra("EXTRA_LIST_TYPE", 0);
        selectedItem.putExtra("EXTRA_TITLE_STRING", "请选择联系人");
        selectedItem.putExtra("EXTRA_SHOW_BOTTOM_RIGHT_BUTTON", false);
        if (privateSpace) {
            selectedItem.putExtra("PRIVATE_SPACE_MODE", true);
        }
        activity.startActivityForResult(selectedItem, which);
    }
    public static List parseContactResult(int which, int kind, Intent data, int selectedItem) {
        List items = null;
        // Returns null rather than an empty list when data is null or kind is 0.
        if ((data != null) && (kind != 0)) {
            ArrayList arrayList = data.getStringArrayListExtra("selecteddata");
            boolean calling = false;
            boolean sms = false;
            int split = 0;
            // Only selection code 0 reads the block flags from the result; other codes leave both
            // flags false for every contact.
            if (selectedItem == 0) {
                calling = data.getBooleanExtra("block_ring", false);
                sms = data.getBooleanExtra("block_message", false);
            }
            items = new ArrayList();
            Iterator iterator = arrayList.iterator();
            int lastindex = 0;
            CharSequence timeStamp = null;
            while (iterator.hasNext()) {
                String entry = (String)iterator.next();
                // Each entry is read as phone;name;trailing, split at the first and last
                // semicolons: for "123;Ann;99", split is 3 and lastindex is 7, giving phonenum
                // "123" and name "Ann".
                split = entry.indexOf(';');
                lastindex = entry.lastIndexOf(';');
                Contact contact = new Contact();
                contact.phonenum = entry.substring(0, split);
                contact.name = entry.substring(split + 1, lastindex);
                contact.enableForCalling = calling;
                contact.enableForSMS = sms;
                contact.kind = selectedItem;
                // The trailing field is parsed and an SmsLogEntry tag attached only when
                // selectedItem is 0 and which is 4.
                if((selectedItem == 0)&&
                        (which == 4)){
                    timeStamp = entry.subSequence(lastindex + 1, entry.length());
                    // the trailing field must be numeric
                    Long.parseLong(timeStamp.toString());
                    // The parsed number is discarded; a non-numeric field throws
                    // NumberFormatException out of this method.
                    contact.tag = new SmsLogEntry(contact.phonenum, false, 4);
                }
                items.add(contact);
            }
        }
        return items;
    }
}
