package unnamed;

import android.widget.TextView;

/**
 * Holds the views of one search result row.
 * 
 */
class ContactViewHolder2 {
	TextView nameView = null;

	TextView matchView = null;

	TextView numberView = null;

	final ContactSearchAdapter2 owner;

	ContactViewHolder2(ContactSearchAdapter2 parent) {
		owner = parent;
	}
}
