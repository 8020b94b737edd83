package unnamed;

import android.widget.TextView;

/**
 * Holds the views of one search result row.
 * 
 */
class RecipientSearchViewHolder {
	TextView nameView = null;

	TextView matchView = null;

	TextView numberView = null;

	final RecipientSearchAdapter owner;

	RecipientSearchViewHolder(RecipientSearchAdapter parent) {
		owner = parent;
	}
}
