/*
 * List adapter that shows signature entries as single text rows, reading them from the list passed
 * at construction. getView inflates signature_set_list_item for rows that are not recycled and
 * caches the row's TextView in a SignatureViewHolder stored as the view tag. Item ids are simply
 * positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.profile.SignatureSetActivity;

import java.util.List;
import com.tencent.qqphonebook.R;

public class SignatureAdapter extends BaseAdapter {

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public SignatureAdapter(SignatureSetActivity signaturesetactivity, Context context,
                            List items) {
        super();
        signatureActivity = signaturesetactivity;
        this.context = context;
        // The list is held by reference, so changes the caller makes to it appear after
        // notifyDataSetChanged.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return items.size();
    }


    public Signature getItemAt(int position) {
        return (Signature) items.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Because ids are positions, an item's id changes when an earlier item is removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on every call but only kept for a newly inflated row; a recycled
        // row uses the holder from its tag instead.
        SignatureViewHolder holder = new SignatureViewHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.signature_set_list_item, null);
            holder.textView = (TextView) convertView
                .findViewById(R.id.signature_textview);
            convertView.setTag(holder);
        } else {
            holder = (SignatureViewHolder) convertView.getTag();
        }
        Signature item = getItemAt(position);
        holder.textView.setText(item.text);
        return convertView;
    }

    final SignatureSetActivity signatureActivity;
    private final Context context;

    private final LayoutInflater inflater;

    private List items;
}
