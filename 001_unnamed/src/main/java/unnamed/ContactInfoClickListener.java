/*
 * Click handler for contact info rows: it copies the tag's text when the action is 103 and does
 * nothing for any other action or when the view has no tag.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class ContactInfoClickListener implements OnClickListener {

    final ContactInfoAdapter adapter;

    ContactInfoClickListener(ContactInfoAdapter contactinfoadapter)
    {
        super();
        adapter = contactinfoadapter;
    }

    public void onClick(View view)
    {
        if(view.getTag() == null) {
            return;
        }

        // The cast needs a ContactInfoActionTag, which ContactInfoAdapter sets only on its 300 to
        // 304 rows.
        ContactInfoActionTag tag = (ContactInfoActionTag)view.getTag();

        switch(tag.actionType)
        {
            case 103:
                AppContext.copyText(adapter.context, tag.text);
                break;
            default:
                break;
        }

    }
}
