/*
 * Records and reads per-recipient invitation times as millisecond timestamps in the private
 * "invitehistory" shared preferences, keyed by the smsTo string.
 */
package unnamed;

import android.content.Context;

public class InviteHistory {
    /** 邀请记录存放在这个xml文件中 */
    final String prefsName = "invitehistory";

    /** 标记邀请时间*/
    public void markInvited(String smsTo) {
        if (smsTo != null) {
        	AppContext.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                    .putLong(smsTo, System.currentTimeMillis()).commit();
        }
    }

    public long getInvitedTime(String smsTo) {
    	// Returns 0 when the recipient was never marked.
    	return AppContext.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(smsTo, 0);
    }

    public void markMyself() {
        // The literal key "myself" shares one preference map with the recipient keys.
        markInvited("myself");
    }

    public long getMyselfTime() {
        return getInvitedTime("myself");
    }
}
