/*
 * Main-looper handler that applies search results. Message 11 binds the matching service to the
 * adapter and either shows the list or hides it, which may show a hint offering the typed number.
 * Message 228 makes the presenter's hint view visible. Other message codes are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.view.View;

class SearchResultHandler extends Handler
{

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
			default:
            break;
            // search results are ready
            case 11:
            owner.searchAdapter.setModel(owner.searchService);
            // The list is shown only when the adapter has entries and the input is non-empty;
            // empty input hides it even when there are matches.
            if(owner.searchAdapter.getCount() > 0 && owner.recipientEditor.getInputText().length() > 0)
            {
                owner.searchList.setVisibility(View.VISIBLE);
                if(owner.hasResults != true)
                {
                    owner.hasResults = true;
                    if(owner.listener != null)
                    {
                        owner.listener.onSearchShown();
                    }
                }
                if(owner.emptyHint != null)
                {
                    owner.emptyHint.setVisibility(View.GONE);
                }
            } else
            {
                // In this branch onSearchHidden is sent on every result message, not only on a
                // change.
                owner.hasResults = false;
                owner.searchAdapter.setModel(null);
                owner.searchList.setVisibility(View.GONE);
                if(owner.listener != null)
                {
                    owner.listener.onSearchHidden();
                }
                if(owner.emptyHint != null)
                {
                    String digits = owner.recipientEditor.getInputText().toString().trim();
                    // The hint appears only for non-blank input that PhoneNumberUtils accepts as a
                    // global number. For example, 12345 shows it and abc hides it. Its text is a
                    // formatted string resource with the digits as its argument.
                    if(StringUtils.isBlank(digits) || !PhoneNumberUtils.isGlobalPhoneNumber(digits))
                    {
                        owner.emptyHint.setVisibility(View.GONE);
                    } else
                    {
                        owner.emptyHint.setVisibility(View.VISIBLE);
                        owner.emptyHint.setText(context.getString(2131166502, new Object[] {
                            digits
                        }));
                    }
                }
            }
            break;
			case 228:
				owner.hintView.setVisibility(View.VISIBLE);
            break;
        }
    }

    final RecipientSearchPresenter owner;
    final Context context;

    SearchResultHandler(RecipientSearchPresenter presenter, Looper looper, Context context)
    {
        super(looper);
        this.owner = presenter;
        this.context = context;
    }
}
