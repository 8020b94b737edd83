/*
 * Handler that redraws the widget for any message it receives; WidgetUpdateTask posts an empty
 * message here after storing a new badge count.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.widget.QQPhoneBookWidgetProvider;

public class WidgetRefreshHandler extends Handler
{
    final QQPhoneBookWidgetProvider provider;

    public WidgetRefreshHandler(QQPhoneBookWidgetProvider provider)
    {
        super();
        this.provider = provider;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // The message's what and data are not read, so every message gives one full widget update.
        provider.updateWidget();
    }
}
