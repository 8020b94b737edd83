/*
 * Dialog button handler that turns the edit-contact form into a Contact and hands it to a
 * View.OnClickListener. On each click it reads the name field, the phone field and both block
 * check boxes. An empty trimmed name only shows a toast. Otherwise the Contact is attached as the
 * tag of a newly created View with a fixed ID, which is passed to the listener's onClick.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

final class ContactSaveClickListener implements DialogInterface.OnClickListener{
    final EditText nameEdit;
    final CheckBoxView callingCheckBox;
    final CheckBoxView smsCheckBox;
    final Context context;
    final EditText phoneEdit;
    final int type;
    final String source;
    final View.OnClickListener listener;

    /**
     * phoneNum is kept as the contact's tag, not as its number; the number is read from et_num
     * when the button is clicked.
     */
    ContactSaveClickListener(EditText et_name, CheckBoxView call_block, CheckBoxView sms_block, Context from, EditText et_num, int type, String phoneNum, View.OnClickListener listener) {
        this.nameEdit = et_name;
        this.callingCheckBox = call_block;
        this.smsCheckBox = sms_block;
        this.context = from;
        this.phoneEdit = et_num;
        this.type = type;
        this.source = phoneNum;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        String userName = nameEdit.getText().toString().trim();
        boolean call_block_check = callingCheckBox.isChecked();
        boolean sms_block_check = smsCheckBox.isChecked();
        if(userName.length() == 0){
            ToastUtil.show(context, context.getString(2131165762));
        } else {
            String phoneNum = phoneEdit.getText().toString().trim();
            // When the phone field is blank, the number comes from the contact DAO's lookup for
            // the entered name.
            if("".equals(phoneNum)){
                phoneNum = DaoFactory.getContactDao().lookupMapped(userName);
            }
            // type is used both as the constructor argument and again as kind below.
            Contact contact = new Contact(phoneNum,userName,type);
            contact.enableForCalling = call_block_check;
            contact.enableForSMS = sms_block_check;
            contact.kind = type;
            contact.tag = source;
            View v = new View(context);
            v.setId(2131427380);
            v.setTag(contact);
            listener.onClick(v);
        }
    }
}
