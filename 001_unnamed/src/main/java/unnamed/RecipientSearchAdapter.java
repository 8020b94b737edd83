/*
 * Renders a ContactMatcher's results as rows with a name, a matched-text line and a number line
 * followed by its area location. The matcher's PinyinItem for each position decides the
 * highlighting. A plain-type hit colors part of the name or fills a separate match line. A
 * group-type hit replaces the number with the item's initials and colors the hit range. Row views
 * are recycled through a RecipientSearchViewHolder tag, and the row count is cached when setModel
 * is called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.tencent.qqphonebook.R;

public class RecipientSearchAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    /**
     * Used only by formatLabel to find the location text appended after a number.
     */
    private final PhoneLocationFinder formatter = PhoneLocationFinder.getInstance();

    /**
     * Highlight color, read once from resources, passed to every span call.
     */
    private final int color;

    private ContactMatcher model;

    /**
     * Captured in setModel; getCount returns it without asking the model, so setModel must be
     * called again after the model's contents change.
     */
    private int count;

    /**
     * Constructor
     * 
     * @param context
     *            the context used to inflate rows and read resources
     */
    public RecipientSearchAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.color = context.getResources().getColor(2131296295);
    }

    /**
     * Helper method to get an item from the model at a given position
     * 
     * @param position
     *            in the list to retrieve
     * @return the object at the given position, or null if out of range
     */
    public ContactNumberItem getEntry(int position) {
        ContactNumberItem result = null;
        // Positions at or beyond the model's current count give null instead of reaching the
        // model.
        if (model != null && position < model.getCount()) {
            result = model.getItem(position);
        }
        return result;
    }

    public void setModel(ContactMatcher model) {
        this.model = model;
        if (this.model != null) {
            count = this.model.getCount();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Within range the contact id is the item id; otherwise the position itself is returned.
        if (model != null && position < model.getCount()) {
            return model.getContactId(position);
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecipientSearchViewHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(2130903305, null);
            viewHolder = new RecipientSearchViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.search_name);
            viewHolder.matchView = (TextView) convertView.findViewById(R.id.contact_match);
            viewHolder.numberView = (TextView) convertView.findViewById(R.id.search_number);
            // Font scaling happens only at inflation, so recycled rows keep the sizes set when
            // they were created.
            FontScaleConfig config = FontScaleConfig.getInstance();
            viewHolder.nameView.setTextSize(
                config.scaleFont(17.0F));
            viewHolder.matchView.setTextSize(
                config.scaleFont(13.0F));
            viewHolder.numberView.setTextSize(
                config.scaleFont(13.0F));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecipientSearchViewHolder) convertView.getTag();
        }

        ContactNumberItem item = getEntry(position);
        if (item != null) {
            boolean name = false;
            boolean number = false;
            CharSequence matchLabel = "";
            CharSequence numberLabel = "";

            PinyinItem selected = model.getMatchAt(position);
            viewHolder.matchView.setText("");
            if (selected != null && selected.isPlainType()) {
                // Highlighting needs a non-negative hit count and a positive offset; with an
                // offset of 0 the plain name is shown.
                if (selected.getHitCount() >= 0 && selected.getOffset() > 0) {
                    LazySpannable span = selected.getExtraInfo();
                    CharSequence spanned = null;

                    if (span != null) {
                        spanned = span.getText(color);
                        // A marked span is drawn into the name line and leaves the match line
                        // empty. An unmarked span goes to the match line, and the name is colored
                        // from hit count and offset instead.
                        if (span.isMarked()) {
                            matchLabel = "";
                        } else {
                            matchLabel = spanned;
                            spanned = null;
                        }
                    }

                    if (spanned == null) {
                        numberLabel = StringUtils.colorSpan(item.getName(),
                            selected.getHitCount(), selected.getOffset(), color);
                    } else {
                        numberLabel = spanned;
                    }
                    name = true;
                }
            }

            String label = item.getName();
            if (!TextUtils.isEmpty(label)) {
                if (name) {
                    viewHolder.nameView.setText(numberLabel);
                } else {
                    viewHolder.nameView.setText(item.getName());
                }
            } else {
                viewHolder.nameView.setText(android.R.string.unknownName);
            }

            viewHolder.matchView.setText(matchLabel);

            // Starts with the stored phone number; a group-type hit with a usable range swaps in
            // the initials and turns on coloring.
            String input = getEntry(position).getPhoneNumber();
            if (selected != null && selected.isGroupType()) {
                if (selected.getHitCount() >= 0 && selected.getOffset() > 0) {
                    input = selected.getInitials();
                    number = true;
                }
            }

            // Cleared first so a recycled row shows no earlier number when input is null.
            viewHolder.numberView.setText("");
            if (input != null) {
                String numberinfo = formatLabel(input);
                if (number) {
                    CharSequence span = StringUtils.colorSpan(numberinfo,
                        selected.getHitCount(), selected.getOffset(), color);
                    viewHolder.numberView.setText(span);
                } else {
                    viewHolder.numberView.setText(numberinfo);
                }
            }
        }

        return convertView;
    }

    private String formatLabel(String number) {
        String result = "";
        // Null gives an empty string. A number with no known location comes back unchanged;
        // otherwise the number and location are joined by two spaces.
        if (number == null) {
            return result;
        }

        StringBuilder builder = new StringBuilder();
        String location = this.formatter.getAreaLocation(number);
        builder.append(number);
        if (!TextUtils.isEmpty(location)) {
            builder.append("  ");
            builder.append(location);
        }
        return builder.toString();
    }
}
