/*
 * Receives the text from the number dialog that QuickDialMenuClickListener opens. On result -1 it
 * trims the input, links it to the first matching contact if there is one, saves it into the
 * selected slot and reloads the grid. Empty input shows a short toast instead.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

import java.util.List;

class QuickDialNumberInputCallback implements TextCallback {
    final QuickDialMenuClickListener menuListener;

    QuickDialNumberInputCallback(QuickDialMenuClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void onText(int aRet, String aInput) {
        // Any other result code does nothing.
        if (aRet == -1) {
            // Null input counts as empty, so it reaches the toast branch.
            String temp = "";
            if (aInput != null) {
                temp = aInput.trim();
            }
            if (!temp.equals("")) {
                // Searches with the trimmed text; only the first result is used.
                List contactsList = ContactEngine.getInstance().search(temp);

                QuickDialItem item = new QuickDialItem();
                item.setId(QuickDialSettingsActivity.getSelectedPosition(menuListener.activity));
                item.setPhoneNumber(temp);

                if (contactsList == null || contactsList.size() == 0) {
                    // 找不到联系人
                    item.setContactId(0);
                } else {
                    // 找到联系人，获取联系人id
                    item.setContactId(((ContactItem) contactsList.get(0)).getTimesContacted().intValue());
                }

                // The existing entry in the selected slot is updated; otherwise a new entry is
                // inserted.
                if (QuickDialSettingsActivity.hasExisting(menuListener.activity)) {
                    QuickDialDao.getInstance().updateQuickDial(item);
                } else {
                    QuickDialDao.getInstance().insertQuickDial(item);
                }
                // Passing false keeps the current adapter and only notifies it.
                new QuickDialLoadTask(menuListener.activity)
                        .execute(menuListener.activity, new Boolean[]{Boolean
                                .valueOf(false)});

            } else {
                ToastUtils.showToastResWithDuration(2131165946, Toast.LENGTH_SHORT);
            }
        }
    }
}
