/*
 * On a long click, creates the activity's plugin manager if it has none, then opens the private
 * space when the private-message plugin is installed. The return value tells Android whether the
 * press was consumed, which is true only in that case.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class LongClickListener implements View.OnLongClickListener {
    final PhoneBookActivity activity;

    public LongClickListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean bRet = false;
        if (PhoneBookActivity.getPluginManager(this.activity) == null) {
            PhoneBookActivity.setPluginManager(this.activity, new PluginManager(this.activity));
        }
        if (PhoneBookActivity.getPluginManager(this.activity).isPluginInstalled("com.tencent.qqphonebook.plugin.privatemsg")) {
            PrivateSpaceManager.enterPrivateSpace(this.activity, null, false);
            bRet = true;
        }
        return bRet;
    }
}
