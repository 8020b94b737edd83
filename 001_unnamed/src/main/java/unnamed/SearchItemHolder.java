package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.views.otherview.ContactPhoto;

/**
 * Caches the views of one ContactSearchAdapter row, stored as the row view's tag.
 */
class SearchItemHolder {
    final ContactSearchAdapter adapter;
    TextView nameView;
    TextView numberView;
    TextView detailView;
    ImageView callButton;
    View smsButton;
    CheckBox checkBox;
    ContactPhoto photoView;
    TextView headerView;
    View headerGap;
    View headerDivider;

    SearchItemHolder(ContactSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
