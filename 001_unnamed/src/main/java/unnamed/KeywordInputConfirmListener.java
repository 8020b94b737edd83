/*
 * On confirm, reads the input field's text and passes it unchanged to the activity's addKeyWord;
 * an empty or space-only entry is passed as it is.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.KeyWordSettingActivity;

public class KeywordInputConfirmListener implements DialogInterface.OnClickListener {
  final KeyWordSettingActivity activity;
  final EditText inputField;

  public KeywordInputConfirmListener(KeyWordSettingActivity activity, EditText inputField) {
    this.activity = activity;
    this.inputField = inputField;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String keyword = inputField.getText().toString();
    activity.addKeyWord(keyword);
  }

}
