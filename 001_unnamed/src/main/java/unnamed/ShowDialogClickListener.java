/*
 * Click listener that hides the soft keyboard and then shows the login activity's dialog with id
 * 1.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

public class ShowDialogClickListener implements View.OnClickListener {
	
	final LoginActivity outer;

	public ShowDialogClickListener(LoginActivity outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		LoginActivity.doHideSoftKeyboard(this.outer);
		outer.showDialog(1);
	}
}
