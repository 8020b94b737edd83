/*
 * Handles the result of the add-number dialog on the IP-call number screen. On the positive button
 * it trims the entered number and name and rejects an empty number with a toast. Otherwise it
 * appends a new Contact to the activity's number list, unless an entry with the same name and
 * number is already there. It then refreshes the activity's buttons and list adapter, saves the
 * whole list through the activity's number store and dismisses the shared dialog. Any other status
 * only dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

public class AddPhoneNumCallback
    implements StatusCallback
{
     /**
      * Activity whose number list, adapter, buttons and number store this callback reads and
      * changes.
      */
     final IPNOCallPhoneNumActivity activity;
     
    public AddPhoneNumCallback(IPNOCallPhoneNumActivity activity)
    {
        super();
        this.activity = activity;
    }

	@Override
	public void onStatus(int status, String text, String number) {
		if (status == Dialog.BUTTON_POSITIVE)
        {
            String phone = number.trim();
            if (phone.length() == 0)
            {
                ToastUtils.showToastWithDuration("\u7535\u8BDD\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT);
                // Returning here skips DialogUtil.dismissDialog, so the dialog stays open for the
                // user to correct the entry.
                return;
            }
            String name = text.trim();
            if ("".equals(name) && name == null)
                name = "";
            Contact listcontact = new Contact();
            listcontact.mobile = phone;
            listcontact.name = name;
            boolean isNew = true;
            // Linear scan over the current list, reading the list again through the activity on
            // every pass.
            for (int i = 0; i < IPNOCallPhoneNumActivity.getNumberList(activity).size(); i++)
            {
                // numbers are compared without the +86 prefix
                String contactTel = listcontact.mobile;
                String listContactTel;
                // When the number contains +86, its first three characters are dropped, so
                // "+8613800138000" and "13800138000" compare as equal.
                if (contactTel.indexOf("+86") != -1)
                    contactTel = contactTel.substring(3);
                listContactTel =  ((Contact)IPNOCallPhoneNumActivity.getNumberList(activity).get(i)).mobile;
                if (listContactTel.indexOf("+86") != -1)
                    listContactTel = listContactTel.substring(3);
                // A duplicate needs both the name and the number to match, so the same number
                // under another name is still added.
                if (((Contact)IPNOCallPhoneNumActivity.getNumberList(activity).get(i)).name.equals(listcontact.name) && listContactTel.equals(contactTel))
                {
                    isNew = false;
                    break;
                }else
                	isNew = true;
            }

            if (isNew)
                IPNOCallPhoneNumActivity.getNumberList(activity).add(listcontact);
            else{
            	 ToastUtils.showToastWithDuration("您输入的号码已存在", Toast.LENGTH_SHORT);
            }
            
           
            ToastUtils.showToastWithDuration("\u6DFB\u52A0\u6210\u529F", Toast.LENGTH_SHORT);
            IPNOCallPhoneNumActivity.refreshButtons(activity);
            IPNOCallPhoneNumActivity.getListAdapter(activity).notifyDataSetChanged();
            // The whole list is saved on both branches, whether or not an entry was appended.
            IPNOCallPhoneNumActivity.getNumberStore(activity).saveNumbers(IPNOCallPhoneNumActivity.getNumberList(activity));
            DialogUtil.dismissDialog();
            return;
        }
        DialogUtil.dismissDialog();
	}
}
