package com.tencent.qqphonebook.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.tencent.qqphonebook.testing.PhoneProviders;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import BELNONOR.CategoryInfo;
import BELNONOR.SmsInfo;
import standin.sync.SyncServer;
import unnamed.AppServerConfig;

/** Cloud templates: the categories and their texts come from the server, and the chosen text goes back to compose. */
@RunWith(RobolectricTestRunner.class)
public class CloudSmsCategorySelectActivityTest {
    private final SyncServer server = new SyncServer();

    @Before
    public void setUp() throws Exception {
        PhoneProviders.install();
        AppServerConfig.syncUrl = "http://127.0.0.1:" + server.start(0);
        server.addCloudSmsCategory(7, "Festivals");
        server.addCloudSmsCategory(9, "Birthdays");
        server.addCloudSms(7, "Happy new year!");
        server.addCloudSms(7, "All the best for the spring festival");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the screen shows what done looks for (the answer came). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void chosenTemplateComesBackFromTheServersCategory() throws Exception {
        // the compose screen's attach menu opens the categories for result 2018
        CloudSmsCategorySelectActivity categories = Robolectric.buildActivity(CloudSmsCategorySelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudSmsCategorySelectActivity.class)).setup().get();
        ListView list = categories.getListView();
        // the built-in categories show first, then the server's
        waitFor(() -> categories.categoryAdapter.getCategory(0) != null
                && "Festivals".equals(categories.categoryAdapter.getCategory(0).getName()));
        int header = list.getHeaderViewsCount();
        assertEquals("Festivals", ((CategoryInfo) categories.categoryAdapter.getCategory(0)).getName());

        shadowOf(list).performItemClick(header);
        ShadowActivity.IntentForResult open = shadowOf(categories).getNextStartedActivityForResult();
        assertEquals(7, open.intent.getIntExtra("classId", 0));
        CloudSmsSelectActivity texts = Robolectric.buildActivity(CloudSmsSelectActivity.class, open.intent).setup().get();
        ListView textList = texts.getListView();
        waitFor(() -> textList.getCount() - textList.getHeaderViewsCount() - textList.getFooterViewsCount() == 2);
        assertEquals("All the best for the spring festival",
                ((SmsInfo) textList.getItemAtPosition(textList.getHeaderViewsCount() + 1)).getSms());

        shadowOf(textList).performItemClick(textList.getHeaderViewsCount() + 1);
        assertEquals(Activity.RESULT_OK, shadowOf(texts).getResultCode());
        shadowOf(categories).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(texts).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(categories).getResultCode());
        assertEquals("All the best for the spring festival", shadowOf(categories).getResultIntent().getStringExtra("body"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.CloudSmsCategoryUpdate") // fresh singletons: the stored list is this test's
    public void categoryAddedOnTheServerJoinsTheStoredOnes() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CloudSmsCategorySelectActivity.class);
        CloudSmsCategorySelectActivity first = Robolectric.buildActivity(CloudSmsCategorySelectActivity.class, open).setup().get();
        waitFor(() -> first.categoryAdapter.getCount() == 2);
        server.addCloudSmsCategory(11, "Weddings");
        CloudSmsCategorySelectActivity again = Robolectric.buildActivity(CloudSmsCategorySelectActivity.class, open).setup().get();
        waitFor(() -> again.categoryAdapter.getCount() == 3);
        assertEquals(3, again.categoryAdapter.getCount());
        assertEquals("Festivals", again.categoryAdapter.getCategory(0).getName());
        assertEquals("Weddings", again.categoryAdapter.getCategory(2).getName());
    }
}
