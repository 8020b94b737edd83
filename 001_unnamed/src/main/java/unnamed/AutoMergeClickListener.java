/*
 * Forwards a view click to AutoMergeContactActivity.startMerge with the activity given at
 * construction, so a button can start the merge.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.AutoMergeContactActivity;

public class AutoMergeClickListener implements View.OnClickListener {

	final AutoMergeContactActivity activity;
	
	public AutoMergeClickListener(AutoMergeContactActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		AutoMergeContactActivity.startMerge(this.activity);
	}

}
