/*
 * Handles taps on the background grid of the settings activity. A tapped record whose picture URL
 * is not a valid path and whose thumb path is not available has to be downloaded first. Without a
 * network connection a message is reported. Otherwise the record is either queued behind a pending
 * enabled item or applied at once, and a confirmation dialog comes first when Wi-Fi is off. Any
 * other record is stored as the selected item and opened in the preview activity for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundPreviewActivity;
import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

public class SettingItemClickListener implements
		AdapterView.OnItemClickListener {

	final SmsBackgroundSettingActivity activity;

	public SettingItemClickListener(
			SmsBackgroundSettingActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		int pageNo = SmsBackgroundSettingActivity.getGridView(activity).getScrollPosition();
		// Converts the position on the current page into a list index. For example, page 2 with 3
		// rows, 4 columns and position 5 gives 2*3*4+5 = 29.
		int index = pageNo
				* (SmsBackgroundSettingActivity.getGridRows(activity))
				* (SmsBackgroundSettingActivity.getGridColumns(activity)) + position;
		BackgroundRecord record = (BackgroundRecord) SmsBackgroundSettingActivity
				.getBackgroundList(activity).get(index);
		if (!BackgroundManager.isValidPath(record.getPicUrl())
				&& !SmsBackgroundSettingActivity.callIsBackgroundAvailable(activity,
						record.getThumbPath())) {
			if (!NetworkStateUtil.isNetworkConnected2()) {
				SmsBackgroundSettingActivity
						.callReportThrottledKey(activity, activity.getString(
								2131166742), 0);
			} else {
				// While a pending item is enabled, newly tapped records go to the cached list, and
				// the handler applies them one at a time as each save finishes.
				if (SmsBackgroundSettingActivity.getPendingItem(activity) != null
						&& SmsBackgroundSettingActivity
								.getPendingItem(activity).isEnabled()) {
					// A record that is already in the cached list is ignored, so repeated taps
					// never queue it twice.
					if (!SmsBackgroundSettingActivity
							.getCachedList(activity).contains(record)) {
						if (NetworkStateUtil.isWifiOn()) {
							SmsBackgroundSettingActivity
									.getCachedList(activity).add(record);
							record.setSelected(true);
							SmsBackgroundSettingActivity.callRefreshGrid(activity);
						} else {
							DialogUtil.showMessageDialog(activity, 2131166040,
									2131166041, 2131166042,
									2131166259,
									new ConfirmSelectListener(this, record));
						}
					}
				} else {
					if (!NetworkStateUtil.isWifiOn()) {
						DialogUtil.showMessageDialog(activity, 2131166040,
								2131166041, 2131166042,
								2131166259,
								new ConfirmUseListener(this, record));
					} else {
						SmsBackgroundSettingActivity.callApplyItem(activity, record);
					}
				}
			}
		} else {
			SmsBackgroundSettingActivity.setSelectedItem(activity, record);
			Intent previewIntent = new Intent(activity,
					SmsBackgroundPreviewActivity.class);
			previewIntent.putExtra("sms_back_conv_key",
					SmsBackgroundSettingActivity.getConvKey(activity));
			previewIntent.putExtra("sms_back_from_setting",
					SmsBackgroundSettingActivity.isFromSetting(activity));
			previewIntent.putExtra("sms_back_entity",
					SmsBackgroundSettingActivity.getSelectedItem(activity));
			// Request code 101 lets the settings activity recognise the result that comes back
			// from the preview.
			activity.startActivityForResult(previewIntent, 101);
		}
	}
}
