/*
 * Caches the label view of one country row for reuse by the adapter.
 */
package unnamed;

import android.widget.TextView;

class CountryListViewHolder {

	TextView label;

	final CountryListAdapter outer;

	CountryListViewHolder(CountryListAdapter countryAdapter) {
		outer = countryAdapter;
	}
}
