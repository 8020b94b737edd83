/*
 * Backs a list of single-choice rows in one of two modes, chosen by the constructor. With a list
 * of SettingEntry objects and a selected index, each row shows a radio button and may take its
 * text size from the entry's priority. With a plain list of strings, the radio is hidden. getView
 * inflates rows through a view holder and fills them from getLabel, and setSelectedIndex redraws
 * the list so that only the row at selectedIndex is checked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

public class SingleChoiceListAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private List stringItems;
    private LayoutInflater inflater;
    public int selectedIndex = 0;
    private boolean stringMode = false;

    /**
     * Entry mode: items holds SettingEntry objects and stringMode stays false.
     */
    public SingleChoiceListAdapter(Context c, List itm, int index) {
        context = c;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = itm;
        selectedIndex = index;
    }

    /**
     * String mode: selectedIndex keeps its default of 0, but getView hides every radio, so it is
     * never drawn.
     */
    public SingleChoiceListAdapter(Context appContext, List choiceItems) {
        context = appContext;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        stringItems = choiceItems;
        stringMode = true;
    }

    @Override
    public int getCount() {
        // stringItems wins when it is set; with neither list, the count is 0.
        if (stringItems != null) {
            return stringItems.size();
        } else if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public String getLabel(int index) {
        if (stringItems != null) {
            String label = null;
            // An out-of-range position gives null instead of throwing.
            if ((index >= 0) && (index < stringItems.size())) {
                label = (String) stringItems.get(index);
            }
            return label;
        } else if (items != null) {
            String label = null;
            if ((index >= 0) && (index < items.size())) {
                label = ((SettingEntry) items.get(index)).title;
            }
            return label;
        } else {
            return null;
        }

    }

    @Override
    public Object getItem(int position) {
        return getLabel(position);
    }

    /**
     * Its only caller, getView, reaches it after getLabel has returned a label, so index is in
     * range; in string mode items is null and the result is null.
     */
    private Integer getTextSize(int index) {

        if (items != null && items.get(index) != null) {
            if (((SettingEntry) items.get(index)).priority != null) {
                return ((SettingEntry) items.get(index)).priority;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // notifyDataSetChanged makes the list call getView again, so the radios follow the new
        // index.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SingleChoiceViewHolder holder;

        if (convertView == null) {
            holder = new SingleChoiceViewHolder(this);
            // Inflated with no parent and attachToRoot false, so the row is not attached here; the
            // list attaches the returned view itself.
            convertView = inflater.inflate(2130903311, null, false);
            holder.radio = (RadioButton) convertView
                    .findViewById(2131428631);
            holder.label = (TextView) convertView
                    .findViewById(2131427746);

            convertView.setTag(holder);
        } else {
            holder = (SingleChoiceViewHolder) convertView.getTag();
        }

        if (getLabel(position) != null) {

            String label = getLabel(position);

            holder.label.setText(label);
            Integer priority = getTextSize(position);

            if (priority != null)
                holder.label.setTextSize(priority);

            if (stringMode == false) {
                holder.radio.setVisibility(View.VISIBLE);

                holder.radio.setTag(Integer.valueOf(position));

                // Example: with selectedIndex 2, row 2 is checked and rows 0, 1 and 3 are not. The
                // else branch matters because recycled rows keep their old checked state.
                if (selectedIndex == position)
                    holder.radio.setChecked(true);
                else
                    holder.radio.setChecked(false);
            } else {
                holder.radio.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
