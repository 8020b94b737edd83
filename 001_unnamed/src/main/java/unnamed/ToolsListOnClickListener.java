package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;

/**
 * Closes the one-time tip about the moved IP dial setting.
 */
public class ToolsListOnClickListener implements View.OnClickListener {
    final ToolsListActivity activity;

    public ToolsListOnClickListener(ToolsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToolsListActivity.getTipView(activity).setVisibility(View.GONE);
    }
}
