/*
 * Shows network status icons from an inflated layout and refreshes them on a timer while the view
 * is attached to a window. Attaching starts a Timer that runs a NetWorkStatePollTask built with
 * this view, and detaching cancels it. The public static accessors let that task and the
 * NetWorkStateHandler held in handler read the icons, the handler and the tick counter.
 */
package com.tencent.qqphonebook.views.otherview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;

import java.util.Timer;

import unnamed.NetWorkStatePollTask;
import unnamed.NetWorkStateHandler;

public class NetWorkStateView
        extends LinearLayout {

    /**
     * Built with this view when the view is constructed and exposed through getHandler.
     */
    final private Handler handler = new NetWorkStateHandler(this);

    private Timer refreshTimer;
    private int tickCount = 0;

    public static Handler getHandler(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.handler;
    }

    /**
     * Post-increment: returns the count before the increase, so the first call returns 0 and
     * leaves the field at 1.
     */
    public static int nextTickCount(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.tickCount++;
    }

    public static int getTickCount(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.tickCount;
    }

    public static ImageView getConnectingIcon(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.connectingIcon;
    }

    public static ImageView getThreeGIcon(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.threeGIcon;
    }

    public static ImageView getFourGIcon(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.fourGIcon;
    }

    public static ImageView getEdgeIcon(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.edgeIcon;
    }

    public static ImageView getWifiIcon(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.wifiIcon;
    }

    public static ImageView getMobileIcon(final NetWorkStateView netWorkStateView) {
        return netWorkStateView.mobileIcon;
    }

    private ImageView connectingIcon;
    private ImageView wifiIcon;
    private ImageView mobileIcon;
    private ImageView noSignalIcon;
    private ImageView edgeIcon;
    private ImageView threeGIcon;
    private ImageView fourGIcon;

    private Context context;

    public NetWorkStateView(final Context context) {
        super(context);

        this.initViews(context);
    }

    public NetWorkStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.initViews(context);
    }

    /**
     * Inflating with this view as the root adds the layout's children directly to this
     * LinearLayout; each findViewById gives null if the layout has no view with that id.
     */
    private void initViews(final Context context) {
        this.context = context;

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.net_status_layout, this);

        connectingIcon = (ImageView) findViewById(R.id.connecting_icon);
        wifiIcon = (ImageView) findViewById(R.id.wifi_icon);
        mobileIcon = (ImageView) findViewById(R.id.mobile_icon);
        edgeIcon = (ImageView) findViewById(R.id.edge_icon);
        threeGIcon = (ImageView) findViewById(R.id.three_g_icon);
        fourGIcon = (ImageView) findViewById(R.id.four_g_icon);
        noSignalIcon = (ImageView) findViewById(R.id.no_signal_icon);
    }

    /**
     * Cancelling stops future runs, and clearing the field makes a second call do nothing and lets
     * startRefresh create a new timer.
     */
    public void stopRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

    }

    /**
     * Creates a new Timer on every call; the first poll runs after 10 ms and later polls follow at
     * a fixed delay of 1500 ms.
     */
    public void startRefresh() {
        refreshTimer = new Timer("NetworkStateView-Timer");
        refreshTimer.schedule(new NetWorkStatePollTask(this), 10, 1500);
    }

    /**
     * Polling starts when the view gains a window and is paired with stopRefresh in
     * onDetachedFromWindow, so the timer lives only while the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        this.startRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        this.stopRefresh();
    }

}
