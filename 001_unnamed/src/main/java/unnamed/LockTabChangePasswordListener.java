/*
 * Click handler for changing the password from the tabbed lock screen. If a non-empty safe
 * password is stored, it opens LockSafeActivity with the change flag and leaves the tab through
 * exitToParentFor; otherwise it shows a message dialog. Unlike LockChangePasswordListener, it has
 * no private-space restore path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.lock.LockForTab;
import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class LockTabChangePasswordListener
    implements android.view.View.OnClickListener
{
	final LockForTab tab;
	public LockTabChangePasswordListener(LockForTab tab)
	{
		this.tab=tab;
	}
    public void onClick(View view)
    {
        String pass = LockPrefs.getSafePassword();
        if (pass != null && pass.length() > 0)
        {
            Intent intent = new Intent(tab, LockSafeActivity.class);
            intent.putExtra("changePassrod", true);
            tab.startActivity(intent);
            LockForTab.exitToParentFor(tab);
        } else
        {
            DialogUtil.showMessageDialog(tab, 2131166198, 2131167118, 2131166247, 0, null);
        }
    }
}
