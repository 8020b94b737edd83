/*
 * Handles taps on the widgets inside a call-log row, choosing the action by the tapped view's id
 * and reading the row position from the view's Integer tag. The dial button calls the entry's
 * number. The view-more button opens the adapter's duplicate dialog for the first entry grouped at
 * that position. Tapping the name and summary area toggles the adapter's selectedPosition, then
 * posts a RefreshRunnable that redraws the list 50 ms later.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import java.util.Date;
import java.util.List;
import com.tencent.qqphonebook.R;

class CallLogClickListener implements View.OnClickListener {
    final CallLogAdapter.DialLogAdapter owner;

    CallLogClickListener(CallLogAdapter.DialLogAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Every row widget carries its list position as an Integer tag; only the view-more and
            // summary cases check it for null.
            Integer position = (Integer) v.getTag();
            int itemId = v.getId();
            switch (itemId) {
                case R.id.iv_dail: {
                    CallLogEntry item = (CallLogEntry) owner.getItem(position.intValue());
                    String number = item.getNumber();
                    // An empty or null number shows a toast and places no call.
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils
                                .showToastResWithDuration(2131166446, 0);
                        break;
                    }
                    // Entries flagged isFromQxin are skipped here, so tapping dial on them does
                    // nothing.
                    if (!item.isFromQxin()) {
                        ReportSettings.getInstance().recordEvent(
                                10155,
                                ReportKey.CALLRECORD_DIAL,
                                1,
                                new Date().getTime(), false);
                        owner.activity.clearInput();
                        PhoneFormatter.callNumber(owner.context, false, number, false);
                    }
                    break;
                }
                case R.id.btn_view_more: {
                    if (position != null) {
                        // Only a non-empty group opens the dialog, and it uses its first entry's
                        // number and flag.
                        List list = owner.getEntries(position.intValue());
                        if (null != list && list.size() > 0) {
                            ReportSettings.getInstance().recordEvent(
                                    10366,
                                    ReportKey.CALLLOG_ALL, 1,
                                    new Date().getTime(), false);
                            CallLogEntry item = (CallLogEntry) list.get(0);
                            owner.showDuplicateDialog(item.getNumber(), item.isFromQxin(), true);
                        }
                    }
                    break;
                }
                case R.id.name_and_summary: {
                    owner.refreshActivity();
                    if (position != null) {
                        // Tapping the selected row again sets -1 (no row selected); tapping
                        // another row selects it and sets scrollPending. For example, with 3
                        // selected, tapping 3 gives -1 and tapping 5 gives 5.
                        if (owner.selectedPosition == position.intValue()) {
                            owner.selectedPosition = -1;
                        } else {
                            owner.scrollPending = true;

                            owner.selectedPosition = position;
                        }

                        // The redraw runs on the main looper after 50 ms instead of at once, and
                        // RefreshRunnable calls notifyDataSetChanged on this adapter.
                        Handler h = new Handler(owner.context.getMainLooper());
                        Runnable r = new RefreshRunnable(this);
                        h.postDelayed(r, 50);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
