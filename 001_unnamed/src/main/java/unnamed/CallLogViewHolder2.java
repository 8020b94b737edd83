package unnamed;

import android.widget.TextView;

/**
 * Caches the label view of one country row.
 */
class CallLogViewHolder2 {

	TextView label;

	final CallLogAdapter2 outer;

	CallLogViewHolder2(CallLogAdapter2 adapter2) {
		outer = adapter2;
	}
}
