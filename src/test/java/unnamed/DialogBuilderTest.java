package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/** A screen's title bar: only the buttons set to show appear, and the screen's layout sits below it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogBuilderTest {

    @Test
    public void titleBarOverTheScreenLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger saves = new AtomicInteger();
        DialogBuilder builder = new DialogBuilder(activity).setLayout(android.R.layout.simple_list_item_1)
                .setTitle("编辑").setRightButton(true, "保存", v -> saves.incrementAndGet());
        activity.setContentView(builder.build());

        assertEquals(View.GONE, builder.getLeftButton().getVisibility());
        assertEquals(View.VISIBLE, builder.getRightButton().getVisibility());
        assertEquals("保存", builder.getRightButton().getText().toString());
        builder.getRightButton().performClick();
        assertEquals(1, saves.get());

        ViewGroup bar = (ViewGroup) builder.getRightButton().getParent();
        assertEquals("编辑", ((TextView) bar.getChildAt(1)).getText().toString());
        ViewGroup root = (ViewGroup) bar.getParent();
        assertTrue(root.findViewById(android.R.id.text1) != null);
        assertEquals(bar, root.getChildAt(0));
    }
}
