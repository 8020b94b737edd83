/*
 * Click handler that opens the web view screen, putting the forward URL that AppContext builds at
 * click time into the url extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.setting.MyWebView;
import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;

public class TabToolWebListener implements View.OnClickListener {

	final TabToolActivity activity;
    public TabToolWebListener(TabToolActivity activity) {
		this.activity = activity;
	}

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, MyWebView.class);
        intent.putExtra("url", AppContext.buildForwardUrl());
        this.activity.startActivity(intent);
    }
}
