/*
 * Handles clicks on the personal card entry. It reacts only to the one view id in the switch and
 * ignores every other view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

class CardEditClickListener implements View.OnClickListener {
    final TipsPresenter owner;

    CardEditClickListener(TipsPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onClick(View v)
    {
        int i;
        i = v.getId();
        switch(i)
        {
        case 2131428844:
            break;

        default:
            return;
        }
        // Without activation, the presenter shows a confirm dialog instead of the card editor.
        if(!MicroMsgEngine.getInstance().isActivated())
        {
            owner.showConfirmDialog();
        } else
        {
            Intent intent = new Intent();
            intent.setClass(owner.context, PersonalCardEditActivity.class);
            owner.context.startActivity(intent);
        }
        // The flag is cleared after either branch.
        TabContactActivity.skipNextResume = false;
    }
}
