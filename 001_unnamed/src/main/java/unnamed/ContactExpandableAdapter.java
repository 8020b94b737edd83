/*
 * Backs a two-group expandable contact list. Group 0 shows backList contacts with call and SMS
 * checkboxes, and group 1 shows whiteList contacts with an action button. Child 0 of each group is
 * drawn as an action row instead of a contact. Rows are recycled through a ChildViewHolder kept in
 * the view tag. The per-row listeners post Messages to the shared handler: what 0 for a checkbox
 * change, 1 for a contact button and 2 for a group action row, so the handler's owner does the
 * actual work.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import java.util.List;

public class ContactExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Package-visible so the row listeners can post to it; messages run on the looper this handler
	 * belongs to.
	 */
	Handler handler;

	/**
	 * Contacts for group 0, read directly by child position.
	 */
	protected List backList;

	/**
	 * Title resource for group 0, returned by getGroupView, getGroup and getSpanSize.
	 */
	private int blackTitleRes = 2131165760;

	private Context context;

	private LayoutInflater inflater;

	/**
	 * Contacts for group 1, read the same way.
	 */
	protected List whiteList;

	private int whiteTitleRes = 2131165759;

	/**
	 * Returns a Contact, not a view, by way of createRowView.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return createRowView(groupPosition, childPosition);
	}

	/**
	 * Uses the contact's own id, which hasStableIds depends on; a group other than 0 or 1 gets id
	 * 0.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		long id = 0L;
		if (groupPosition == 0)
			id = ((Contact) this.backList.get(childPosition)).id;
		else if (groupPosition == 1)
			id = ((Contact) this.whiteList.get(childPosition)).id;
		return id;
	}

	/**
	 * Counts list entries only; a group position other than 0 or 1 has no children.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		if (groupPosition == 0)
			count = this.backList.size();
		else if (groupPosition == 1)
			count = this.whiteList.size();
		return count;
	}

	/**
	 * Binds one child row. Listeners are rebuilt on each bind so that they refer to the contact
	 * shown now, not to the one the recycled row showed before.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View view;
		ChildViewHolder holder;
		// A fresh row inserts a second layout at the top of the shared container, clears padding,
		// and then looks up each child view once into a new holder.
		if (convertView == null) {
			view = inflater.inflate(2130903292, parent,
					false);
			LinearLayout linearlayout = (LinearLayout) view.findViewById(2131427942);
			View flipper = this.inflater.inflate(2130903267, null);
			linearlayout.addView(flipper, 0);
			resetPadding(view);
			holder = new ChildViewHolder();
			holder.nameView = (TextView) view.findViewById(2131428487);
			holder.phoneView = (TextView) view.findViewById(2131428488);
			holder.callCheck = (CheckBox) view
					.findViewById(2131428489);
			holder.smsCheck = (CheckBox) view
					.findViewById(2131428490);
			holder.actionButton = (Button) view
					.findViewById(2131428491);
			holder.groupActionLayout = view.findViewById(2131428485);
			holder.contactLayout = view.findViewById(2131428484);
			holder.headerText = (TextView) view
					.findViewById(2131427943);
			holder.backgroundView = view
					.findViewById(2131427485);
		} else {
			view = convertView;
			// A recycled view carries the holder stored by setTag at the end of an earlier bind.
			holder = (ChildViewHolder) view.getTag();
		}
		// The first child of each group is the "add" row.
		if (childPosition == 0) {
			holder.contactLayout.setVisibility(View.GONE);
			holder.groupActionLayout.setVisibility(View.VISIBLE);
			if (groupPosition == 0) {
				holder.headerText.setText(2131165746);
				holder.groupActionLayout.setOnClickListener(new GroupActionClickListener(
						this, 0));
			} else {
				holder.headerText.setText(2131165747);
				holder.groupActionLayout.setOnClickListener(new GroupActionClickListener(
						this, 1));
			}
		} else {
			holder.contactLayout.setVisibility(View.VISIBLE);
			holder.groupActionLayout.setVisibility(View.GONE);
			Contact contact = createRowView(groupPosition, childPosition);
			// createRowView returns null only for a group outside 0 and 1.
			if (contact != null) {
				String str = contact.name;
				// A null, empty or all-space name shows a fallback string; for example, "  " trims
				// to "" and takes the fallback.
				holder.nameView.setText(str == null || str.trim().equals("")
						? context.getString(2131165761) : str);
				holder.phoneView.setText(contact.phonenum);
				if (groupPosition == 0) {
					// Listeners are detached before setChecked so that restoring a recycled row
					// does not fire the old row's listener and post a what=0 message for the wrong
					// contact.
					holder.callCheck.setOnCheckedChangeListener(null);
					holder.smsCheck.setOnCheckedChangeListener(null);
					holder.callCheck.setChecked(contact.enableForCalling);
					holder.smsCheck.setChecked(contact.enableForSMS);
					holder.callCheck.setOnCheckedChangeListener(new ContactCheckChangeListener(
							this, contact, 0));
					holder.smsCheck.setOnCheckedChangeListener(new ContactCheckChangeListener(
							this, contact, 1));
					holder.callCheck.setVisibility(View.VISIBLE);
					holder.smsCheck.setVisibility(View.VISIBLE);
					holder.actionButton.setVisibility(View.GONE);
				} else {
					// Group 1 rows show the button instead of the checkboxes, and the button posts
					// what=1 with this contact.
					holder.actionButton
							.setOnClickListener(new ContactActionClickListener(this,
									contact));
					holder.callCheck.setVisibility(View.GONE);
					holder.smsCheck.setVisibility(View.GONE);
					holder.actionButton.setVisibility(View.VISIBLE);
				}
			}
		}
		// The background depends on the row's place among all children. With 3 children, row 0
		// gets the first-row background, row 1 the middle one and row 2 the last one; a lone child
		// gets a background of its own.
		int totalCount = getChildrenCount(groupPosition);
		if (totalCount == 1)
			holder.backgroundView
					.setBackgroundResource(2130837781);
		else if (childPosition == 0)
			holder.backgroundView
					.setBackgroundResource(2130838055);
		else if (childPosition == totalCount - 1)
			holder.backgroundView
					.setBackgroundResource(2130838053);
		else
			holder.backgroundView
					.setBackgroundResource(2130838054);
		// Stored on every bind, so a freshly inflated view has its holder before it is reused.
		view.setTag(holder);
		return view;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getGroupCount() {
		return 2;
	}

	/**
	 * Group headers use the same outer layout with a different layout inserted at the top; group 0
	 * hides one view that group 1 shows.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = inflater.inflate(2130903292, parent,
					false);
			LinearLayout linearlayout = (LinearLayout) view.findViewById(2131427942);
			View flipper = this.inflater.inflate(
					2130903077, null);
			linearlayout.addView(flipper, 0);
			resetPadding(view);
		} else {
			view = convertView;
		}
		TextView textView = (TextView) view.findViewById(2131427486);
		if (groupPosition == 0) {
			textView.setText(this.blackTitleRes);
			view.findViewById(2131428664).setVisibility(View.GONE);
		} else {
			textView.setText(this.whiteTitleRes);
			view.findViewById(2131428664).setVisibility(View.VISIBLE);
		}
		return view;
	}

	/**
	 * Returns the group's title resource id as an Integer, or null for a position other than 0 or
	 * 1.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		Integer spanSize = getSpanSize(groupPosition);
		return spanSize;
	}

	/**
	 * Matches getChildId, which takes ids from contacts, and getGroupId, which uses the position.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Neither list may be null, because their sizes are logged at once.
	 */
	public ContactExpandableAdapter(Context context,
			List backList, List whiteList, Handler handler) {
		this.context = context;
		inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.handler = handler;
		this.backList = backList;
		this.whiteList = whiteList;
		Logger.debug(
				"BWExpandableListAdapter",
				new Object[] { (new StringBuilder("mBackList=")).append(
						this.backList.size()).append("mWhiteList+")
						.append(this.whiteList.size()).toString() });
	}

	/**
	 * Swaps both list references without copying them and logs their sizes; neither list may be
	 * null.
	 */
	public void setData(List backList, List whiteList) {
		this.backList = backList;
		this.whiteList = whiteList;
		Logger.debug(
				"setData",
				new Object[] { (new StringBuilder("mBackList=")).append(
						this.backList.size()).append("mWhiteList+")
						.append(this.whiteList.size()).toString() });
	}

	public Integer getSpanSize(int groupPosition) {
		Integer title = null;
		if (groupPosition == 0)
			title = Integer.valueOf(this.blackTitleRes);
		else if (groupPosition == 1)
			title = Integer.valueOf(this.whiteTitleRes);
		return title;
	}

	/**
	 * Looks the contact up by raw child position; a position past the end of the list makes
	 * List.get throw IndexOutOfBoundsException.
	 */
	public Contact createRowView(int groupPosition, int childPosition) {
		Contact contact = null;
		if (groupPosition == 0)
			contact = (Contact) this.backList.get(childPosition);
		else if (groupPosition == 1)
			contact = (Contact) this.whiteList.get(childPosition);
		return contact;
	}

	/**
	 * Zeroes the padding of up to three layouts; each lookup is null-checked, so a view that lacks
	 * one of the ids is skipped.
	 */
	private void resetPadding(View view) {
		LinearLayout childLayoutParent = (LinearLayout) view
				.findViewById(2131428484);
		LinearLayout childLayout = (LinearLayout) view
				.findViewById(2131427941);
		LinearLayout groupLayout = (LinearLayout) view
				.findViewById(2131427942);
		if (childLayoutParent != null)
			childLayoutParent.setPadding(0, 0, 0, 0);
		if (childLayout != null)
			childLayout.setPadding(0, 0, 0, 0);
		if (groupLayout != null)
			groupLayout.setPadding(0, 0, 0, 0);
	}
}
