package unnamed;

import android.widget.CompoundButton;

class ContactCheckListener
    implements CompoundButton.OnCheckedChangeListener
{

    final ContactCheckAdapter adapter;

    ContactCheckListener(ContactCheckAdapter contactcheckadapter)
    {
        super();
        adapter = contactcheckadapter;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
    {
        // The tag holds the row index set in getView, used to find the account in the adapter's
        // list.
        int i = ((Integer)compoundbutton.getTag()).intValue();
        ContactAccount contactaccount = (ContactAccount)adapter.items.get(i);
        // The hidden-account record is updated before the account's own flag.
        HiddenAccountUtil.updateHiddenAccounts(contactaccount, isChecked);
        contactaccount.setShow(isChecked);
        // Reloads the cache only if setShow did not take the new value.
        boolean hasshow = contactaccount.isShow();
        if(hasshow != isChecked)
            ContactEngine.getInstance().scheduleCacheReload();
    }
}
