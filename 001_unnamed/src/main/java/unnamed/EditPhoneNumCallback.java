package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

/**
 * Handles the edit dialog. It overwrites the given Contact in place when the new name and number
 * match no entry.
 */
public class EditPhoneNumCallback
    implements StatusCallback
{
     final IPNOCallPhoneNumActivity activity;
     final Contact contact;
    
    public EditPhoneNumCallback(IPNOCallPhoneNumActivity activity,Contact contact)
    {
        super();
        this.activity = activity;
        this.contact = contact;
    }
	@Override
	public void onStatus(int status, String text, String number) {
		if (status == Dialog.BUTTON_POSITIVE)
        {
            // An empty number returns early and leaves the dialog showing.
            String s3 = number.toString().trim();
            if (s3.length() == 0)
            {
                ToastUtils.showToastWithDuration("\u7535\u8BDD\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT);
                return;
            }
            String s4 = text.toString().trim();
            if ("".equals(s4) && s4 == null)
                s4 = "";
            Contact listcontact = new Contact();
            listcontact.name = s4;
            listcontact.mobile = s3;
            boolean flag = true;
            // Each entry is compared by name and by number with the "+86" stripped. The first
            // match stops the search.
            for (int i = 0; i < IPNOCallPhoneNumActivity.getNumberList(activity).size(); i++)
            {
                // numbers are compared without the +86 prefix
                String listcontactTel = listcontact.mobile;
                String listcontactTel2;
                if (listcontactTel.indexOf("+86") == -1)
                	listcontactTel2 = listcontactTel;
                else
                	listcontactTel2 = listcontactTel.substring(3);
                // Null entries in the list are skipped rather than compared.
                Contact listcontact0 = (Contact)IPNOCallPhoneNumActivity.getNumberList(activity).get(i);
                if (listcontact0 != null)
                {
                    String listcontactTel0 = listcontact0.mobile;
                    if (listcontactTel0.indexOf("+86") != -1)
                    	listcontactTel0 = listcontactTel0.substring(3);
                    // Both the name and the stripped number must match for the edit to be refused.
                    if (listcontact0.name.equals(listcontact.name) && listcontactTel0.equals((Object)listcontactTel2))
                    {
                        flag = false;
                        break;
                    }else
                    	flag = true;
                }
            }

            // The contact object is mutated rather than replaced, so the list entry changes
            // without any add or remove.
            if (flag)
            {
            	ToastUtils.showToastWithDuration("\u4FEE\u6539\u6210\u529F", Toast.LENGTH_SHORT);
                Contact listcontact1 = contact;
                listcontact1.name = s4;
                listcontact1.mobile = s3;
                IPNOCallPhoneNumActivity.getListAdapter(activity).notifyDataSetChanged();
                IPNOCallPhoneNumActivity.getNumberStore(activity).saveNumbers(IPNOCallPhoneNumActivity.getNumberList(activity));
            } else
            {
                ToastUtils.showToastWithDuration("\u60A8\u8F93\u5165\u7684\u53F7\u7801\u5DF2\u5B58\u5728", Toast.LENGTH_SHORT);
            }
            // The dialog closes whether or not the edit was refused.
            DialogUtil.dismissDialog();
            return;
        }
        DialogUtil.dismissDialog();
	}
}
