/*
 * Supplies the rows of a group picker popup. loadGroups rebuilds the list as an all-contacts
 * entry, a second fixed entry, each group from ContactEngine, and an ungrouped entry carrying the
 * ungrouped count. Each row shows the group name, and getItemId returns the group's last id, so
 * the fixed entries have ids 0, -2 and -1. Positions outside the list give a null group and id 0.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

public class GroupSelectPopupAdapter extends BaseAdapter implements FontScaleListener {

    private LayoutInflater inflater;

    private Context context;

    private ArrayList groups;

    public GroupSelectPopupAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        groups = new ArrayList();
    }

    /**
     * Clears first so repeated calls do not duplicate entries; the constructor leaves the list
     * empty until this runs.
     */
    public void loadGroups() {
        Logger.d("grp", "contact grp init");
        groups.clear();

        GroupInfo allGrp = new GroupInfo();
        allGrp.setName("全部联系人");
        groups.add(allGrp);
        allGrp.setLastId(0);

        GroupInfo unknownGrp = new GroupInfo();
        unknownGrp.setName(context.getString(2131166329));
        groups.add(unknownGrp);
        unknownGrp.setLastId(-2);

        final ContactEngine grps = ContactEngine.getInstance();
        // Engine groups follow the iteration order of the map's values.
        for (GroupInfo info : (Collection<GroupInfo>) grps.getGroups().values()) {
            groups.add(info);
        }

        // put ungrouped count in our collection.
        final int ungrpCount = grps.getUngroupedCount();
        final GroupInfo grp = new GroupInfo();
        grp.setLastId(-1);
        grp.setName(context.getString(2131166863));
        grp.setCount(ungrpCount);
        groups.add(grp);

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    public GroupInfo getGroup(int position) {
        return position < getCount() && position >= 0 ? (GroupInfo) groups.get(position) : null;
    }

    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    @Override
    public long getItemId(int position) {
        if (position < getCount() && position >= 0) {
            GroupInfo grp = getGroup(position);
            if (grp != null) {
                return grp.getLastId();
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Each row view is inflated once and reused with its holder in the tag.
        if (view == null) {
            holder = new GroupViewHolder(this);

            view = inflater.inflate(2130903277, null, false);
            holder.nameView = (TextView) view.findViewById(com.tencent.qqphonebook.R.id.group_name);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        GroupInfo info = getGroup(position);
        if (info != null) {
            holder.nameView.setText(info.getName());
        }
        return view;
    }

    @Override
    public void onChanged() {
        notifyDataSetChanged();
    }

}
