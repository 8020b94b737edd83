/*
 * Handles a tap on a child row of the grouped recipient list by toggling that row's recipient
 * selection. The child key is split on "~", and only keys with at least two parts change the
 * checkbox and the selection. Every tap still collapses the panel, refreshes the group adapter and
 * returns true to consume the click.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;
import com.tencent.qqphonebook.R;

public class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final RecipientsBatchActivity activity;

    public ChildClickListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
        int childPosition, long id) {
        String sourceType = RecipientsBatchActivity.getGroupAdapter(activity).getChildKey(groupPosition,
                childPosition);
        if (sourceType != null) {
            String[] tags = sourceType.split("\\~");
            if ((tags != null) && (tags.length >= 2)) {
                CheckBox checkBox = (CheckBox) v.findViewById(R.id.recipient_selector);
                if (checkBox != null) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
                // With a key such as "12~5551234" the id part is 12, so the flag passed on is
                // true; an id part of 0 passes false.
                int id2 = ConvertUtil.parseInt(tags[0]);
                boolean b = false;
                if (id2 > 0) {
                    b = true;
                }
                String number = tags[1];
                RecipientsBatchActivity.selectRecipient(activity, sourceType, number, b);
            }
        }
        activity.collapsePanel();
        RecipientsBatchActivity.getGroupAdapter(activity).notifyDataSetChanged();
        return true;
    }

}
