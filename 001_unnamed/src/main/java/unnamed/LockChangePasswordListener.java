/*
 * Click handler on the lock screen for changing the password. If a non-empty safe password is
 * stored, it opens LockSafeActivity with the change flag and finishes the lock screen. Otherwise,
 * in private-space mode with a password set, it starts a PrivateMsgRestoreTask, and in any other
 * case it shows a message dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.lock.Lock;
import com.tencent.qqphonebook.ui.lock.LockSafeActivity;

public class LockChangePasswordListener
    implements View.OnClickListener{
	final Lock lock;
    public LockChangePasswordListener(Lock lock)
    {
    	this.lock=lock;
    }
    public void onClick(View view)
    {
        String pass = LockPrefs.getSafePassword();
        if (pass != null && pass.length() > 0)
        {
            Intent intent = new Intent(lock, LockSafeActivity.class);
            intent.putExtra("changePassrod", true);
            lock.startActivity(intent);
            // Finishing the lock screen removes it from the back stack, so pressing back from
            // LockSafeActivity does not return to it.
            lock.finish();
            return;
        }
        if (Lock.isPrivateSpaceMode(lock) && Lock.isPasswordSet(lock))
        {
            new PrivateMsgRestoreTask(lock, this).execute(lock);
        } else
        {
            DialogUtil.showMessageDialog(lock, 2131166198, 2131167118, 2131166247, 0, null);
            return;
        }
    }
}
