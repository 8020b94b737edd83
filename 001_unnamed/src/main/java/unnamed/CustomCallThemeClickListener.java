/*
 * Handles a tap on a theme in the paged grid of the settings screen. The tapped cell is turned
 * into an absolute list index and stored on the activity. Item 0 is applied in place: selection is
 * reset, the grid is refreshed and the theme preference is set to 0. Any other item goes to the
 * preview screen instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallPreviewActivity;
import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

/** 主题选择监听器 */
public class CustomCallThemeClickListener implements AdapterView.OnItemClickListener {
    final CustomCallSettingActivity activity;

    public CustomCallThemeClickListener(CustomCallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

        // pos counts within the visible page of four cells (2 × 2), e.g. pos 3 on page 1 gives 3 +
        // 1 * 4 = 7.
        int selectedPositon = pos + HorizontalScrollGridView.getCurrentPage(CustomCallSettingActivity.accessGridView(activity))
                * 2 * 2;

        CustomCallSettingActivity.accessSetSelectedIndex(activity, selectedPositon);

        // Index 0 is handled in place: every item is deselected, then only item 0 is marked selected,
        // so exactly one shows as selected.
        if (selectedPositon == 0 && CustomCallSettingActivity.accessCallItems(activity) != null && CustomCallSettingActivity.accessCallItems(activity) != null) {
            for (int i = 0; i < CustomCallSettingActivity.accessCallItems(activity).size(); i++)
            {
                ((CustomCallItem)CustomCallSettingActivity.accessCallItems(activity).get(i)).setSelected(false);
            }
            
            ((CustomCallItem)CustomCallSettingActivity.accessCallItems(activity).get(selectedPositon)).setSelected(true);
            CustomCallSettingActivity.accessAdapter(activity).notifyDataSetChanged();

            // With a default of 2, a missing preference also counts as not 0, so the first pick of
            // item 0 writes it; picking 0 again skips both the flag call and the write.
            if (CustomCallSettingActivity.accessPrefs(activity).getInt(
                    "custom_call_theme", 2) != 0) {
                ReportSettings.getInstance().setFlags(0, true, false);
                CustomCallSettingActivity.accessPrefs(activity).putInt("custom_call_theme", 0);
            }

        } else {

            CustomCallItem item = (CustomCallItem) CustomCallSettingActivity.accessCallItems(activity).get(
                    selectedPositon);
            if (item != null) {
                Intent intent = new Intent();
                intent.setClass(activity,
                        CustomCallPreviewActivity.class);
                // The item travels as an intent extra, so CustomCallItem must be Serializable or
                // Parcelable; request code 100 marks the result returned by the preview.
                intent.putExtra("custom_call_item", item);
                activity.startActivityForResult(intent, 100);
            }
        }
    }
}
