/*
 * Builds the phone number as RegisterSendCodeRunnable does and starts the request with setFlag. It
 * then blocks up to 15 seconds on a RequestListener keyed by the returned sequence number, and
 * reports FAIL or SUCCEED to onWaitCodeResult.
 */
package unnamed;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

/**
 * 等待验证码线程，带入UI信息，包括输入框相关信息
 * */
public class RegisterWaitCodeRunnable implements Runnable {
	final RegisterForVCodeActivity activity;
	
	public RegisterWaitCodeRunnable(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (RegisterForVCodeActivity.isInternational(activity)) {
			RegisterForVCodeActivity.setPhoneNumber(activity, "+"+RegisterForVCodeActivity.getCountryCodeEdit(activity).getText().toString()
					+ RegisterForVCodeActivity.getPhoneEdit(activity).getText().toString());
			
			PhoneNumberHelper.setCountryAndPrefix(RegisterForVCodeActivity.getCountryInfo(activity).getIsoCode(), Integer.parseInt(RegisterForVCodeActivity.getCountryInfo(activity).getCountryCode()));
		} else {
			RegisterForVCodeActivity.setPhoneNumber(activity, RegisterForVCodeActivity.getPhoneEdit(activity).getText().toString());
		}

		RegisterForVCodeActivity.setSendSeqNo(activity, MicroMsgEngine.getInstance().setFlag(RegisterForVCodeActivity.getPhoneNumber(activity),RegisterForVCodeActivity.isSendBySms(activity)));
        
		// Only a positive sequence number starts a wait; 0 or negative is FAIL at once.
		if (RegisterForVCodeActivity.getSendSeqNo(activity) > 0) {
			RequestListener requestlistener;
			// The listener's monitor is held from before addListener until wait releases it. wait
			// returns on a notify of this listener or after 15000 ms.
			synchronized (requestlistener = new RequestListener(RegisterForVCodeActivity.getSendSeqNo(activity))) {
				MicroMsgEngine.getInstance().addListener(requestlistener);
				try {
					requestlistener.wait(15000);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// onError for the sequence number runs whether the wait ended by notify,
					// timeout or exception.
					MicroMsgEngine.getInstance().onError(RegisterForVCodeActivity.getSendSeqNo(activity));
				}

				// Only an Integer result of 0 is SUCCEED; a null result is FAIL.
				if (requestlistener.result == null	|| ((Integer) requestlistener.result).intValue() != 0) {
					this.activity.onWaitCodeResult(ExchangeResult.FAIL,null);
				} else {
					this.activity.onWaitCodeResult(ExchangeResult.SUCCEED,null);
				}
			}
		}else{
			this.activity.onWaitCodeResult(ExchangeResult.FAIL,null);
		}
	}
}
