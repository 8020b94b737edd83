/*
 * Static helpers for contacts and their phone numbers. They look up display names, collect a
 * contact's numbers, and either dial them through PhoneFormatter's call chooser or let the user
 * pick one in a list dialog. Other helpers pick a contact from search results by visibility, test
 * for a friend number, extract Chinese characters, build a text summary of a contact and launch a
 * system app for an intent. The dial path and getPhoneNumbers build number lists the same way:
 * each TagItem's text, then PhoneFormatter.addAllPhones on the list. Contacts come from the
 * ContactEngine singleton, friend lookups from FriendEngine.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.tencent.qqphonebook.R;

public final class ContactCallUtils {



	// 根据contactId获取显示名称
	public static String getDisplayName(Context context, int contactId) {
		ContactItem contact = ContactEngine.getInstance().getContact(
		    contactId);
		// Falls back to the platform unknown-name string when no contact has this id or its name
		// is null or empty.
		if (contact == null || contact.getDisplayName() == null
		    || contact.getDisplayName().equals("")) {
			return context.getResources().getString(android.R.string.unknownName);
		}
		return contact.getDisplayName();
	}



	/**
	 * 拨打联系人号码
	 */
	public static void dialContact(final Context context, final ContactItem item,
	    final Callback callback) {
		// Dials with both the visible and hidden flags set to true.
		dialContactNumbers(context, item, callback, true, true);
	}

	public static void dialContactNumbers(final Context context,
	    final ContactItem item, final Callback callback,
	    final boolean allowVisible, final boolean allowHidden) {
		// A null item, or one whose hasAvatar() is false, gets the no-number toast and no call.
		if (item == null || !item.hasAvatar()) {
			showNoNumberToast(context, item);
			return;
		}

		List allNumbers = item.getNumbers();
		// A null number list returns silently, without the toast.
		if (allNumbers == null)
			return;
		List strNumbers = new ArrayList(allNumbers.size());
		// kindex is 0 for a legacy contact and -1 otherwise. showNumberPicker uses the same rule
		// to choose which entry it labels "(常用)".
		int kindex = -1;
		if (item.isLegacy())
			kindex = 0;
		for (int i = 0; i < allNumbers.size(); i++) {
			strNumbers.add(((TagItem) allNumbers.get(i)).text);
		}
		PhoneFormatter.addAllPhones(strNumbers);
		PhoneFormatter.showCallChooser(context, item.getDisplayName(), strNumbers, kindex, callback, allowVisible, allowHidden, true);

	}

	//显示号码选择器
	public static void showNumberPicker( Context context,
	    ContactItem contact, NumberSelectCallback callback) {
		// Any null argument makes this a no-op.
		if (context == null || contact == null || callback == null)
			return;
		List numbers = getPhoneNumbers(contact);
		// With no numbers, shows a toast formatted with the contact's name, or an empty string
		// when the name is null.
		if (numbers.size() == 0) {
			String name = contact.getDisplayName();
			ToastUtils.showToastWithDuration(
					context.getString(2131166456, name==null?"":name), Toast.LENGTH_SHORT);
			return;
		}
		int knumber = -1;
		if (contact.isLegacy())
			knumber = 0;
		// A single number skips the dialog and goes straight to the callback.
		if (numbers.size() == 1) {
			callback.onNumberSelected(context, contact, (String) numbers.get(0));
			return;
		}
		// Each label is the number, then "(常用) " at index knumber or a space elsewhere, then its
		// area location. For a legacy contact with numbers A and B, the labels are "A(常用) " plus
		// A's location and "B " plus B's location.
		String[] items = new String[numbers.size()];
		for (int i = 0; i < numbers.size(); i++) {
			StringBuilder buf = new StringBuilder();
			buf.append((String) numbers.get(i));
			if (i == knumber)
				buf.append("(常用) ");
			else
				buf.append(" ");
			buf.append(PhoneLocationFinder.getInstance().getAreaLocation(
					(String) numbers.get(i)));
			items[i] = buf.toString();
		}

		// items and numbers share the same order, so NumberSelectListener can map the clicked row
		// straight back into numbers.
		DialogUtil.showListDialog(context, "请选择号码",
				items, new NumberSelectListener(callback, context, contact,numbers));

	}

	public static List getPhoneNumbers(ContactItem item) {
		// Returns an empty list, never null, for a null item or one with no numbers.
		List nums = new ArrayList();
		if (item == null)
			return nums;
		List allNumbers = item.getNumbers();
		if (allNumbers == null || allNumbers.size() <= 0)
			return nums;

		for (int i = 0; i < allNumbers.size(); i++) {
			nums.add(((TagItem) allNumbers.get(i)).text);
		}
		PhoneFormatter.addAllPhones(nums);
		return nums;
	}

	// 无号码提示
	public static void showNoNumberToast(Context context, ContactItem item) {
		String displayName = null;
		if (item != null) {
			displayName = item.getDisplayName();
		}
		// A null or empty name falls back to the platform unknown-name string before the message
		// is appended.
		if (TextUtils.isEmpty(displayName)) {
			displayName = context.getResources().getString(android.R.string.unknownName);
		}
		ToastUtils.showToastWithDuration(displayName
				+ "没有号码,无法拨打", Toast.LENGTH_SHORT);
	}

	//从list中挑选需要的联系人
	public static ContactItem selectContact(List contacts, final boolean allowVisible,
	    final boolean allowHidden) {
		if (contacts == null)
			return null;

		// When both flags are set the result is always null. When both are false, the first
		// contact of any kind is returned. With only allowVisible set, the first visible one is
		// returned; with only allowHidden set, the first hidden one. An empty list gives null.
		if (allowVisible && allowHidden)
			return null;
		for (Iterator it = contacts.iterator(); it.hasNext();) {
			ContactItem item = (ContactItem) it.next();
			// For (false, false) both halves reduce to the item's own visibility, so every item
			// matches; each single flag enables exactly one half.
			if (item.isVisible() && (allowVisible || !allowHidden)
			    || !item.isVisible() && (allowHidden || !allowVisible))
				return item;
		}

		return null;
	}

	// 根据号码查找联系人
	public static ContactItem findContactByNumber(String num,
	    boolean hasVisible, boolean hasHidden) {
		List result = ContactEngine.getInstance().search(num);
		return selectContact(result, hasVisible, hasHidden);
	}

	public static String getNameByNumber(String num) {
		// With both flags false, the first search result is taken whatever its visibility.
		ContactItem item = findContactByNumber(num, false, false);
		if (item == null)
			return null;
		return item.getDisplayName();
	}

	/** 是否是好友联系人，结果缓存在联系人类型中 */
	public static boolean isSpecialContact(ContactItem v) {
		// 类型已缓存时直接返回，不用再查找
		byte type = v.getType();
		// Type 1 records that a friend number was found and type 2 that none was. Any other value
		// falls through to the search below, whose result is then stored with setType.
		if (type == 1) {
			return true;
		} else if (type == 2) {
			return false;
		}

		List numbers = v.getNumbers();
		// 查找联系人中是否有好友号码
		if (numbers != null) {
			Iterator iterator = numbers.iterator();
			DownloadTask mf = null;
			TagItem item = null;
			while (iterator.hasNext()) {
				item = (TagItem) iterator.next();
				mf = FriendEngine.getInstance().findFriend(
				    item.text, false, false);
				// A number counts only when findFriend returns a task and that task isFinished.
				if(mf != null && mf.isFinished()){
					v.setType((byte) 1);
					return true;
				}
			}
		}
		// Also reached when the contact has no number list, so that case is cached as 2 as well.
		v.setType((byte) 2);
		return false;
	}

	public static String getLastChineseChars(String s, int len) {
		if (s == null) {
			return null;
		}
		// Scans backwards for the last char in the range 0x4e00 to 0x9fa5. The method returns null
		// for null input or when no such char exists.
		int index = s.length() - 1;
		for (; index >= 0; index--) {
			char c = s.charAt(index);
			if (c >= 0x4e00 && c <= 0x9fa5) {
				break;
			}
		}
		if (index >= 0) {
			// Returns up to len characters ending with that ideograph. For s="ab中文x" and len=1,
			// index=3 and the result is s.substring(3,4)="文". If there are fewer than len
			// characters up to it, the result runs from 0 through the ideograph.
			int start = index - len + 1;
			int length = len;
			if (start < 0) {
				start = 0;
				length = index + 1;
			}
			return s.substring(start, start + length);
		} else {
			return null;
		}
	}

	public static String getLastChineseChar(String s) {
		if (s == null) {
			return null;
		}
		// Uses the same backward scan as getLastChineseChars but returns only that one char; for
		// "ab中文x" the result is "文".
		int index = s.length() - 1;
		for (; index >= 0; index--) {
			char c = s.charAt(index);
			if (c >= 0x4e00 && c <= 0x9fa5) {
				return String.valueOf(c);
			}
		}
		return null;
	}

	
	public static void clearCache() {
		// Only marks new friends read in FriendEngine; this class holds no fields of its own.
		FriendEngine.getInstance().markNewFriendsRead();

	}

	public static boolean isFavoriteNumber(String num) {
		// Normalizes the number before searching. Returns true as soon as any matching contact
		// isVisible, and false for no results or only non-visible ones.
		num = PhoneFormatter.normalizeNumber(num);
		List result = ContactEngine.getInstance().search(num);
		if(result==null){
			return false;
		}
		for (Iterator ite = result.iterator(); ite.hasNext();) {
			ContactItem item = (ContactItem) ite.next();
			if (item.isVisible()) {
				return true;
			}
		}

		return false;
	}

	//构造联系人信息文本
	public static String buildContactInfo(long id) {
		StringBuilder sb = new StringBuilder();
		// Negative ids go to getContact and produce a name line plus the first number. Other ids
		// use the contact detail and the items collected from it.
		if (id < 0) {
			// The long id is narrowed with (int), so values outside the int range wrap.
			ContactItem contact = ContactEngine.getInstance().getContact((int) id);
			String name = contact.getDisplayName();
			if (!StringUtils.isEmpty(name)) {
				sb.append(AppContext.context.getResources().getString(R.string.detail_name) + ":" + name + "\n");
			}

			List numbers = contact.getNumbers();
			// Only the first number is written, with no trailing newline.
			if (numbers != null && numbers.size() > 0) {
				sb.append("电话："
						+ ((TagItem) numbers.get(0)).text);
			}
		} else {
			ContactDetail detail = ContactEngine.getInstance().getContactDetail((int) id);
			// A missing detail or item list yields an empty string, not null.
			if (detail == null)
				return "";
			List items = ContactEngine.getInstance().collectContactDetails(detail, true);
			if (items == null)
				return "";
			appendContactName(sb, detail);

			for (int i = 0; i < items.size(); i++) {
				SortableItem it = (SortableItem) items.get(i);
				// FlagField items go through appendDetailItem. Other items are written only when
				// their order is 300 to 304: order 304 uses the item's own subtitle as the label,
				// and 300 to 303 index bursday_type_array, so order 302 reads entry 2.
				if (it instanceof FlagField) {
					FlagField item = (FlagField) it;
					appendDetailItem(sb, item);
				} else {
					int order = it.getOrder();
					if (order >= 300 && order <= 304) {
						String[] s = AppContext.context.getResources().getStringArray(R.array.bursday_type_array);
						if (it.getOrder() == 304)
							sb.append(it.getSubtitle());
						else
							sb.append(s[order - 300]);
						sb.append(":");
						sb.append(it.getTitle());
						sb.append("\n");
					}
				}

			}

			// Drops the final newline in the detail branch so the text does not end with an empty
			// line.
			if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\n')
				sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	private static void appendContactName(StringBuilder sb, ContactDetail detail) {
		String name = detail.getDisplayName();
		if (name == null || name.equals("")) {
			name = AppContext.context.getResources().getString(android.R.string.unknownName);
		}
		sb.append(AppContext.context.getResources().getString(R.string.detail_name) + ":" + name + "\n");
	}

	private static void appendDetailItem(StringBuilder sb, FlagField item) {
		String[] s = AppContext.context.getResources().getStringArray(R.array.email_type_array);
		// Order 107 uses the item's subtitle as the label. Any other order indexes
		// email_type_array at order minus 100, so 103 reads entry 3.
		if (item.getOrder() == 107)
			sb.append(item.getSubtitle());
		else
			sb.append(s[item.getOrder() - 100]);
		sb.append(":");
		// A failure while appending the title is printed, and the label and colon stay in the
		// text.
		try {
			sb.append(item.getTitle() + "\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//判断Uri是否指向联系人profile
	public static boolean isProfileUri(Uri uri) {
		 if (uri == null) {
			 return false;
		}
		 // Below SDK 14 the result is always false. Otherwise it is true when the authority is
		 // com.android.contacts and any path segment equals "profile", ignoring case.
		 if (AppContext.isSdkAtLeast14()) {
			final List<String> pathSegments = uri.getPathSegments();
			final String authority = uri.getAuthority();
			if ("com.android.contacts".equals(authority)) {
				for (String segment : pathSegments) {
					if ("profile".equalsIgnoreCase(segment)) {
					 return true;
					}
				}
			}
		}
		return false;
	}
	
	
	public static void startSystemContactApp(Context context, Intent intent) { 
		// Clearing the component lets the query return every activity matching the intent's other
		// fields instead of one fixed class.
		intent.setComponent(null);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY );
		
		// 只使用第一个系统应用打开
		for (ResolveInfo resolveInfo : appList) {
			// Skips apps without FLAG_SYSTEM. The break after the first system app means at most
			// one launch is attempted, even if it fails.
			if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {  
				continue;  
			}  
			try {
				Logger.debug("gotoSystemContactApp", "" + resolveInfo.activityInfo.name);
				Logger.debug("gotoSystemContactApp", "" + resolveInfo.activityInfo.packageName);
				intent.setClassName(resolveInfo.activityInfo.packageName,
						resolveInfo.activityInfo.name);
				context.startActivity(intent);
			} catch (Exception e) {
				Logger.error("gotoSystemContactApp", new Object[]{e});
			}
			break;
		}
	 }
	

}
