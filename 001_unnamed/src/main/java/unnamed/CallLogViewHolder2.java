package unnamed;

import android.widget.TextView;

/**
 * Caches the label view of one country row.
 */
class CallLogViewHolder2 {

	TextView label;

	final CountryListAdapter outer;

	CallLogViewHolder2(CountryListAdapter adapter2) {
		outer = adapter2;
	}
}
