/*
 * Click listener for the contact selection page that finishes the activity on any click, whichever
 * view was pressed.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.ContactSelectActivity;

/**
 * 选择通信录页面的关闭按键
 */
public class ContactSelectClickListener implements android.view.View.OnClickListener {

	final ContactSelectActivity activity;

	public ContactSelectClickListener(ContactSelectActivity a) {
		activity = a;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
