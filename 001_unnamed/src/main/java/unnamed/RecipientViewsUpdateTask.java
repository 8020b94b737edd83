/*
 * Fills up to six header buttons with contact names and their id lists, or hides the tip view when
 * there are no names. names holds ContactItem entries and ids holds, at the same index, a list of
 * id strings. Buttons past the number of names are disabled, and with three or fewer names two
 * further views are hidden. Each filled button gets the activity's recipient click listener and
 * its id list as tag.
 */
package unnamed;

import android.widget.TextView;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.ArrayList;
import java.util.List;

public class RecipientViewsUpdateTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final ArrayList names;
    final ArrayList ids;

    public RecipientViewsUpdateTask(CombineComposeMsgActivity activity, ArrayList names, ArrayList ids) {
        this.activity = activity;
        this.names = names;
        this.ids = ids;
    }

    @Override
    public void run() {
        // An empty name list hides the tip and leaves sendButtons as they were.
        if (this.names.size() == 0) {
            this.activity.isTipEnabled = false;
            this.activity.tipView.setVisibility(View.GONE);
        } else {
            this.activity.tipView.setVisibility(View.VISIBLE);
            this.activity.isTipEnabled = true;
            // A fresh array is built on every run, so the six buttons are looked up again each
            // time.
            this.activity.sendButtons = new TextView[6];
            this.activity.sendButtons[0] = (TextView)this.activity.headerView.findViewById(2131428757);
            this.activity.sendButtons[1] = (TextView)this.activity.headerView.findViewById(2131428758);
            this.activity.sendButtons[2] = (TextView)this.activity.headerView.findViewById(2131428759);
            this.activity.sendButtons[3] = (TextView)this.activity.headerView.findViewById(2131428762);
            this.activity.sendButtons[4] = (TextView)this.activity.headerView.findViewById(2131428763);
            this.activity.sendButtons[5] = (TextView)this.activity.headerView.findViewById(2131428764);
            for (int i = 0; i < 6; ++i) {
                // ids needs at least as many entries as names, each with a first id, or the lookup
                // below throws.
                if (i < this.names.size()) {
                    // nullToEmpty turns a null carrier into an empty string, which the loop below
                    // treats as no carrier.
                    String str = StringUtils.nullToEmpty(PhoneLocationFinder.getInstance().getCarrier((String)((List)this.ids.get(i)).get(0)));
                    String displayName = ((ContactItem)this.names.get(i)).getDisplayName();
                    // The carrier is appended only when another entry has the same display name,
                    // e.g. two entries named Alex become Alex(X) and Alex(Y); with no carrier the
                    // plain name is kept.
                    for (int j = 0; j < this.names.size(); ++j) {
                        if (j == i || !((ContactItem)this.names.get(i)).getDisplayName().equals(((ContactItem)this.names.get(j)).getDisplayName())) continue;
                        displayName = "".equals(str) ? ((ContactItem)this.names.get(i)).getDisplayName() : ((ContactItem)this.names.get(i)).getDisplayName() + "(" + str + ")";
                        break;
                    }
                    this.activity.sendButtons[i].setText(displayName);
                    this.activity.sendButtons[i].setOnClickListener(CombineComposeMsgActivity.getRecipientClickListener(this.activity));
                    this.activity.sendButtons[i].setTag(this.ids.get(i));
                    continue;
                }
                // Unused buttons are disabled but their text and listener are not changed here.
                this.activity.sendButtons[i].setEnabled(false);
            }
            // These two views are hidden for three or fewer names and are not made visible again
            // here for longer lists.
            if (this.names.size() <= 3) {
                this.activity.findViewById(2131428761).setVisibility(View.GONE);
                this.activity.findViewById(2131428760).setVisibility(View.GONE);
            }
        }
    }
}
