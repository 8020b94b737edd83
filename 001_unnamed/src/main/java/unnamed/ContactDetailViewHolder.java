package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the contact card's list (ContactDetailAdapter): the number or note, its type,
 * the call area and the SMS icon.
 */
public class ContactDetailViewHolder {
    final ContactDetailAdapter adapter;
    TextView titleView;
    ImageView hintIcon;
    TextView subtitleView;
    View dividerView;
    View extraView;
    View contentArea;
    View actionArea;
    ImageView actionIcon;

    ContactDetailViewHolder(ContactDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
