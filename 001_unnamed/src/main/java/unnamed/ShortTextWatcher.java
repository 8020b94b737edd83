/*
 * Watches a short text field of the card editor, marking the activity modified and showing a
 * warning toast when KeyUtil reports the text over a limit of 20.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class ShortTextWatcher implements TextWatcher
{

	public ShortTextWatcher(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    public void beforeTextChanged(CharSequence cs, int i, int j, int k)
    {
        previousText = cs;
        // The flag is set before the change is applied, so any edit counts, even one that leaves
        // the text the same.
        PersonalCardEditActivity.setModified(activity, true);
    }

    public void onTextChanged(CharSequence cs, int i, int j, int k)
    {
    }

    public void afterTextChanged(Editable editable)
    {
        if(KeyUtil.isOverLength(editable, 20))
            ToastUtils.showToastResWithDuration(2131165806, Toast.LENGTH_SHORT);
    }

    private CharSequence previousText;
    final PersonalCardEditActivity activity;
}
