/*
 * Click listener that makes the wrapped BaseListView run initContent on every tap, whichever view
 * fired the click.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.view.BaseListView;

public class BaseListViewClickListener implements View.OnClickListener {
    final BaseListView listView;

    public BaseListViewClickListener(final BaseListView view) {
        listView = view;
    }

    public void onClick(final View view) {
        listView.initContent();
    }
}
