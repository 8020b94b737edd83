/*
 * Clicking the empty-results hint commits the typed text as a recipient in the presenter's editor
 * and then hides the hint.
 */
package unnamed;

import android.view.View;

class RecipientEmptyHintClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        owner.recipientEditor.commitInputRecipient();
        owner.emptyHint.setVisibility(View.GONE);
    }

    final RecipientSearchPresenter owner;

    RecipientEmptyHintClickListener(RecipientSearchPresenter presenter)
    {
        this.owner = presenter;
    }
}
