/*
 * Copies each edit of a field row back into the UserInfoRecord at a fixed list position and flags
 * the owning adapter as dirty. ProfileFieldAdapter.getView attaches a new instance on each bind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class FieldTextWatcher
	implements TextWatcher
{

	public FieldTextWatcher(ProfileFieldAdapter adapter, int position)
    {
		this.adapter = adapter;
		this.position = position;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        previousText = s;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable editable)
    {
        // The position was fixed at bind time; if rows were removed since, an out-of-range index
        // is ignored instead of throwing.
        if(position < 0 || position >= adapter.items.size())
        {
        }
        else
        {
            adapter.dirty = true;
            // Going over the limit of 25 only shows a toast; the text is still stored below.
            if(KeyUtil.isOverLength(editable, 25))
                ToastUtils.showToastResWithDuration(2131165805, Toast.LENGTH_SHORT);
            UserInfoRecord entry = (UserInfoRecord)adapter.items.get(position);
            entry.textValue = editable.toString();
        }
    }

    private CharSequence previousText;

    final ProfileFieldAdapter adapter;
    private int position;
}
