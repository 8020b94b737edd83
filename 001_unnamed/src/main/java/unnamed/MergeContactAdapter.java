package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The merge groups found by ContactMerger, one row each (the names of its contacts). Tapping a
 * row opens the contact editor in merge mode for the group's ids (request 1); the tapped group
 * is kept as the selected item so the screen can drop it once merged.
 */
public class MergeContactAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private final Activity activity;
    private final ArrayList list;
    private Object selectedItem;
    private View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            List group = (List) getItem(((Integer) v.getTag()).intValue());
            selectedItem = group;
            int[] ids = new int[group.size()];
            for (int i = 0; i < ids.length; i++)
                ids[i] = ((ContactItem) group.get(i)).getTimesContacted().intValue();
            Intent intent = new Intent(activity, ContactEditActivity.class);
            intent.setAction(Intent.ACTION_EDIT);
            intent.putExtra("merge", ids);
            activity.startActivityForResult(intent, 1);
        }
    };

    public MergeContactAdapter(Activity activity, ArrayList list) {
        this.activity = activity;
        this.list = list != null ? list : new ArrayList();
    }

    public ArrayList getList() {
        return list;
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public ContactPhotoLoader getPhotoLoader() {
        return ContactPhotoLoader.getInstance();
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
        StringBuilder names = new StringBuilder();
        for (Object item : (List) getItem(position)) {
            if (names.length() > 0)
                names.append(", ");
            names.append(((ContactItem) item).getDisplayName());
        }
        view.setText(names);
        view.setTag(Integer.valueOf(position));
        view.setOnClickListener(listener);
        return view;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    // The photo loader waits while the list flings.
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING)
            getPhotoLoader().pause();
        else
            getPhotoLoader().resume();
    }
}
