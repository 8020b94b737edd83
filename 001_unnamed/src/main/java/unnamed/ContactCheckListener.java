package unnamed;

import android.widget.CompoundButton;

class ContactCheckListener
    implements CompoundButton.OnCheckedChangeListener
{

    final ContactCheckAdapter adapter;

    ContactCheckListener(ContactCheckAdapter checkAdapter)
    {
        super();
        adapter = checkAdapter;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The tag holds the row index set in getView, used to find the account in the adapter's
        // list.
        int i = ((Integer)buttonView.getTag()).intValue();
        ContactAccount account = (ContactAccount)adapter.items.get(i);
        // The hidden-account record is updated before the account's own flag.
        HiddenAccountUtil.updateHiddenAccounts(account, isChecked);
        // Reloads the cache only if the flag really changes; binding a row fires this with its
        // current value.
        boolean hasshow = account.isShow();
        account.setShow(isChecked);
        if(hasshow != isChecked)
            ContactEngine.getInstance().scheduleCacheReload();
    }
}
