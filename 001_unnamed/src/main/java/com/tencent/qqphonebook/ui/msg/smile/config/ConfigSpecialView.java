/*
 * Draws an effect layout over a SpecialView from a map of bitmaps and a list of effect items. The
 * bitmaps come either ready-made from a cache, and then createItems lays them out at once, or from
 * a BitmapLoaderTask started in the constructor, and then createItems hands off to a ReadyWaiter.
 * The fields are private, so other classes finish the second path through the static setters and
 * relayout.
 */
package com.tencent.qqphonebook.ui.msg.smile.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.qqphonebook.views.specialview.SpecialView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BitmapLoaderTask;
import unnamed.ConfigViewHandler;
import unnamed.EffectGroup;
import unnamed.ReadyWaiter;
import unnamed.TaskExecutor;

public class ConfigSpecialView extends SpecialView {

    private List effectItems;
    private boolean fromCache;
    private Map bitmaps;
    private EffectGroup layout;
    private Handler updateHandler = new ConfigViewHandler(this);

    public ConfigSpecialView(Context context) {
        super(context);
        initLists(context);
    }

    /**
     * Both maps may be given: a load is still queued for urlMap even when cachedBitmaps is used.
     * With cachedBitmaps null, bitmaps stays null until setBitmaps is called.
     */
    public ConfigSpecialView(Context context, Map urlMap, Map cachedBitmaps, List itemList) {
        super(context);
        fromCache = false;
        effectItems = itemList;
        if (urlMap != null)
            TaskExecutor.getInstance().execute(new BitmapLoaderTask(this, urlMap));
        if (cachedBitmaps != null) {
            fromCache = true;
            bitmaps = cachedBitmaps;
        }
    }

    private void initLists(Context context) {
        effectItems = new ArrayList();
        bitmaps = new HashMap();
    }

    @Override
    protected void createItems() {
        if (fromCache) {
            releaseItems();
        } else {
            TaskExecutor.getInstance().execute(new ReadyWaiter(this));
        }
    }

    /**
     * Builds one EffectGroup spanning the view's current width and height, so the view must
     * already be measured. With bitmaps or items null, nothing is added.
     */
    private void releaseItems() {
        if (bitmaps != null && effectItems != null) {
            int width = getWidth();
            int height = getHeight();
            layout = new EffectGroup(0, 0, width, height, bitmaps, effectItems, paint);
            addItem(layout);
        }
    }

    /**
     * Every map value is recycled before the base reset, so the same bitmaps can't be drawn again
     * afterwards.
     */
    @Override
    public void reset() {
        if (bitmaps != null) {
            for (String key : (Set<String>) bitmaps.keySet()) {
                ((Bitmap)bitmaps.get(key)).recycle();
            }
        }
        super.reset();
    }

    public static Map setBitmaps(ConfigSpecialView specialView, Map bitmaps) {
        specialView.bitmaps = bitmaps;
        return specialView.bitmaps;
    }

    public static void relayout(ConfigSpecialView specialView) {
        specialView.releaseItems();
    }

    public static boolean setFromCache(ConfigSpecialView specialView, boolean flag) {
        specialView.fromCache = flag;
        return specialView.fromCache;
    }

    public static Map getBitmaps(ConfigSpecialView specialView) {
        return specialView.bitmaps;
    }

    public static boolean isFromCache(ConfigSpecialView specialView) {
        return specialView.fromCache;
    }

    public static Handler getUpdateHandler(ConfigSpecialView specialView) {
        return specialView.updateHandler;
    }

}
