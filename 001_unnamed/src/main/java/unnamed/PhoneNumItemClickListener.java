/*
 * On item click it records the position and a clicked flag on the IP-call number activity, then
 * opens the row's context menu. Both values are therefore set before the menu is shown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.ipcall.IPNOCallPhoneNumActivity;

public class PhoneNumItemClickListener implements AdapterView.OnItemClickListener
{
    final IPNOCallPhoneNumActivity activity;

    public PhoneNumItemClickListener(IPNOCallPhoneNumActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        IPNOCallPhoneNumActivity.setSelectedPosition(activity, position);
        IPNOCallPhoneNumActivity.setItemClicked(activity, true);
        view.showContextMenu();
    }
}
