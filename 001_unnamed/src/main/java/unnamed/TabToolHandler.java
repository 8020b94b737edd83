/*
 * Dispatches tools tab messages. Code 0 unpacks a ToolItemData into an item update, 213 refreshes
 * the tools, and 223 marks a login as pending; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolHandler extends Handler
{
    final TabToolActivity activity;
    
    public TabToolHandler(TabToolActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A code 0 message with null obj is dropped; TabToolDataListener puts the data in
                // obj.
                if (msg.obj != null)
                {
                    ToolItemData data = (ToolItemData)msg.obj;
                    TabToolActivity.updateToolItem(this.activity, data.resultCode, data.hasNewVersion, data.version, data.desc, data.channelSelect, data.commonChannelSelect, data.googleLink, data.commonLink, data.plink, data.filePath, data.fileSize);
                }
                break;
            case 213:
                TabToolActivity.refreshTools(this.activity);
                break;
            case 223:
            	TabToolActivity.setPendingLogin(this.activity, true);
            	break;
            default:
                break;
        }
    }
}
