/*
 * Closes the IPNOCallPhoneNumActivity it holds when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

public class FinishClickListener
 implements View.OnClickListener
{
	final IPNOCallPhoneNumActivity activity;

		public FinishClickListener(IPNOCallPhoneNumActivity activity)
		{
			this.activity = activity;
		  }

		  @Override
		  public void onClick(View view)
		  {
		    this.activity.finish();
		  }
		}
