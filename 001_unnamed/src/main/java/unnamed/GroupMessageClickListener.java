package unnamed;

import android.view.View;

/**
 * A group row's button: sends its message (7 the group's menu, 1 delete) with the group to the
 * adapter's handler.
 */
class GroupMessageClickListener implements View.OnClickListener {

	final GroupManageAdapter adapter;
	final GroupInfo group;
	final int what;

	GroupMessageClickListener(GroupManageAdapter adapter, GroupInfo group, int what) {
		this.adapter = adapter;
		this.group = group;
		this.what = what;
	}

	@Override
	public void onClick(View view) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(what, group));
	}
}
