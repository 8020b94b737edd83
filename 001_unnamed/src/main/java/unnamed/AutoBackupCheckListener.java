/*
 * Click listener that keeps the given check box checked and shows a short toast, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.LoginActivity;

public class AutoBackupCheckListener implements View.OnClickListener {

	final LoginActivity outer;
	final CheckBox checkBox;

	public AutoBackupCheckListener(LoginActivity outer, CheckBox checkBox) {
		this.outer = outer;
		this.checkBox = checkBox;
	}

	public void onClick(View v) {
		// Re-checks the box on each click, so this click cannot leave it unchecked.
		checkBox.setChecked(true);
		ToastUtils.showToastWithDuration("\u76ee\u524d\u5907\u4efd\u65b9\u5f0f\u4e3a\u81ea\u52a8\u5907\u4efd\uff0c\u9700\u8981\u8bb0\u4f4f\u5bc6\u7801",Toast.LENGTH_SHORT);
	}
}
