/*
 * Click handler that finishes the nickname editing activity without setting a result, so no edited
 * recipients are returned.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.EditRecipientNicknameActivity;

public class NicknameCloseListener implements View.OnClickListener{

	final EditRecipientNicknameActivity activity;
	
	public NicknameCloseListener(EditRecipientNicknameActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
