package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

/**
 * Rows of the batch recipients list: one per phone number of a contact (ContactMatcher), with a
 * check box for the selection. In forward mode a tap picks the single recipient, so the check
 * boxes are hidden. The index entry is the run of names the letter index jumped to.
 */
public class RecipientsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ContactPhotoLoader photoLoader;
    private ContactMatcher matcher;
    private boolean singleChoice;
    private boolean forwardMode;
    private int displayMode = 100;
    private IndexEntry indexEntry;

    public RecipientsAdapter(Context context, ContactMatcher matcher, ContactPhotoLoader photoLoader) {
        this.inflater = LayoutInflater.from(context);
        this.matcher = matcher;
        this.photoLoader = photoLoader;
    }

    public void setData(ContactMatcher matcher) {
        this.matcher = matcher;
        notifyDataSetChanged();
    }

    /** Group member picking: every row shows its check box, also in forward mode. */
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setForwardMode(boolean forwardMode) {
        this.forwardMode = forwardMode;
    }

    /** True when a tap picks the row as the one recipient instead of toggling it. */
    public boolean isSelectMode() {
        return forwardMode && !singleChoice;
    }

    /** 100 for the full list, 101 while showing search results. */
    public void setDisplayMode(int displayMode) {
        if (this.displayMode != displayMode) {
            this.displayMode = displayMode;
            notifyDataSetChanged();
        }
    }

    public IndexEntry getIndexEntry() {
        return indexEntry;
    }

    public void setIndexEntry(IndexEntry indexEntry) {
        this.indexEntry = indexEntry;
    }

    @Override
    public int getCount() {
        return matcher == null ? 0 : matcher.getCount();
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    public ContactNumberItem getContact(int position) {
        return matcher == null ? null : matcher.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return matcher == null ? -1 : matcher.getContactId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.recipient_adapter, parent, false);
        }
        ContactNumberItem contact = getContact(position);
        TextView name = (TextView) view.findViewById(R.id.contact_name);
        TextView number = (TextView) view.findViewById(R.id.contact_number);
        CheckBox check = (CheckBox) view.findViewById(R.id.recipients_item_check);
        if (contact != null) {
            name.setText(contact.getDisplayName());
            number.setText(contact.getPhoneNumber());
        }
        // Rows inside the run the index jumped to are marked as pressed until the next jump.
        boolean inEntry = indexEntry != null && indexEntry.getStart() <= position && position <= indexEntry.getEnd();
        view.setPressed(inEntry && displayMode == 100);
        check.setVisibility(isSelectMode() ? View.GONE : View.VISIBLE);
        check.setChecked(matcher != null && matcher.isSelected(position));
        return view;
    }
}
