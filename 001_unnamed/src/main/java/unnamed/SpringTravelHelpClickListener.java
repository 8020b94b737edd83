/*
 * Click handler that opens SpringTravelCallHelpActivity with an explicit intent. The given
 * SpringTravelCallActivity serves both as the intent's context and as the activity that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.SpringTravelCallActivity;
import com.tencent.qqphonebook.ui.SpringTravelCallHelpActivity;

public class SpringTravelHelpClickListener implements View.OnClickListener
{

    public SpringTravelHelpClickListener(SpringTravelCallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity,
                SpringTravelCallHelpActivity.class);
        activity.startActivity(intent);
    }

    final SpringTravelCallActivity activity;
}
