/*
 * Text watcher attached to one nickname field. After each edit it writes the field's text into the
 * nickname of the recipient at its current position in the adapter's list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.msg.EditRecipientNicknameActivity$RecipientWithNickName;

class NicknameTextWatcher
    implements TextWatcher
{

    NicknameTextWatcher(RecipientNicknameAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        EditRecipientNicknameActivity$RecipientWithNickName recipient = (EditRecipientNicknameActivity$RecipientWithNickName)adapter.recipients.get(position);
        recipient.nickname = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    final RecipientNicknameAdapter adapter;
    /**
     * Index of the row this watcher writes to. getView resets it every time the recycled view is
     * bound to a new row.
     */
    int position;
}
