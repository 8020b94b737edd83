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

	final RecipientSearchAdapter owner;

	ContactViewHolder2(RecipientSearchAdapter parent) {
		owner = parent;
	}
}
