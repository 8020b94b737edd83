/*
 * Handles the result of the edit dialog for one existing Contact on the IP-call number screen. On
 * the positive button it trims the new number and name and rejects an empty number. It then looks
 * for a list entry with the same name and number, ignoring +86 as the add path does. If there is
 * none, it writes the new values into the Contact in place, refreshes the adapter and saves the
 * list; otherwise it only shows a toast. Every path except the empty-number case ends by
 * dismissing the shared dialog.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

public class EditPhoneNumCallback
    implements StatusCallback
{
     final IPNOCallPhoneNumActivity activity;
     /**
      * The list entry being edited; it is changed in place, so it keeps its object and its
      * position in the list.
      */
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
            String newNumber = number.toString().trim();
            if (newNumber.length() == 0)
            {
                ToastUtils.showToastWithDuration("\u7535\u8BDD\u53F7\u7801\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT);
                // Returns without dismissing, so the dialog stays open.
                return;
            }
            String newName = text.toString().trim();
            if ("".equals(newName) && newName == null)
                newName = "";
            Contact candidate = new Contact();
            candidate.name = newName;
            candidate.mobile = newNumber;
            boolean unique = true;
            // The contact being edited is in the list too, so submitting its current name and
            // number unchanged finds a match and takes the else branch.
            for (int i = 0; i < IPNOCallPhoneNumActivity.getNumberList(activity).size(); i++)
            {
                // numbers are compared without the +86 prefix
                String candidateTel = candidate.mobile;
                String candidateNumber;
                // For example, "+8613800138000" becomes "13800138000", while a number without +86
                // is used as it is.
                if (candidateTel.indexOf("+86") == -1)
                	candidateNumber = candidateTel;
                else
                	candidateNumber = candidateTel.substring(3);
                Contact existing = (Contact)IPNOCallPhoneNumActivity.getNumberList(activity).get(i);
                // Null entries are skipped and cannot match.
                if (existing != null)
                {
                    String existingNumber = existing.mobile;
                    if (existingNumber.indexOf("+86") != -1)
                    	existingNumber = existingNumber.substring(3);
                    // Both the name and the number must match; the same number with a different
                    // name counts as unique.
                    if (existing.name.equals(candidate.name) && existingNumber.equals((Object)candidateNumber))
                    {
                        unique = false;
                        break;
                    }else
                    	unique = true;
                }
            }

            if (unique)
            {
            	ToastUtils.showToastWithDuration("\u4FEE\u6539\u6210\u529F", Toast.LENGTH_SHORT);
                // Because contact is an element of the list, notifyDataSetChanged shows the change
                // and saveNumbers stores it without adding anything.
                Contact target = contact;
                target.name = newName;
                target.mobile = newNumber;
                IPNOCallPhoneNumActivity.getListAdapter(activity).notifyDataSetChanged();
                IPNOCallPhoneNumActivity.getNumberStore(activity).saveNumbers(IPNOCallPhoneNumActivity.getNumberList(activity));
            } else
            {
                // On a duplicate the contact keeps its old name and number.
                ToastUtils.showToastWithDuration("\u60A8\u8F93\u5165\u7684\u53F7\u7801\u5DF2\u5B58\u5728", Toast.LENGTH_SHORT);
            }
            DialogUtil.dismissDialog();
            return;
        }
        DialogUtil.dismissDialog();
	}
}
