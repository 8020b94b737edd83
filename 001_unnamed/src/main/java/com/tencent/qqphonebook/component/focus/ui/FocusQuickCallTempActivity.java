/*
 * Places a one-tap call to a contact whose ID QuickDialStore keeps. It reports the use, then drops
 * the stored ID and closes if the contact is gone or has no numbers. Otherwise it dials the
 * primary number, or the first one when none is primary. With several SIMs in dual mode a
 * SIM-choice dialog appears; otherwise the call goes out directly and the activity finishes.
 */
package com.tencent.qqphonebook.component.focus.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CallDialogListener;
import unnamed.Contact;
import unnamed.ContactRepository;
import unnamed.PhoneFormatter;
import unnamed.DialogUtil;
import unnamed.PhoneNumber;
import unnamed.QuickDialStore;
import unnamed.DualSimManager;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 快拨
 */
public class FocusQuickCallTempActivity extends BaseActivity {
	/** 存储服务 */
	QuickDialStore callState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		callState = new QuickDialStore();

		ReportSettings.getInstance().report(10733, ReportKey.USE_ATTENTION_QUICK_DIAL, 1,
				new Date().getTime(), false);

		int contactId = callState.getQuickDialContactId();
		// Zero means no quick-dial contact is stored.
		if (contactId == 0) {
			finish();
			return;
		}
		// 查询联系人信息
		Contact contact = ContactRepository.getInstance().findContact(contactId);
		if (contact == null) {
			ToastUtils.show("联系人已删除", Toast.LENGTH_LONG);
			// Clearing the ID stops later launches from looking up a contact that no longer
			// exists.
			callState.setQuickDialContactId(0);
			finish();
			return;
		}

		List<PhoneNumber> list = contact.getPhoneNumbers();
		if (list == null || list.size() == 0) {
			ToastUtils.show("联系人号码为空", Toast.LENGTH_LONG);
			callState.setQuickDialContactId(0);
			finish();
			return;
		}

		String number = "";
		boolean findDefault = false;
		for (PhoneNumber phoneNumber : list) {
			if (phoneNumber.isPrimary()) {
				number = phoneNumber.getNumber();
				findDefault = true;
				break;
			}
		}

		if (!findDefault) {
			number = list.get(0).getNumber();
		}

		if (!StringUtils.isEmpty(number)) {
			dialNumber(number);
		}
	}

	/**
	 * 拨打电话
	 */
	private void dialNumber(String number) {
		// Dual mode shows a dialog and leaves the activity open for the listener. Otherwise the
		// call uses the first selected SIM index, or -1 when none is selected, as it does with a
		// single SIM.
		if (DualSimManager.getInstance().getSimCount() > 1) {
			if (DualSimManager.getInstance().isDualSim()) {
				DialogUtil.showDialog(this, number, null, null, new CallDialogListener(this));
			} else {
				ArrayList<Integer> sels = DualSimManager.getInstance().getSelectedSimIndexes();
				if (sels == null || sels.size() == 0) {
					PhoneFormatter.callWithSim(this, false, number, -1);
					this.finish();
				} else {
					PhoneFormatter.callWithSim(this, false, number, (Integer) sels.get(0));
					this.finish();
				}
			}
		} else {
			PhoneFormatter.callWithSim(this, false, number, -1);
			this.finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Finishing on pause keeps this screen from lingering once the dialer or another screen
		// comes to the front.
		finish();
	}

}
