/*
 * Holds the three views of one quick-dial row, which QuickDialAdapter.getView fills.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class QuickDialViewHolder {
	final QuickDialAdapter owner;
	TextView nameView;
	ImageView iconView;
	TextView indexView;
	QuickDialViewHolder(QuickDialAdapter owner) { this.owner = owner; }
}
