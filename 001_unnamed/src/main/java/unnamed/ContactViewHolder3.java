package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.qqphonebook.views.otherview.ContactPhoto;

/**
 * Caches one row's views so getView skips findViewById on recycled rows.
 */
class ContactViewHolder3 {
    
    final ContactSelectAdapter outer;

    ContactPhoto photo = null;

    TextView name = null;

    CheckBox checkBox = null;

    TextView date = null;

    ContactViewHolder3(ContactSelectAdapter adapter) {
        outer = adapter;
    }
}
