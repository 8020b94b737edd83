/*
 * Click handler for a row of the private contact list whose tag is the KeywordEntry. One view id
 * shows the delete confirmation, and another opens an edit-or-remove dialog, or for wildcard
 * entries goes straight to confirming removal.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

public class PrivateContactItemClickListener implements View.OnClickListener {
	final PrivateContactActivity activity;

	public PrivateContactItemClickListener(PrivateContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        KeywordEntry contact = (KeywordEntry) v.getTag();
        switch (v.getId()) {
            case 2131428618:
            	PrivateContactActivity.showDeleteConfirm(this.activity, contact);
                break;
            case 2131428616:
                String phonenum = contact.getKeyword();
                // wildcard entries can only be removed, not edited
                if (phonenum == null || phonenum.indexOf("*") == -1) {
                    // The dialog title falls back to the number when the name is blank. Its two
                    // items are handled by position in PrivateContactActionListener.
                    String name = contact.getName();
                    if (StringUtils.isBlank(name)) {
                        name = phonenum;
                    }
                    String[] items = new String[] {
                            this.activity.getString(2131167277),
                            this.activity.getString(2131166389)
                    };
                    AlertDialog dialog = new AlertDialog.Builder(this.activity).setTitle(name).setItems(items,
                            new PrivateContactActionListener(this, phonenum, contact)).create();
                    dialog.show();
                } else {
                    PrivateContactActivity.confirmRemove(this.activity, contact);
                }
                break;
        }
    }
}
