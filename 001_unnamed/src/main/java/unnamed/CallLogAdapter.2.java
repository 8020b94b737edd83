package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.views.QHLayout.ListItemCallLog;

import java.util.Calendar;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * Call log list adapter. Selection, scroll-on-select and the per-screen item count live here and
 * are read and written by the click and layout listeners.
 */
public class CallLogAdapter extends BaseAdapter implements ItemTouchListener {
	
	protected Context context;
	LayoutInflater inflater;
	protected ContactSource contactManager;
	protected ContactSearchManager numberManager;
	TabDialActivity activity;
	/**
	 * Index of the expanded row, or -1 when none is selected.
	 */
	int selectedPosition = -1;
	protected FilterQuery dataSource;
	private int firstVisiblePosition = -1;
	private int lastVisiblePosition = -1;
	private int visibleCount = -1;
	private final PhoneLocationFinder phoneNumberUtils;
	/**
	 * -1 means not measured yet, 0 means measurement is in progress, and a positive value is the
	 * number of rows that fit on one screen.
	 */
	int itemsPerScreen = -1; // 每屏多少个ITEM
	/**
	 * Starts at 0, so the first call to refreshTimes always sees a different day and refreshes
	 * every row.
	 */
	private long lastRefreshTime = 0;
	/**
	 * Set when a row becomes selected. The next bind of a call log row clears it once
	 * itemsPerScreen is known.
	 */
	boolean scrollPending = false; // 是否需要滚动
	private final FriendEngine callLogHelper;
	
	private int mode = 0;
	
	private Handler handler = null;

	private final View.OnClickListener clickListener = new CallLogClickListener(this);

	public CallLogAdapter(TabDialActivity context, 
			FilterQuery dataSource,
			Handler handler) {
		this.context = context;
		this.handler = handler;
		this.activity = context;
		this.dataSource = dataSource;
		this.contactManager = ContactEngine.getInstance();
		this.numberManager = CompositeStore.getInstance();
		this.phoneNumberUtils = PhoneLocationFinder.getInstance();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.callLogHelper = FriendEngine.getInstance();
	}
	
	public boolean setDataSource(FilterQuery dataSource) {
		this.dataSource = dataSource;
		this.notifyDataSetChanged();
		return true;
	}
	
	/**
	 * Clears the selection without notifying the list, so the caller must redraw it.
	 */
	public void resetSelection() {
		selectedPosition = -1;
	}

	/**
	 * Notifies the list only when a row was actually selected, which avoids a needless redraw.
	 */
	public void clearSelection() {
		if (selectedPosition != -1) {
			selectedPosition = -1;
			this.notifyDataSetChanged();
		}
	}
	/**
	 * 设置当前可以显示的范围
	 * 
	 * @param firstPosition 第一个位置
	 * @param lastPosition 最后一个位置
	 * @param count 列表总数量
	 */
	public void setVisibleRange(int firstPosition, int lastPosition, int count) {		
		this.firstVisiblePosition = firstPosition;
		this.lastVisiblePosition = lastPosition;
		this.visibleCount = count;
	}
	
	/**
	 * 日期变化后刷新各项的时间显示
	 */
	public void refreshTimes() {
		long now = System.currentTimeMillis();
		
		Calendar cnow = Calendar.getInstance();
		cnow.setTimeInMillis(now);

		Calendar clast = Calendar.getInstance();
		clast.setTimeInMillis(lastRefreshTime);
		
		// Updated before the comparison result is used, so the next call compares against this
		// moment.
		lastRefreshTime = now;
		
		boolean isSameDay = 
			(cnow.get(Calendar.YEAR) == clast.get(Calendar.YEAR)) &&
			(cnow.get(Calendar.MONTH) == clast.get(Calendar.MONTH)) &&
			(cnow.get(Calendar.DAY_OF_MONTH) == clast.get(Calendar.DAY_OF_MONTH));    
		
		
		if (!isSameDay) {
			final int count = getCount();
			for (int i = 0; i < count; ++i) {
				ContactEntry2 item = this.dataSource.getEntry(i);
				if (item != null) {
					item.refreshDate();
				}
			}
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.dataSource != null ? dataSource.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.dataSource != null ? dataSource.getEntry(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 更新Calls Activity中的标签.
	 */
	final void refreshActivity() {
		if (this.activity != null) {
			this.activity.refreshTabs(false);
		}
	}
	
	/**
	 * 创建列表项目.
	 * 
	 * @param position
	 *            项目位置
	 * @param parent
	 *            父视图（列表视图）
	 * @return 新建的项目视图
	 */
	private View createItemView(int position, ViewGroup parent) {
		View view = inflater.inflate(2130903268, parent, false);
		if ((view instanceof ListItemCallLog)) {
			ListItemCallLog itemView = (ListItemCallLog) view;
			itemView.getDialButton().setOnClickListener(clickListener);
			itemView.getContentView().setOnClickListener(clickListener);
			itemView.getContentView()
					.setOnCreateContextMenuListener(new ContextMenuCreator(this));
		}
		if (AppConfig.useCustomColor) {
			TextView titleView = (TextView) view
					.findViewById(R.id.calllog_item_title);
			TextView detailView = (TextView) view
					.findViewById(R.id.calllog_item_detail);
			
			int contentColor = context.getResources().getColor(
					2131296432);
			titleView.setTextColor(contentColor);
			detailView.setTextColor(contentColor);
		}

		// Setting the value to 0 here stops later rows from adding another layout listener while
		// the first measurement is pending.
		if (-1 == itemsPerScreen) {
			itemsPerScreen = 0;
			ViewTreeObserver vto = view.getViewTreeObserver();
			vto
					.addOnGlobalLayoutListener(new LayoutHeightObserver(this, view));
		}
		return view;
	}

	/**
	 * 绑定列表项目.
	 * 
	 * @param position
	 *            项目位置
	 * @param convertView
	 *            当前视图
	 * @param parent
	 *            父视图（列表视图）
	 * @return 绑定后的项目视图
	 */
	private View bindItemView(View convertView, int position, ViewGroup parent) {

		View view = null;
		ContactEntry2 contactEntry = (ContactEntry2) this.getItem(position);

		if (contactEntry == null) {
			final TextView emptyView = new TextView(context);
			emptyView.setHeight(0);
			emptyView.setVisibility(View.GONE);
			view = emptyView;
		} else { // 联系人
			if ((convertView instanceof TextView)) {
				view = this.createItemView(position, parent);
			} else {
				// 重用
				view = convertView;
			}

			// Type 3 is handled as a missed call here, in getTypeIcon and in ContactListAdapter.
			final boolean isMissedCall = (contactEntry.getType() == 3);

			if (view instanceof ListItemCallLog) {
				ListItemCallLog itemView = (ListItemCallLog) view;
				
				itemView.bind(contactEntry, this.selectedPosition == position, position);
				
				/**
				 * 如果需要滚动屏幕
				 */
				if (this.scrollPending && this.itemsPerScreen > 0) {
					this.scrollPending = false;
				
					// Scrolls only when the selected row lies past the second-to-last visible
					// slot. For example, with 8 rows per screen, first visible 10 and selected 17,
					// 17-10=7>6, so the message asks for position 17-6+1=12.
					if ((this.selectedPosition - this.firstVisiblePosition) > (this.itemsPerScreen - 2)) {
						final Message msg = handler.obtainMessage();
						msg.what = 49;
						msg.arg1 = this.selectedPosition - (this.itemsPerScreen - 2) + 1;
						handler.sendMessage(msg);
					}
				}
				
				final String rawPhoneNumber = contactEntry.getNumber();

				/**
				 * 电话号码
				 */
				String phoneNumber = "";
				/**
				 * 电话归属 地
				 */
				String localPlace = "";
				/**
				 * 联系人姓名
				 */
				String name = null;
				
				/**
				 * 找到了（防火墙号码、联系人或已有名称）
				 */
				boolean found = false;

				/**
				 * 号码是否在防火墙名单中
				 */
				if (this.numberManager.isFirewalled(rawPhoneNumber)) {
					name = PhoneFormatter.formatNumber(rawPhoneNumber);

					localPlace = "";

					found = true;
				} else {
					localPlace = this.phoneNumberUtils
							.findLocation(rawPhoneNumber);

					/**
					 * 联系人已经加载
					 */
					boolean contactLoaded = ContactEngine
							.getInstance().isLoaded();
					List result = null;

					/**
					 * 联系人查询结果
					 */
					if (contactLoaded
							&& (result = this.contactManager.search(rawPhoneNumber)) != null
							&& result.size() > 0) {
						found = true;
						
						ContactItem contact = (ContactItem) result.get(0);
						// Only the first matching contact is used.
						if (AppConfig4.showContactedTimes() && (null != contact)) {
							itemView.setContactedTimes(contact.getContactedTimes());
						} else {
							itemView.setContactedTimes(-1);
						}

						phoneNumber = rawPhoneNumber;

						name = contact.getName();

						if (TextUtils.isEmpty(name)) {
							name = context.getString(2131166182);
						}
					}

					if (!found) {
						/**
						 * 联系人信息
						 */
						final String contactInfo = ContactEngine
								.getInstance().getCallerInfoCache().lookup(rawPhoneNumber);

						if (contactInfo != null) {
							localPlace = contactInfo;
						}

						// The cached name is only trusted while contacts are still loading. Once
						// they are loaded and no match was found, the raw number is shown instead.
						if (!contactLoaded && !TextUtils.isEmpty(contactEntry.getCachedName())) {
							phoneNumber = rawPhoneNumber;
							name = contactEntry.getCachedName();
							found = true;
						} else {
							name = rawPhoneNumber;
							// 没有缓存信息时继续查询来电信息
							if (contactInfo == null) {
								itemView.queryCallerInfo(position, rawPhoneNumber, isMissedCall, contactEntry);
							}
						}

					}
				}
				
				// The trailing space separates the number from the text that follows it on the
				// same line.
				if (!StringUtils.isBlank(phoneNumber)) {
					phoneNumber += " ";
				}

				/**
				 * 电话号码
				 */
				itemView.setPhone(phoneNumber, false);

				/**
				 * 联系人姓名
				 */
				itemView.setName(name, isMissedCall);
				
				/**
				 * 总记录条数
				 */
				itemView.setTotal(this.dataSource.getTotal(position));

				/**
				 * 是否未接来电
				 */
				if (isMissedCall) {
					StringBuilder sb = new StringBuilder();
					int callType = contactEntry.getState();
					if (callType == 5){
						sb.append(context.getResources().getString(2131167064));
					}else if (callType > 1) {
						sb.append(context.getResources().getString(2131166902));
						sb.append(contactEntry.getDetail());
					}

					/**
					 * 如果处于选中状态，在未接来电后面显示电话号码
					 */
					if (this.selectedPosition == position && !StringUtils.isBlank(phoneNumber)) {
						sb.append(" ").append(phoneNumber);
					}
					sb.append(" ");
					itemView.setPhone(sb.toString(), true);
				}

				/**
				 * 电话归属地
				 */
				itemView.setLocation(localPlace);

				// The selected row hides its date, type icon and dial button and shows the action
				// bar instead. Other rows restore them, because views are recycled.
				if (this.selectedPosition == position) {
					boolean isFirewalled = this.numberManager.isFirewalled(rawPhoneNumber);

					itemView.setDate("");
					itemView.showActions(!isFirewalled,
							MicroMsgEngine.getInstance().isEnabled() && callLogHelper.isFriend(rawPhoneNumber),
							found);
					// The tag carries the position so that CallLogClickListener can find the
					// entry.
					itemView.getMultiContactView().setTag(Integer.valueOf(position));
					itemView.getMultiContactView().setOnClickListener(clickListener);

					if (!itemView.simpleMode) {
						itemView.getTypeIconView().setVisibility(View.INVISIBLE);
						itemView.getDialButton().setVisibility(View.GONE);
						itemView.getDialButton().setEnabled(false);
					}
				} else {
					itemView.setDate(contactEntry.getDateText());
					if (!itemView.simpleMode) {
						itemView.getTypeIconView().setVisibility(View.VISIBLE);
						itemView.getDialButton().setVisibility(View.VISIBLE);
						itemView.getDialButton().setEnabled(true);
					}
				}
			}
		}

		return view;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;

		if (null == convertView) {
			view = this.createItemView(position, parent);
		} else {
			view = convertView;
		}

		return this.bindItemView(view, position, parent);
	}
	
	

	/**
	 * 获取状态图标（去电，来电，未接来电）
	 * @param entry 通话记录
	 * @return 图标资源，Q信记录返回0
	 */
	public static int getTypeIcon(ContactEntry2 entry) {
		final boolean mFromQxin = entry.isFromQxin();
		int type = entry.getType();
		
		int resId = 0;
		if (!mFromQxin) {
			switch(type) {
			case 1:
				resId = 2130838193; 
				break;
			case 2:
				resId = 2130838222; 
				break;
			case 3:
				resId = 2130838201; 
				break;
			default:
				resId = 2130838193; break;
			}
		}
		return resId;
	}
	
	/**
	 * 获取对话框列表中的通话类型图标
	 * @param entry 通话记录
	 * @return 图标资源
	 */
	public static int getStatusIcon(ContactEntry2 entry) {
		final boolean mFromQxin = entry.isFromQxin();
		int type = entry.getType();
		
		int resId = 2130838198;
		if (!mFromQxin) {
			switch (type) {
			case 1:
				resId = 2130838194;
				break;
			case 2:
				resId = 2130838223;
				break;
			case 3:
				resId = 2130838202;
				break;
			default:
				resId = 2130838194;
				break;
			}
		} else {
			switch(type) {
			case 2:
				resId = 2130838227;
				break;
			case 3:
				resId = 2130838206;
				break;
			default:
				break;
			}
		}
		return resId;
	}

	/**
	 * 显示重复项目对话框
	 * @param rawNumber 原始号码
	 * @param fromQxin 是否为Q信记录
	 * @param allowChange 可改变当前电话号码
	 */
	public void showDuplicateDialog(final String rawNumber, final boolean fromQxin, boolean allowChange) {

		final List items = this.numberManager.findRecords(rawNumber, fromQxin);
		
		if (null != items && items.size() > 0) {
			ContactListAdapter adapter = new ContactListAdapter(this.context, null);
			adapter.setItems(items);
			ListDialogManager.show(this.context, allowChange, context
					.getString(2131166214),
					items, new ItemLongClickListener(this, items, rawNumber, fromQxin));
		} else {
			ListDialogManager.dismiss();
		}
	}
	
	/**
	 * Maps a card index to a SIM type through its name, then returns DualSimManager's count for
	 * that type.
	 */
	public static int getSimTypeByIndex(int cardIndex) {
		final int simIndex = DualSimManager.getInstance().getSimIndexByName(String.valueOf(cardIndex));
		SimType simType = DualSimManager.getInstance().getPhoneTypeAt(simIndex);
		
		return DualSimManager.getInstance().getSimCountForType(simType);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public int getMode() {
		return this.mode;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Each touched row is given the shared action callback.
	 */
	@Override
	public void onItemTouched(int position, ItemActionBinder view) {
		view.setActionCallback(itemActionListener);
	}
	
	private ActionCallback itemActionListener = new ItemActionListener(this);
	
}
