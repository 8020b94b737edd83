/*
 * Confirm button of the edit dialog for the auto-reply text: it saves a non-blank entry and
 * updates the list. A blank entry only shows a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.component.qqpimsecure.view.DialogPreferenceView;
import com.tencent.qqphonebook.component.qqpimsecure.view.FilterSettingView;

public class FilterEditConfirmListener implements DialogInterface.OnClickListener {

	final FilterSettingView view;
	final EditText input;
	final int position;
	final View itemView;

	public FilterEditConfirmListener(FilterSettingView view, EditText editText,
			int position, View itemView) {
		this.view = view;
		input = editText;
		this.position = position;
		this.itemView = itemView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Trims first, so input of only spaces counts as empty and is refused.
		String body = input.getText().toString().trim();
		if (body.length() > 0) {
			// Updates three places in turn: the stored config, the SmsRecord at position, then the
			// shown item title and summary. notifyDataSetChanged then redraws the list.
			FilterSettingView.getConfig(view).setAutoReplyContent(body);
			((SmsRecord) view.dataList.get(position)).setBody(body);
			((DialogPreferenceView) itemView)
					.setTitleAndSummary(
							view.context.getString(2131165752),
							body);
			view.getAdapter().notifyDataSetChanged();
		} else {
			// Nothing is saved on this path, so the previous content stays.
			ToastUtil.showLong(view.context, view.getResources().getString(
					2131165756));
		}
	}

}
