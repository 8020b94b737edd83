package com.tencent.qqphonebook.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppLockManager;
import unnamed.LockPrefs;
import unnamed.PluginInfo;

/**
 * An app ticked in the lock scope's app list is locked: once the lock is on and the app comes to
 * the front, the lock monitor covers it with the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.LockFilterAppListTest") // a fresh process: the lock monitor is the app's singleton
public class LockFilterAppListTest {

    @Test
    public void appTickedInTheListIsCoveredByTheLockScreen() throws Exception {
        PhoneProviders.install();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo diary = new PackageInfo();
        diary.packageName = "com.example.diary";
        diary.applicationInfo = new ApplicationInfo();
        diary.applicationInfo.packageName = diary.packageName;
        diary.applicationInfo.nonLocalizedLabel = "Diary";
        shadowOf(app.getPackageManager()).installPackage(diary);
        LockPrefs.saveLockPattern(new LinkedList<Integer>(Arrays.asList(0, 1, 2, 5, 8)));
        try {
            LockScopeSetting scope = Robolectric.buildActivity(LockScopeSetting.class).setup().get();
            scope.findViewById(R.id.lock_apps).performClick();
            LockFilterAppList apps = Robolectric.buildActivity(LockFilterAppList.class, shadowOf(scope).getNextStartedActivity()).setup().get();
            ListView list = apps.getListView();
            AppLockTest.await(() -> list.getAdapter().getCount() > 0);
            int row = 0;
            while (!"Diary".equals(((PluginInfo) list.getAdapter().getItem(row)).getDescription()))
                row++;
            list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
            apps.findViewById(R.id.confirm_button).performClick();
            AppLockTest.await(apps::isFinishing);
            assertTrue(LockPrefs.getProtectedPackages().contains("com.example.diary"));

            // the lock goes on; the diary comes to the front
            LockSettingActivity hub = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
            shadowOf(hub).getNextStartedActivity(); // the pattern, asked for the hub itself
            hub.findViewById(R.id.lock_setting_switch).performClick();
            ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
            front.topActivity = new ComponentName("com.example.diary", "com.example.diary.Main");
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(front));
            AppLockTest.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(Lock.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppLockManager.getInstance().stopMonitor();
        }
    }
}
