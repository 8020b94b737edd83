package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

/**
 * While a list loads, the list is hidden and its empty view says so.
 */
public class LoadingView {
    private final Activity activity;
    private final ListView listView;
    private final TextView emptyView;

    public LoadingView(Activity activity, ListView listView, TextView emptyView) {
        this.activity = activity;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public void show() {
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        emptyView.setText(R.string.loading);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.GONE);
    }
}
