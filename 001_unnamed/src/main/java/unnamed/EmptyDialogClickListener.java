/*
 * Dialog click handler whose onClick ignores every button and never touches the activity it
 * stores.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    final CombineComposeMsgActivity activity;

    public EmptyDialogClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
