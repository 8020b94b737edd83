/*
 * Handler for an SMSEditor that forwards message 1 as message 57 to the editor's callback handler.
 * Any other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.views.edittext.SMSEditor;

public class SmsEditorHandler extends Handler {
    private static final int CALLBACK_MESSAGE = 57;
    final SMSEditor editor;

    public SmsEditorHandler(SMSEditor editor) {
        super();
        this.editor = editor;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // The callback is fetched twice, and the null check keeps an unset callback from being
            // used.
            if(SMSEditor.getCallback(editor) != null)
                SMSEditor.getCallback(editor).sendEmptyMessage(CALLBACK_MESSAGE);
            break;
        default:
            return;
        }
    }
}
