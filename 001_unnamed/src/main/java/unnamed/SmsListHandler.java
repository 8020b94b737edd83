/*
 * Handler that updates the presenter's list view on the thread it was created on. Message 32 sets
 * header and footer visibility from the presenter's scroll and paging flags, and message 36 asks
 * the adapter to redraw.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SmsListHandler extends Handler {
    final SmsListPresenter presenter;

    SmsListHandler(SmsListPresenter s) {
        super();
        presenter = s;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 32:
                // While scrolling, the header shows only during a next-page load and the footer
                // only during a previous-page load; if both flags are set, the header wins. When
                // not scrolling, both are hidden.
                if (presenter.scrolling) {
                    if (presenter.isLoadingNext) {
                        presenter.listView.getHeaderView().setVisibility(View.VISIBLE);
                        presenter.listView.getFooterView().setVisibility(View.GONE);
                    } else if (presenter.isLoadingPrev) {
                        presenter.listView.getHeaderView().setVisibility(View.GONE);
                        presenter.listView.getFooterView().setVisibility(View.VISIBLE);
                    } else {
                        presenter.listView.getHeaderView().setVisibility(View.GONE);
                        presenter.listView.getFooterView().setVisibility(View.GONE);
                    }
                } else {
                    presenter.listView.getHeaderView().setVisibility(View.GONE);
                    presenter.listView.getFooterView().setVisibility(View.GONE);
                }
                break;
            case 36:
                Logger.d("SmsListViewPresenter", "SmsListViewPresenter|MSG_REFLESH");
                // The adapter may not be set yet, and then the refresh is skipped.
                if (null != presenter.adapter) {
                    presenter.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
