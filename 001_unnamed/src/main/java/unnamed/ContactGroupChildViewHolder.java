/*
 * Holds the views of one child row, filled once when getChildView inflates it and then reused
 * through the row's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.views.otherview.ContactPhoto;

class ContactGroupChildViewHolder {
	ImageView headerIcon = null;

	ContactPhoto photo = null;

	CheckBox checkBox = null;

	TextView subtitle = null;

	TextView title = null;
}
