/*
 * Turns a tapped search result into a recipient. The entry's name and phone number become a query
 * added to the editor. The adapter's model is then dropped, the list hidden and the input text
 * cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        SearchQuery query = new SearchQuery();
        query.text = owner.searchAdapter.getEntry(position).getName();
        query.digits = owner.searchAdapter.getEntry(position).getPhoneNumber();
        Logger.d("addRecipientView", "CombineComposeMsgRecipientSearchPresent.onSearchRecipientSelectListener.onItemClick()");
        owner.recipientEditor.addRecipient(query, true);
        owner.searchAdapter.setModel(null);
        owner.searchList.setVisibility(View.GONE);
        owner.recipientEditor.getInputText().clear();
        // The listener is optional; when it is set, it is told the search list is hidden.
        if(owner.listener != null)
        {
            owner.listener.onSearchHidden();
        }
    }

    final RecipientSearchPresenter owner;

    SearchItemClickListener(RecipientSearchPresenter presenter)
    {
        this.owner = presenter;
    }
}
