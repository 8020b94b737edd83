package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad slot of a screen (the settings hub, the tips bar over the lists): its position and slot
 * index, the view it would fill and the listeners told when its entry changes. Ads are not rebuilt
 * here, so no entry ever arrives: showAd keeps the view hidden.
 */
public class AdController {
    /** The entry the slot holds; its id is the slot's ad position. */
    public class AdSlot {
        public int getId() {
            return adPosition;
        }
    }

    private final Context context;
    private final AdSlot currentItem = new AdSlot();
    private final List<ItemChangeListener> itemListeners = new ArrayList<ItemChangeListener>();
    private final List<ProgressListener> adListeners = new ArrayList<ProgressListener>();
    private final EntryInfo[] ads = new EntryInfo[2];
    private final AdManager adManager = new AdManager();
    private View contentView;
    private Handler handler;
    private int adPosition;
    private int slotIndex;
    private boolean smsMode;
    private boolean active;

    public AdController(Context context) {
        this.context = context;
    }

    public void start() {
        active = true;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void register(ItemChangeListener listener) {
        if (!itemListeners.contains(listener)) {
            itemListeners.add(listener);
        }
    }

    public void unregister(ItemChangeListener listener) {
        itemListeners.remove(listener);
    }

    public void addAdListener(ProgressListener listener) {
        if (!adListeners.contains(listener)) {
            adListeners.add(listener);
        }
    }

    public void removeAdListener(ProgressListener listener) {
        adListeners.remove(listener);
    }

    /** The handler the slot posts its refreshes to; null stops them. */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void addListener(Handler handler) {
        this.handler = handler;
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    /** The entry of each slot; none arrives, so each stays null. */
    public EntryInfo[] getAds() {
        return ads;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    /** Shows a downloaded ad picture in the slot's view. */
    public void showPicAd(Bitmap picture) {
        if (contentView != null && picture != null) {
            contentView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), picture));
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setSmsMode(boolean smsMode) {
        this.smsMode = smsMode;
    }

    public AdSlot getCurrentItem() {
        return currentItem;
    }

    /** No ad entry exists for any position, so the slot's view stays hidden. */
    public void showAd(Handler handler) {
        this.handler = handler;
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }
}
