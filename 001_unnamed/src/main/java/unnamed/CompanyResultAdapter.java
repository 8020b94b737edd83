/*
 * List adapter for company search results, all held in one UserListResult that the search handler
 * replaces through setResult. Each row shows the user name, a name in parentheses and a mobile
 * number, with the first case-insensitive match of the result's keyword coloured. The row photo
 * comes from looking up the mobile in the local contact engine. The adapter also listens to each
 * row's detail, call and message buttons: getView stores the row position in each button's tag,
 * and onClick reads it back to find the user.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

import java.util.Date;
import java.util.List;
import com.tencent.qqphonebook.R;

public class CompanyResultAdapter extends BaseAdapter implements
		View.OnClickListener {

	private Context context;
	private UserListResult result;
	private LayoutInflater inflater;
	/**
	 * The highlight colour for keyword matches, read once from resources.
	 */
	private int textColor;
	/**
	 * The shared photo loader instance, obtained in initDb.
	 */
	private ContactPhotoLoader db;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	public CompanyResultAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		textColor = context.getResources().getColor(R.color.search_highlight);
		initDb();
	}

	private void initDb() {
		db = ContactPhotoLoader.getInstance();
	}

	/**
	 * True only when a result with a non-empty user list is present.
	 */
	public boolean hasResults() {
		return result != null && result.getUsers() != null
				&& result.getUsers().size() > 0;
	}

	/**
	 * Compares the server's total record count with the users loaded so far. For example, 75
	 * records with 30 loaded means more remain. LoadMoreTask appends pages into this same list, so
	 * this check follows its progress.
	 */
	public boolean hasMore() {
		return result != null && result.getUsers() != null
				&& result.getRecordCount() > result.getUsers().size();
	}

	/**
	 * 设置服务器返回结果
	 */
	public void setResult(UserListResult result) {
		this.result = result;
		this.notifyDataSetChanged();
	}

	public UserListResult getResult() {
		return this.result;
	}

	private void startContactDetail(EnterpriseUserInfo info) {
		if (info != null) {
			Intent intent = new Intent(context, ContactDetailActivity.class);
			// Passes the user object itself, with contact id 0 in place of a stored contact id.
			intent.putExtra("CONTACT_ID", 0);
			intent.putExtra("CONTACT_DETAIL", info);
			context.startActivity(intent);
		}
	}

	@Override
	public void onClick(View view) {
		// getView set the tag to the row position, so it selects the user for whichever button was
		// pressed.
		EnterpriseUserInfo user = getItemAt((Integer) view.getTag());
		switch (view.getId()) {
		case R.id.result_item_detail:// 跳到联系人详情页面
			startContactDetail(user);
			break;
		case R.id.result_item_call:
			// Call and message both need a non-empty mobile. Otherwise a centred no-number toast
			// is shown and nothing is dialled or sent.
			if (user != null && !StringUtils.isEmpty(user.getMobile())) {
				ReportSettings.getInstance().recordEvent(10235, ReportKey.Company_Call, 1, (new Date()).getTime(), false);
				PhoneFormatter.callNumber(context, false,
						PhoneFormatter.normalize(user.getMobile()), false);
			}else {
				ToastUtils.showToastAtGravity(context.getString(R.string.has_no_number), Toast.LENGTH_SHORT, Gravity.CENTER);
			}
			
			break;
		case R.id.result_item_msg:// 直接编辑短信
			if (user != null && !StringUtils.isEmpty(user.getMobile())) {
				ReportSettings.getInstance().recordEvent(10236, ReportKey.Company_Sms, 1, (new Date()).getTime(), false);
				MsgUtil.sendSmsToOne(context,
						PhoneFormatter.normalize(user.getMobile()), null, false);
			}else {
				ToastUtils.showToastAtGravity(context.getString(R.string.has_no_number), Toast.LENGTH_SHORT, Gravity.CENTER);
			}
		
			break;
		default:
			break;
		}
		// 添加到缓存中
		EnterpriseSmsManager.getInstance().addRecord(user);
	}

	@Override
	public int getCount() {
		// Zero when no result or user list is set, so the list stays empty before the first
		// search.
		return result != null && result.getUsers() != null ? result.getUsers()
				.size() : 0;
	}

	public EnterpriseUserInfo getItemAt(int index) {
		// Returns null when no result is set. Otherwise index must be within the user list.
		return result != null && result.getUsers() != null ? (EnterpriseUserInfo) result.getUsers()
				.get(index) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows are told apart by position only.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CompanyResultHolder holder;
		// Views and click listeners are set up only for newly inflated rows. Recycled rows reuse
		// the holder stored in the view tag.
		if (view == null) {
			view = inflater.inflate(R.layout.company_result_item, null);
			holder = new CompanyResultHolder(this);
			holder.countText = (TextView) view
					.findViewById(R.id.result_item_count);
			holder.nameText = (TextView) view
					.findViewById(R.id.result_item_name);
			holder.photoView = (ImageView) view
					.findViewById(R.id.result_item_thumb);
			holder.photoView.setBackgroundResource(R.drawable.ic_default_icon);
			holder.labelText = (TextView) view
					.findViewById(R.id.result_item_label);
			holder.numberText = (TextView) view
					.findViewById(R.id.result_item_number);
			view.findViewById(R.id.result_item_detail).setOnClickListener(this);
			view.findViewById(R.id.result_item_call).setOnClickListener(this);
			view.findViewById(R.id.result_item_msg).setOnClickListener(this);
			view.setTag(holder);
		} else {
			holder = (CompanyResultHolder) view.getTag();
		}
		// The tags are refreshed on every bind because a recycled row may now show a different
		// position.
		view.findViewById(R.id.result_item_detail).setTag(position);
		view.findViewById(R.id.result_item_call).setTag(position);
		view.findViewById(R.id.result_item_msg).setTag(position);
		EnterpriseUserInfo user = getItemAt(position);
		if (user != null) {
			holder.labelText.setVisibility(View.GONE);
			holder.nameText.setText(highlight(user.getUserName(),
					result.getKeyword()));
			// The second line wraps getName in parentheses, for example "Sales" shows as
			// "(Sales)", and is highlighted with the same keyword.
			holder.countText.setText(highlight("(" + user.getName() + ")",
					result.getKeyword()));
			holder.numberText.setText(highlight(user.getMobile(),
					result.getKeyword()));
			loadPhoto(holder.photoView, user.getMobile());
		}
		return view;
	}

	/**
	 * Looks up the mobile in ContactEngine and passes the first match's getTimesContacted value as
	 * the second display argument. A null number, no match or a negative value passes 0 instead.
	 */
	private void loadPhoto(ImageView view, String s) {
		if (view == null) {

		} else {
			if (s == null) {
				db.display(view, 0, 0, null);
			} else {
				List list = ContactEngine.getInstance().search(s);
				if (list != null && list.size() > 0) {
					ContactItem contactItem = (ContactItem) list.get(0);
					int id = contactItem.getTimesContacted();
					if (id < 0) {
						db.display(view, 0, 0, null);
					} else {
						db.display(view, id, 0, null);
					}
				} else {
					db.display(view, 0, 0, null);
				}
			}
		}
	}

	/**
	 * Colours keyword.length() characters from the first case-insensitive occurrence. For example,
	 * text "ZhangWei" with keyword "wei" colours the three characters from index 5. Null or empty
	 * input, or no match, returns the text unchanged.
	 */
	private CharSequence highlight(String text, String keyword) {
		if (text == null || keyword == null || "".equals(text) || "".equals(keyword)) {

		} else {
			int start = text.toLowerCase().indexOf(keyword.toLowerCase());
			if (start >= 0) {
				CharSequence highlighted = StringUtils.colorSpan(text, start,
						keyword.length(), textColor);
				return highlighted;
			}
		}
		return text;
	}
}
