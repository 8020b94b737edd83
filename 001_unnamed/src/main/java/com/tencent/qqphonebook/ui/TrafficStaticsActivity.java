/*
 * Shows mobile and Wi-Fi traffic totals, each on a line built from a time label, a start time, a
 * traffic label and the amount. The layout comes from DialogBuilder with a reset title button.
 * That button's listener reaches the private confirm and clear methods through the static
 * accessors, which also expose the stats and both text views.
 */
package com.tencent.qqphonebook.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.TrafficResetClickListener;
import unnamed.TrafficStatistics;

/**
 * 流量统计界面
 * 
 */
public class TrafficStaticsActivity extends BaseActivity {

	/** 流量统计 */
	private TrafficStatistics trafficStats;

	private TextView mobileTrafficView = null;
	private TextView wifiTrafficView = null;

	/**
	 * Static accessors let the reset listener call private methods and read private fields.
	 */
	public static void accessClearTraffic(TrafficStaticsActivity activity) {
		activity.clearTraffic();
	}

	public static void accessShowConfirmDialog(TrafficStaticsActivity activity, int msgId,
			DialogInterface.OnClickListener onClickListener) {
		activity.showConfirmDialog(msgId, onClickListener);
	}

	public static TrafficStatistics accessTrafficStats(TrafficStaticsActivity activity) {
		return activity.trafficStats;
	}

	public static TextView accessMobileTrafficView(TrafficStaticsActivity activity) {
		return activity.mobileTrafficView;
	}

	public static TextView accessWifiTrafficView(TrafficStaticsActivity activity) {
		return activity.wifiTrafficView;
	}

	/**
	 * 页面创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls, which need the content view in place.
		initContentView();
		trafficStats = TrafficStatistics.getInstance();
		mobileTrafficView = (TextView) findViewById(R.id.mobile_traffic);
		StringBuilder builder = new StringBuilder();
		// Produces "<time label><start time> <traffic label><amount>", with one space before the
		// traffic label; the Wi-Fi line below uses the same pattern.
		builder.append(getString(R.string.time)).append(
				trafficStats.getMobileStartTime()).append(" ").append(
				getString(R.string.traffic)).append(
				trafficStats.getMobileTraffic());
		mobileTrafficView.setText(builder.toString());

		wifiTrafficView = (TextView) findViewById(R.id.wifi_traffic);
		StringBuilder builder2 = new StringBuilder();
		builder2.append(getString(R.string.time)).append(
				trafficStats.getWifiStartTime()).append(" ").append(
				getString(R.string.traffic)).append(
				trafficStats.getWifiTraffic());
		wifiTrafficView.setText(builder2.toString());
	}

	/**
	 * 初始化主界面
	 */
	private void initContentView() {
		TrafficResetClickListener onClickListener = new TrafficResetClickListener(this);
		DialogBuilder builder = new DialogBuilder(this);
		setContentView(builder.setLayout(R.layout.traffic_static).setTitle(
				R.string.traffic_item_tile_text).setTitleButton(true, getText(R.string.reset),
                onClickListener).build());
	}

	/**
	 * 清除流量统计
	 */
	private void clearTraffic() {
		// Clearing is delegated to DialogUtil, and the text views are not rewritten here.
		DialogUtil.resetTraffic();
	}

	/**
	 * 显示确认对话框
	 * 
	 * @param msgId
	 * @param onClickListener
	 */
	private void showConfirmDialog(int msgId,
			DialogInterface.OnClickListener onClickListener) {
		// 弹出确认对话框
		DialogUtil.showMessageDialog(this,
				R.string.con_res, msgId, R.string.ok,
                R.string.cancel, onClickListener);
	}

}
