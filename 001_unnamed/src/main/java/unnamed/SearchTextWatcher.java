/*
 * Watches the recipient input. Every text change starts a search through the presenter. After each
 * change the hint view is shown when the text is empty and made invisible otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher
    implements TextWatcher
{

    @Override
    public void afterTextChanged(Editable s)
    {
        if(owner.hintView != null)
        {
            // Visibility changes only when it differs from the current state. INVISIBLE, unlike
            // GONE, keeps the view's space in the layout.
            if(s.toString().length() == 0)
            {
                if(owner.hintView.getVisibility() != View.VISIBLE)
                {
                    owner.hintView.setVisibility(View.VISIBLE);
                }
            } else if(owner.hintView.getVisibility() == View.VISIBLE)
            {
                owner.hintView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        owner.startSearch();
    }

    final RecipientSearchPresenter owner;

    public SearchTextWatcher(RecipientSearchPresenter presenter)
    {
        owner = presenter;
    }
}
