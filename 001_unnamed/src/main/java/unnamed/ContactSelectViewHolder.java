/*
 * Holds the four child views of one contact selection row so getView can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.qqphonebook.views.otherview.ContactPhoto;

class ContactSelectViewHolder {
    
    final ContactSelectAdapter outer;

    ContactPhoto photo = null;

    TextView name = null;

    CheckBox checkBox = null;

    TextView date = null;

    ContactSelectViewHolder(ContactSelectAdapter adapter) {
        outer = adapter;
    }
}
