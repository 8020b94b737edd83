/*
 * Click listener that finishes the ViewAnimateSmileyActivity it holds, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.abscomposemsg.ui.ViewAnimateSmileyActivity;

public class CloseSmileyClickListener implements View.OnClickListener {
	final ViewAnimateSmileyActivity activity;

	public CloseSmileyClickListener(ViewAnimateSmileyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
