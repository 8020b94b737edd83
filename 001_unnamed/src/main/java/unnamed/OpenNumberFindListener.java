/*
 * Opens NumberFindActivity after recording a usage event for it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.NumberFindActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;

import java.util.Date;

public class OpenNumberFindListener
  implements View.OnClickListener
{
  final TabDialActivity activity;

  public OpenNumberFindListener(TabDialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The event is stamped with the current time in milliseconds and recorded before the activity
    // starts.
    ReportSettings.getInstance().recordEvent(10053, ReportKey.TOOL_PHONE_QUERY, 1, new Date().getTime(), false);
    Intent intent = new Intent(this.activity, NumberFindActivity.class);
    this.activity.startActivity(intent);
  }
}
