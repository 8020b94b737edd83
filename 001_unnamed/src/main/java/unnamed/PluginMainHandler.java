/*
 * Handles messages for the plugin main screen. Code 0 carries a Bundle with a count and a text,
 * which is logged and shown as a long toast. Code 1 updates the plugin view and then shows it;
 * other codes are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.toolbox.PluginMainActivity;

public class PluginMainHandler extends Handler
{
    final PluginMainActivity activity;

    public PluginMainHandler(PluginMainActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
            {
                // For code 0, msg.obj must be a Bundle; if num is missing it defaults to 1, and a
                // missing info prints as null.
                Bundle data = (Bundle)msg.obj;
                int num = data.getInt("num", 1);
                String info = data.getString("info");
                Logger.error(PluginMainActivity.getTag(), "handleMessage:plugin toast!!"
                            + "\n num:" + num + " info:" + info);
                Toast.makeText(this.activity, "main toast!!"
                        + "\n num:" + num + " info:" + info, Toast.LENGTH_LONG).show();
                break;
            }
            case 1:
                PluginMainActivity.updatePluginView(this.activity);
                PluginMainActivity.showPluginView(this.activity);
                break;
            default:
                break;
        }
    }
}
