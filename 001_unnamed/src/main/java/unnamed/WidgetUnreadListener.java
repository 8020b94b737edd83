package unnamed;

import com.tencent.qqphonebook.ui.widget.QQPhoneBookWidgetProvider;

/**
 * Forwards unread-count changes to the widget's message badge and then posts a redraw.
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
        QQPhoneBookWidgetProvider.setMsgBadge(dataUnreadCount);
        QQPhoneBookWidgetProvider.getHandler(provider).sendEmptyMessage(0);
    }
}
