package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The message cache: each page that arrives is kept under the range it answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedItemListTest {

    /** A list whose pages arrive later, as the loader's do. */
    static class Pages extends CachedItemList {
        protected boolean requestStaticData(int start, int end) { return true; }
        protected boolean requestPreloadData(int start, int end) { return true; }
        protected boolean requestDynamicData(int start, int end) { return true; }
        protected boolean requestAfterPreloadData(int start, int end) { return true; }
        protected void notifyListChanged(int detail, Set extra) { }
        protected LinkedList sortItems(LinkedList items) { return items; }
        protected LinkedList trimItemList(LinkedList items, int start, int end) { return MessageListUtils.copyRange(items, start, end); }

        void show(int start, int len) { requestItemListForWindow(start, len, new AtomicReference(), false); }
        void arrive(int start, int end, String... items) { setLoadedItemList(new LinkedList(Arrays.asList(items)), start, end, false); }
    }

    @Test
    public void dirtyReloadKeepsTheFirstPageWhenItsReplyComesAfterTheSecondRequest() {
        Pages pages = new Pages();
        pages.setEnabled(true);
        pages.setStaticWinSize(2);
        pages.setDynamicWinSize(2);
        pages.show(0, 2);
        pages.arrive(0, 2, "a", "b");
        pages.show(4, 2);
        pages.arrive(2, 4, "c", "d");
        pages.show(6, 2);
        pages.arrive(6, 8, "g", "h");
        // new messages: back at the top, the reload asks for 0..2 and then for 6..8
        pages.markDirty();
        pages.show(0, 2);
        pages.arrive(0, 2, "A", "B");
        pages.arrive(6, 8, "G", "H");
        assertEquals(Arrays.asList("A", "B", "G", "H"), pages.getAllItems());
    }
}
