/*
 * Caches one birthday row's views so getView can rebind a recycled row without looking them up
 * again. position holds the row index last bound, which toggleExpand reads.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.views.otherview.ContactPhoto;

public class BirthdayViewHolder {
    View root;
    ContactPhoto photo;
    TextView nameText;
    TextView detailText;
    TextView daysLeftText;

    TextView monthHeader;
    View expandPanel;
    View callButton;
    View smsButton;
    View timeButton;
    View editButton;
    int position;
}
