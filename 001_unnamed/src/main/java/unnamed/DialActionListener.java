/*
 * Handles the two scroll actions that DialSearchListAdapter.onItemTouched registers on a row:
 * action 0 places a call and action 1 sends a message. A yellow-page entry, a stranger number or a
 * row matched by phone number goes straight to the matched first phone and sets
 * TabDialActivity.fromSearchAction. Any other row, including one with no match result, acts
 * through its contact item and records a report event.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.tccsync.MatchResult;

import java.util.Date;

class DialActionListener
        implements ActionCallback {

    DialActionListener(DialSearchListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int i, int j)
    {
        // The contact is looked up before the switch, but only the contact branches use it. It is
        // null for positions at or past getCount.
        ContactItem contactitem = (ContactItem)adapter.getItem(i);
        switch(j)
        {
            case 0:
            {
                MatchResult result = adapter.searchResult.getMatchResult(i);
                if(result == null || (!result.isYellowPageForDailSearch() && !result.isStrangeNumberForDailSearch() && !result.isPhoneMatchedForDailSearch()))
                {
                    Context context = adapter.context;
                    ContactCallUtils.dialContactNumbers(context, contactitem, null, false, false);
                    ReportSettings.getInstance().recordEvent(10887, ReportKey.SCROLL_DIAL_FROM_DIALLOG, 1, (new Date()).getTime(), false);
                } else
                {
                    TabDialActivity.fromSearchAction = true;
                    PhoneFormatter.callNumber(adapter.context, true, result.getTheMatchedFirstPhone(), false);
                }
                break;
            }

            // Uses the same test as action 0, but sends a message instead of placing a call.
            case 1:
            {
                MatchResult matchResult = adapter.searchResult.getMatchResult(i);
                if(matchResult == null || (!matchResult.isYellowPageForDailSearch() && !matchResult.isStrangeNumberForDailSearch() && !matchResult.isPhoneMatchedForDailSearch()))
                {
                    Context context = adapter.context;
                    MsgUtil.callContactFull(context, contactitem, null, true, true);
                    ReportSettings.getInstance().recordEvent(10889, ReportKey.SCROLL_SEND_SMS_FROM_DIALLOG, 1, (new Date()).getTime(), false);
                } else
                {
                    TabDialActivity.fromSearchAction = true;
                    MsgUtil.sendSmsToOne(adapter.dialActivity, matchResult.getTheMatchedFirstPhone(), null, false);
                }
                break;
            }

            // Any other action index is ignored.
            default:
                break;
        }
    }

    final DialSearchListAdapter adapter;
}
