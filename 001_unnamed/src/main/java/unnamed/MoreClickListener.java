package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.component.customcall.ui.CustomCallPreviewActivity;
import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;

import java.util.List;

/** 来电秀设置的“更多”按钮：打开当前所选主题的预览，其菜单里有设为默认等操作 */
public class MoreClickListener implements View.OnClickListener {
    final CustomCallSettingActivity activity;

    public MoreClickListener(CustomCallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List items = CustomCallSettingActivity.accessCallItems(activity);
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            CustomCallItem item = (CustomCallItem) items.get(i);
            if (item.isSelected()) {
                CustomCallSettingActivity.accessSetSelectedIndex(activity, i);
                Intent intent = new Intent(activity, CustomCallPreviewActivity.class);
                intent.putExtra("custom_call_item", item);
                activity.startActivityForResult(intent, 100);
                return;
            }
        }
    }
}
