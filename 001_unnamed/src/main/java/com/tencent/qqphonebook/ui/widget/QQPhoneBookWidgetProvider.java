package com.tencent.qqphonebook.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.RemoteViews;

import com.tencent.qqphonebook.R;

import unnamed.CompositeStore;
import unnamed.WidgetRefreshHandler;
import unnamed.WidgetUnreadListener;
import unnamed.WidgetUpdateTask;

/**
 * The home-screen widget: the unread message count and the unread call count. The counts come from
 * the app's unread broadcasts (WidgetUpdateTask) and from the call log engine (WidgetUnreadListener).
 */
public class QQPhoneBookWidgetProvider extends AppWidgetProvider
{
    private static Context appContext;
    private static int msgBadge;
    private static int callBadge;
    private static WidgetUnreadListener unreadListener;

    private final Handler handler = new WidgetRefreshHandler(this);

    public static Context getAppContext()
    {
        return appContext;
    }

    public static void setAppContext(Context context)
    {
        appContext = context.getApplicationContext();
    }

    public static void setMsgBadge(int count)
    {
        msgBadge = count;
    }

    public static void setCallBadge(int count)
    {
        callBadge = count;
    }

    public static Handler getHandler(QQPhoneBookWidgetProvider provider)
    {
        return provider.handler;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        new WidgetUpdateTask(this, context, intent).run();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids)
    {
        setAppContext(context);
        if (unreadListener == null)
        {
            unreadListener = new WidgetUnreadListener(this);
            CompositeStore.getInstance().addCallStateListener(unreadListener, true);
        }
        updateWidget();
    }

    public void updateWidget()
    {
        RemoteViews views = new RemoteViews(appContext.getPackageName(), R.layout.widget_phonebook);
        views.setTextViewText(R.id.widget_msg_count, String.valueOf(msgBadge));
        views.setTextViewText(R.id.widget_call_count, String.valueOf(callBadge));
        AppWidgetManager manager = AppWidgetManager.getInstance(appContext);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(appContext,
                QQPhoneBookWidgetProvider.class)), views);
    }
}
