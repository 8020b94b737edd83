/*
 * Save button handler that returns the adapter's recipient list, including nicknames edited in
 * place, to the calling activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.EditRecipientNicknameActivity;

import java.util.ArrayList;
import java.util.List;

public class NicknameSaveListener implements View.OnClickListener{
	
	final EditRecipientNicknameActivity activity;
	
	public NicknameSaveListener(EditRecipientNicknameActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
    {
        List recipients = EditRecipientNicknameActivity.getAdapter(activity).getRecipients();
        ArrayList newRecipients = (ArrayList)recipients;
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_recipients", newRecipients);
        // -1 is the value of Activity.RESULT_OK. The list goes under the extra_recipients key, the
        // same key RecipientNicknameLoader reads from the launch intent.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
