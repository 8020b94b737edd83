/*
 * Rows come from a caller-supplied list that the adapter changes directly. getView binds each row
 * by its type, swapping in a fresh FieldTextWatcher that writes edits back, while one shared
 * RemoveClickListener deletes rows by the position stored in the button's tag. insertSorted adds
 * new fields and regroups the whole list by type. The package-visible dirty flag is set by the
 * watchers and the remove listener and read through isDirty; mode picks the divider rules and
 * whether removals are reported to the handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for the editable card fields; each row edits one UserInfoRecord in place.
 */
public class ProfileFieldAdapter extends BaseAdapter
{

	/**
	 * The adapter keeps the caller's list itself, not a copy, so insertions and removals here are
	 * visible to whoever passed it in.
	 */
	public ProfileFieldAdapter(Context context, List cards, int mode)
    {
		items = new ArrayList();
		removeClickListener = new RemoveClickListener(this);
		this.context = context;
		items = cards;
		inflater = LayoutInflater.from(context);
		this.mode = mode;
    }

    /**
     * Becomes true when FieldTextWatcher records an edit or RemoveClickListener removes a row.
     */
    public boolean isDirty()
    {
        return dirty;
    }

    /**
     * Returns the live list, so callers see and can change the same records the rows edit.
     */
    public List getItems()
    {
        return items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return getEntry(position);
    }

    /**
     * Casts without checking, so every element must be a UserInfoRecord.
     */
    public UserInfoRecord getEntry(int position)
    {
        return (UserInfoRecord)items.get(position);
    }

    /**
     * Ids are just positions, so they shift when rows are removed or regrouped.
     */
    public long getItemId(int position)
    {
        return (long)position;
    }

    // Regroups all entries by type so the list always keeps the same type order.
    public void insertSorted(UserInfoRecord entry)
    {
        // A null list is ignored and the entry is not added.
        if(items != null)
        {
            List phoneList = new ArrayList();
            List qqList = new ArrayList();
            List companyList = new ArrayList();
            List positionList = new ArrayList();
            List schoolList = new ArrayList();
            List emailList = new ArrayList();
            List birthList = new ArrayList();
            // Existing records are bucketed in list order, so records of one type keep their
            // relative order.
            Iterator iterator = items.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                UserInfoRecord record = (UserInfoRecord)iterator.next();
                if(record.infoType == 13)
                {
                    phoneList.add(record);
                    continue;
                }
                if(record.infoType == 2)
                {
                    emailList.add(record);
                    continue;
                }
                if(record.infoType == 8)
                {
                    birthList.add(record);
                    continue;
                }
                if(record.infoType == 3)
                {
                    qqList.add(record);
                    continue;
                }
                if(record.infoType == 10)
                {
                    companyList.add(record);
                    continue;
                }
                if(record.infoType == 9)
                {
                    schoolList.add(record);
                    continue;
                }
                if(record.infoType == 14)
                    positionList.add(record);
            } while(true);

            // The new entry goes to the end of its type's bucket, after the records already there.
            if(entry.infoType == 13)
                phoneList.add(entry);
            if(entry.infoType == 2)
                emailList.add(entry);
            if(entry.infoType == 10)
                companyList.add(entry);
            if(entry.infoType == 14)
                positionList.add(entry);
            if(entry.infoType == 9)
                schoolList.add(entry);
            if(entry.infoType == 3)
                qqList.add(entry);
            if(entry.infoType == 8)
                birthList.add(entry);
            // The list is rebuilt in place in the fixed type order 13, 3, 2, 8, 9, 10, 14; for
            // example, adding a type 2 record to a list typed [2, 13] gives [13, 2, new].
            items.clear();
            items.addAll(phoneList);
            items.addAll(qqList);
            items.addAll(emailList);
            items.addAll(birthList);
            items.addAll(schoolList);
            items.addAll(companyList);
            items.addAll(positionList);
            // Positions change here, so every row is rebound and gets a watcher and remove tag for
            // its new index.
            notifyDataSetChanged();
        }
    }

    public View getView(int position, View rowView, ViewGroup viewGroup)
    {
        UserInfoRecord entry = getEntry(position);
        ProfileFieldViewHolder holder = new ProfileFieldViewHolder(this);
        // A fresh row is inflated and its views cached in a holder stored as the row's tag; a
        // recycled row reuses that holder.
        if(rowView == null)
        {
            rowView = inflater.inflate(2130903180, null);
            holder.label = (TextView)rowView.findViewById(2131428007);
            holder.input = (EditText)rowView.findViewById(2131428008);
            holder.value = (TextView)rowView.findViewById(2131428009);
            holder.removeButton = rowView.findViewById(2131428010);
            holder.divider = rowView.findViewById(2131427388);
            rowView.setTag(holder);
        } else
        {
            holder = (ProfileFieldViewHolder)rowView.getTag();
        }
        // Mode 101 always shows the divider; mode 102 hides it only on the last row; any other
        // mode hides it on the last row, which with one row is the only row. For count 3, rows 0
        // and 1 show it and row 2 hides it.
        int count = getCount();
        if(mode == 101)
        {
            holder.divider.setVisibility(View.VISIBLE);
        } else
        if(mode == 102)
        {
            if(position == count - 1)
                holder.divider.setVisibility(View.INVISIBLE);
            else
                holder.divider.setVisibility(View.VISIBLE);
        } else
        if(count == 1)
            holder.divider.setVisibility(View.INVISIBLE);
        else
        if(count > 1)
        {
            if(position == 0)
                holder.divider.setVisibility(View.VISIBLE);
            else
            if(position == count - 1)
                holder.divider.setVisibility(View.INVISIBLE);
            else
                holder.divider.setVisibility(View.VISIBLE);
        }
        // Visibility is reset first because a recycled row may have been a birthday row with its
        // input hidden.
        holder.input.setVisibility(View.VISIBLE);
        holder.value.setVisibility(View.GONE);
        if(entry.infoType == 13)
        {
            holder.label.setText("\u624B\u673A");
            holder.input.setInputType(InputType.TYPE_CLASS_PHONE);
        } else
        if(entry.infoType == 2)
        {
            holder.label.setText("\u90AE\u7BB1");
            holder.input.setInputType(InputType.TYPE_CLASS_TEXT);
        } else
        if(entry.infoType == 8)
        {
            holder.label.setText("\u751F\u65E5");
            // Birthday rows hide the editable input and show the value view; BirthdayClickListener
            // writes the picked date into both, and the hidden input's watcher stores it in the
            // record.
            holder.input.setVisibility(View.GONE);
            holder.value.setVisibility(View.VISIBLE);
            holder.value.setText(StringUtils.nullToEmpty(entry.textValue));
            holder.value.setOnClickListener(new BirthdayClickListener(this, holder.input, holder.value));
        } else
        if(entry.infoType == 3)
        {
            holder.label.setText("Q Q");
            holder.input.setInputType(InputType.TYPE_CLASS_PHONE);
        } else
        if(entry.infoType == 9)
        {
            holder.label.setText("\u5B66\u6821");
            holder.input.setInputType(InputType.TYPE_CLASS_TEXT);
        } else
        if(entry.infoType == 10)
        {
            holder.label.setText("\u516C\u53F8");
            holder.input.setInputType(InputType.TYPE_CLASS_TEXT);
        } else
        if(entry.infoType == 14)
        {
            holder.label.setText("\u804C\u4F4D");
            holder.input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The previous watcher is taken off before setText, or filling a recycled row would write
        // this record's text into the row's earlier record and set dirty.
        Object oldWatcher = holder.input.getTag();
        if(oldWatcher instanceof TextWatcher)
            holder.input.removeTextChangedListener((TextWatcher)oldWatcher);
        holder.input.setText(StringUtils.nullToEmpty(entry.textValue));
        holder.removeButton.setOnClickListener(removeClickListener);
        // RemoveClickListener is shared by all rows and finds the row to delete from this tag.
        holder.removeButton.setTag(position);
        // The watcher is attached only after setText, so merely binding a row never marks the
        // adapter dirty.
        FieldTextWatcher watcher = new FieldTextWatcher(this, position);
        holder.input.addTextChangedListener(watcher);
        // Keeping the watcher in the input's tag lets the next bind of this row detach it.
        holder.input.setTag(watcher);
        return rowView;
    }

    /**
     * Stops at the first type 8 record; an empty list gives false.
     */
    public boolean hasBirthday()
    {
        boolean result = false;
        Iterator iterator = items.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            if(((UserInfoRecord)iterator.next()).infoType == 8)
            {
                result = true;
                break;
            }
        } while(true);
        return result;
    }

    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    /**
     * Package-visible so BirthdayClickListener can build its dialog with it.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * Written by FieldTextWatcher and RemoveClickListener; read through isDirty.
     */
    boolean dirty;
    private android.view.View.OnClickListener removeClickListener;
    /**
     * Shared with the caller; insertSorted and RemoveClickListener change the list, and the
     * watchers change its records.
     */
    List items;
    /**
     * RemoveClickListener sends it message 0 after a removal, only when it is non-null and mode is
     * 102.
     */
    Handler handler;
    /**
     * 101 and 102 select divider rules in getView; 102 also enables the removal message.
     */
    int mode;
}
