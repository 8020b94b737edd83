package unnamed;

import com.tencent.qqphonebook.ui.widget.QQPhoneBookWidgetProvider;

/**
 * Forwards unread-call-count changes to the widget's call badge and then posts a redraw.
 */
public class WidgetUnreadListener implements CallStateCallback
{
    final QQPhoneBookWidgetProvider provider;

    public WidgetUnreadListener(QQPhoneBookWidgetProvider provider)
    {
        super();
        this.provider = provider;
    }

    @Override
    public void onCallStateChanged(int dataUnreadCount)
    {
        QQPhoneBookWidgetProvider.setCallBadge(dataUnreadCount);
        QQPhoneBookWidgetProvider.getHandler(provider).sendEmptyMessage(0);
    }
}
