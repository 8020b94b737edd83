/*
 * Timer task that runs the recipient query on the timer thread and then asks the presenter's UI
 * handler to apply the results.
 */
package unnamed;

import java.util.TimerTask;

class RecipientSearchTimerTask extends TimerTask
{

    @Override
    public void run()
    {
        String oldKey;
        for(oldKey = owner.recipientEditor.getInputText().toString().trim(); true; oldKey = owner.recipientEditor.getInputText().toString().trim())
        {
            owner.searchPending = false;
            Logger.d("search", "key=" + oldKey);
            // No keypad, or a keypad mode other than 0, selects view type 1.
            if(owner.keypadController == null || owner.keypadController.getMode() != 0)
            {
                owner.searchService.setViewType(1);
            } else
            {
                owner.searchService.setViewType(0);
            }
            owner.searchService.setQuery(oldKey);
            // Removing any queued message 11 first leaves at most one pending result refresh.
            owner.uiHandler.removeMessages(11);
            owner.uiHandler.sendEmptyMessage(11);
            Logger.d("search", "search finish");
            owner.searching = false;
            // The loop repeats with the current text only when input arrived during this pass and
            // changed the trimmed key; otherwise the task ends.
            if(!owner.searchPending || owner.recipientEditor.getInputText().toString().trim().equals(oldKey))
            {
                return;
            }
        }
    }

    final RecipientSearchPresenter owner;

    RecipientSearchTimerTask(RecipientSearchPresenter presenter)
    {
        super();
        this.owner = presenter;
    }
}
