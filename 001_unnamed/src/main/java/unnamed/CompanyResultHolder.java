/*
 * Row view cache for CompanyResultAdapter. getView fills these fields once per inflated row and
 * stores the holder as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class CompanyResultHolder {

	final CompanyResultAdapter adapter;
	TextView countText;
	TextView nameText;
	TextView numberText;
	TextView labelText;
	ImageView photoView;

	CompanyResultHolder(CompanyResultAdapter companyresultadapter) {
		super();
		this.adapter = companyresultadapter;

		countText = null;
		nameText = null;
		numberText = null;
		labelText = null;
		photoView = null;
	}
}
