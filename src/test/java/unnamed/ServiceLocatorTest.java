package unnamed;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * TpfManager installs the EventCenter activator; the first lookup attaches it, and a data source
 * added afterwards reaches a listener through the registered EventCenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceLocatorTest {

    @Test
    public void eventCenterRegisteredByItsActivator() throws Exception {
        TpfManager.initialize(RuntimeEnvironment.getApplication());

        Object service = ServiceLocator.getService("EventCenter");
        assertTrue(service instanceof EventCenter);
        assertSame(service, ServiceLocator.get("EventCenter"));

        final CountDownLatch posted = new CountDownLatch(1);
        final AtomicInteger type = new AtomicInteger();
        ((EventCenter) service).register(new EventListener() {
            @Override
            public void onEvent(String topic, int code, int arg1, int arg2, Object obj) {
                if (code == -3) {
                    type.set(arg1);
                    posted.countDown();
                }
            }
        }, new String[] { "topic_framework" });

        TpfManager.addDataSource(new HasType() {
            @Override
            public int getType() {
                return 42;
            }
        });
        assertTrue(posted.await(8, TimeUnit.SECONDS));
        assertEquals(42, type.get());
        assertEquals(42, TpfManager.getDataSource(42).getType());
    }
}
