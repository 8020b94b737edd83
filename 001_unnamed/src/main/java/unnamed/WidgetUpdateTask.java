/*
 * Applies an unread-count broadcast to the widget. It stores the count from EXTRA_UNREAD_COUNT as
 * the message or call badge, then posts an empty message to the provider's handler so the widget
 * redraws there.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.widget.QQPhoneBookWidgetProvider;

public class WidgetUpdateTask implements Runnable
{

    final QQPhoneBookWidgetProvider provider;

    final Context context;

    final Intent intent;

    public WidgetUpdateTask(QQPhoneBookWidgetProvider provider, Context context,
            Intent intent)
    {
        super();
        this.provider = provider;
        this.context = context;
        this.intent = intent;
    }

    public void run()
    {
        // The context is stored only when none is set yet, so later tasks keep the first one.
        if (QQPhoneBookWidgetProvider.getAppContext() == null)
        {
            QQPhoneBookWidgetProvider.setAppContext(context);
        }
        if (intent.getAction().equals(
                "com.tencent.action.PHONEBOOK_WIDGET_MSGUNREAD"))
        {
            // getInt gives 0 when the extra is missing; any action other than the two matched here
            // changes nothing.
            QQPhoneBookWidgetProvider.setMsgBadge(intent.getExtras().getInt(
                    "EXTRA_UNREAD_COUNT"));
            QQPhoneBookWidgetProvider.getHandler(provider).sendEmptyMessage(0);
        }
        else if (intent.getAction().equals(
                "com.tencent.action.PHONEBOOK_WIDGET_CALLUNREAD"))
        {
            QQPhoneBookWidgetProvider.setCallBadge(intent.getExtras().getInt(
                    "EXTRA_UNREAD_COUNT"));
            QQPhoneBookWidgetProvider.getHandler(provider).sendEmptyMessage(0);
        }
    }
}
