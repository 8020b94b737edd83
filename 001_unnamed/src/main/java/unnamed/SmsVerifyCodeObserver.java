/*
 * Watches the SMS inbox and, on each change, scans up to five of the newest messages for a
 * verification text. The first matching body is sent to the handler as message 5. The handler
 * given to the constructor serves both as the observer's callback handler and as the receiver of
 * that message.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

/**
 * 观测短信箱的ContentObserver
 * */
public class SmsVerifyCodeObserver extends ContentObserver {
	
	final RegisterForVCodeActivity activity;
    Handler handler;
	
	public SmsVerifyCodeObserver(RegisterForVCodeActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
		this.handler = handler;
	}

    public void onChange(boolean selfChange) {
        // Rows come in descending _id order, so the newest SMS is checked first; column 3 of the
        // projection is body.
        SafeCursor cur = new ContentHelper(activity).query(Uri.parse("content://sms/inbox"),
                new String[] { "_id", "address", "read",
                        "body", "date" }, null, null, "_id desc");

        try {
			if (cur != null && cur.getCount() > 0) {
				// At most five rows are read, e.g. with 12 messages only the newest five are
				// checked.
				int max = 5;
				cur.moveToFirst();
				int index = 0;
				while (index < cur.getCount() && index < max) {
					String body = cur.getString(3);
					// A body matches only when it contains both markers, and the markers differ
					// between international and domestic mode.
					String startStr = RegisterForVCodeActivity.isInternational(activity) ? "Your verification code is" : "QQ通讯录";
					String endStr = RegisterForVCodeActivity.isInternational(activity) ? "Open Qute to activate in 30 mins" : "验证码";
					if (body != null && body.contains(startStr) && body.contains(endStr)) {
						Message msg = handler.obtainMessage(5);
						msg.obj = body;
						handler.sendMessage(msg);
						break;
					}
					cur.moveToNext();
					index++;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, including after an exception, which is only
			// printed.
			if (cur != null) {
				cur.close();
			}
		}
		super.onChange(selfChange);
	}
}
