package com.tencent.qqphonebook;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tencent.qqphonebook.testing.PhoneProviders;

/**
 * The start (README): runs the manifest's Application and launcher activity under Robolectric
 * and prints what the screen shows. Not part of the test run; started with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
    @Test
    public void start() throws Exception
    {
        PhoneProviders.install();
        // the IM stand-in, reached through the app's server list (serv_list)
        qxinserver.QXinServer im = com.tencent.qqphonebook.testing.QXinStandIn.start();
        System.out.println("IM stand-in: 127.0.0.1:" + im.getPort());
        // The cloud sync and login stand-in, reached through the app's sync server setting.
        unnamed.AppServerConfig.syncUrl = "http://127.0.0.1:" + new standin.sync.SyncServer().start(0);
        System.out.println("Sync stand-in: " + unnamed.AppServerConfig.syncUrl);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        System.out.println("Activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
        if (activity instanceof ActivityGroup) {
            Activity front = ((ActivityGroup) activity).getLocalActivityManager().getCurrentActivity();
            System.out.println("Tab in front: " + ((ActivityGroup) activity).getLocalActivityManager().getCurrentId()
                    + (front == null ? "" : " (" + front.getClass().getName() + ")"));
        }
        com.tencent.qqphonebook.testing.QXinStandIn.await(() -> unnamed.MicroMsgEngine.getInstance().isRunning(), 3000);
        System.out.println("IM engine running: " + unnamed.MicroMsgEngine.getInstance().isRunning()
                + ", line: " + unnamed.ConnectionManager.getInstance().getLineStatText());
        unnamed.MicroMsgEngine.getInstance().stop();
        im.stop();
    }

    private static void print(View v, String indent)
    {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent);
    }
}
