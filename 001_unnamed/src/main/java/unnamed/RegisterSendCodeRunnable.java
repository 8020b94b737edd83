/*
 * Builds the phone number from the form and submits it with the typed verify code through
 * MicroMsgEngine, off the UI thread. It reports SUCCEED, FAIL or NETWORK_PROBLEM to the activity's
 * onSendCodeResult. isSendBySms picks checkAccount or saveName, and the returned sequence number
 * is stored on the activity before it is tested.
 */
package unnamed;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;
import com.tencent.qqphonebook.R;

/**
 * 发送验证码线程，带入UI信息，包括输入框相关信息
 * */
public class RegisterSendCodeRunnable implements Runnable {

	final RegisterForVCodeActivity activity;

	public RegisterSendCodeRunnable(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ReportSettings.getInstance().recordEvent(
				10041,
				ReportKey.Register_Manual_Total, 1, new Date().getTime(),
				false);

		MicroMsgEngine.getInstance().setBusy(false);
		MicroMsgEngine.getInstance().setConnected(false);
		if (RegisterForVCodeActivity.isInternational(activity)) {
			// International numbers are "+" plus country code plus number, e.g. 44 and 1234567
			// give "+441234567". The country info's ISO code and numeric code set the region, and
			// parseInt throws if that code is not numeric.
			RegisterForVCodeActivity.setPhoneNumber(activity, "+"+RegisterForVCodeActivity.getCountryCodeEdit(activity).getText().toString()
					+ RegisterForVCodeActivity.getPhoneEdit(activity).getText().toString());

			PhoneNumberHelper.setCountryAndPrefix(RegisterForVCodeActivity.getCountryInfo(activity).getIsoCode(), Integer.parseInt(RegisterForVCodeActivity.getCountryInfo(activity).getCountryCode()));
		} else {
			RegisterForVCodeActivity.setPhoneNumber(activity, RegisterForVCodeActivity.getPhoneEdit(activity).getText().toString());
		}

		if (RegisterForVCodeActivity.isSendBySms(activity)) {
			// checkAccount may fill this with a SyncItem; it can stay null.
			AtomicReference<SyncItem> syncItem = new AtomicReference<SyncItem>();

			RegisterForVCodeActivity.setSendSeqNo(activity,MicroMsgEngine.getInstance().checkAccount(RegisterForVCodeActivity.getPhoneNumber(activity),
					RegisterForVCodeActivity.getVerifyCodeEdit(activity).getText().toString(), syncItem));

			SyncItem item = syncItem.get();

			// A sequence number of 0 or more means an answer came. A null or valid item is FAIL;
			// otherwise the item's hidden value becomes the state and its email goes with SUCCEED.
			// A negative number is NETWORK_PROBLEM, with the item's email if there is one.
			if (RegisterForVCodeActivity.getSendSeqNo(activity) >= 0) {
				if (item == null || item.valid) {
					this.activity.onSendCodeResult(ExchangeResult.FAIL, null);
				} else {
					RegisterForVCodeActivity.setState(activity, item.hidden);
					this.activity.onSendCodeResult(ExchangeResult.SUCCEED, item.email);
				}
			} else {
				String str = item == null ? null : item.email;
				this.activity.onSendCodeResult(ExchangeResult.NETWORK_PROBLEM,str);
			}
		} else {
			RegisterForVCodeActivity.setSendSeqNo(activity,MicroMsgEngine.getInstance().saveName(RegisterForVCodeActivity.getPhoneNumber(activity),
					RegisterForVCodeActivity.getVerifyCodeEdit(activity).getText().toString()));

			// Here only 0 is success; any other value, e.g. -3, is FAIL with the QQphone_errorcode
			// text formatted with that number.
			if(RegisterForVCodeActivity.getSendSeqNo(activity) == 0){
				this.activity.onSendCodeResult(ExchangeResult.SUCCEED,"");
			}else{
				this.activity.onSendCodeResult(ExchangeResult.FAIL,this.activity.getString(R.string.QQphone_errorcode,RegisterForVCodeActivity.getSendSeqNo(activity)));
			}
		}
		
		Logger.d("feier", " vcode sent by " + RegisterForVCodeActivity.isSendBySms(activity) + " mSendactisqNo " + RegisterForVCodeActivity.getSendSeqNo(activity));
	}

}
