/*
 * Watches a longer text field of the card editor, marking the activity as modified on every change
 * and showing a warning toast when KeyUtil reports the text over a limit of 25.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class LongTextWatcher
implements TextWatcher
{
	public LongTextWatcher(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        previousText = s;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Any change, including text set by code, counts as a modification, which
        // BackClickListener checks before closing.
        PersonalCardEditActivity.setModified(activity, true);
    }

    public void afterTextChanged(Editable editable)
    {
        // The warning does not trim anything; the text stays as typed.
        if(KeyUtil.isOverLength(editable, 25))
            ToastUtils.showToastResWithDuration(2131165805, Toast.LENGTH_SHORT);
    }

    private CharSequence previousText;
    final PersonalCardEditActivity activity;
}
