package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

/**
 * On the positive button this listener opens the activity's chat for the entry's keyword; every
 * other button is ignored.
 */
public class PrivateContactDeleteListener implements DialogInterface.OnClickListener {
	final PrivateContactActivity activity;
	final KeywordEntry contact;

	public PrivateContactDeleteListener(PrivateContactActivity activity, KeywordEntry contact) {
	         this.activity = activity;
	         this.contact = contact;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    switch (which) {
	        case DialogInterface.BUTTON_POSITIVE:
	            PrivateContactActivity.openChat(this.activity, this.contact.getKeyword());
	            break;
	    }
	}
}
