/*
 * Two call-log list adapters and their icon helpers. CallLogAdapter builds on GroupedListAdapter's
 * flattened items: each row shows a name, the number with its area location, a date, a tag for
 * type 3 and three action buttons whose listeners come from the setters. When viewType is 1, each
 * item is a group whose calls are inflated as sub-rows. In modes other than 1 a checkbox appears,
 * and CheckedClickListener keeps selectedIds in step with it. The nested DialLogAdapter reads
 * groups from a FilterQuery, resolves each row's name through special numbers, the contact cache
 * or a cached name, and expands the row at selectedPosition to list its recent calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogxGroup;
import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.views.ListItemCallLog;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.tencent.qqphonebook.R;

public class CallLogAdapter extends GroupedListAdapter
{

    /**
     * Holds Integer ids of checked rows. The ids come from getItemId, which the base class makes
     * equal to the position. CheckedClickListener adds and removes them, and getView reads them
     * back to set each checkbox.
     */
    protected List selectedIds;
    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;
    private View.OnClickListener thirdClickListener;
    /**
     * In mode 1 checkboxes are hidden. Any other mode shows them, and mode 0 also keeps every
     * row's action area collapsed.
     */
    public int mode;
    /**
     * Static, so each new adapter overwrites the value from the config DAO for all instances.
     */
    public static boolean optionEnabled = false;
    private PhoneLocationFinder locationLookup;
    /**
     * A value of 1 means every item is a CallLogxGroup, shown with its calls as sub-rows and a
     * different set of action labels. Any other value gives one row per call.
     */
    private int viewType;

    public CallLogAdapter(Context context, List groups, int viewType)
    {
        super(context, groups);
        mode = 1;
        selectedIds = new ArrayList();
        locationLookup = PhoneLocationFinder.getInstance();
        optionEnabled = DaoFactory.getConfigDao().isSmsLogShowDetail();
        this.viewType = viewType;
    }
    public int getMode()
    {
        return mode;
    }
    public void setMode(int mode)
    {
        this.mode = mode;
    }
    public List getSelectedIds()
    {
        return selectedIds;
    }

    /**
     * Appends the area location in parentheses, so "12345" with location "Area" becomes
     * "12345(Area)". A null number stays null, and an empty location leaves the number unchanged.
     */
    private String formatNameWithNumber(String number)
    {
        if(number != null)
        {
            String location = locationLookup.getAreaLocation(number);
            if(!TextUtils.isEmpty(location))
                number = number + "(" + location + ")";
        }
        return number;
    }

    /**
     * Returning false makes GroupedListAdapter.resetPadding zero the row paddings.
     */
    @Override
    public boolean isCompact()
    {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CallLogViewHolder viewHolder;
        // The position indexes items here and rows inside createRowView, so the two lists must
        // line up one to one.
        CallLogx callLog = (CallLogx)items.get(position);
    	CallLogxGroup callLogGroup =null;
        // With viewType 1 the same item must also be a CallLogxGroup, or the cast throws.
        if(viewType == 1){
        	callLogGroup = (CallLogxGroup) items.get(position) ;
        }
        // A new row is created once with its children cached in a holder stored in the tag. A
        // recycled row reuses that holder, so every field below must be reset on each bind.
        if(convertView == null)
        {
            convertView = createRowView(position, 2130903285);
            viewHolder = new CallLogViewHolder();
            viewHolder.nameView = (TextView)convertView.findViewById(2131428558);
            viewHolder.dateView = (TextView)convertView.findViewById(2131428559);
            viewHolder.numberView = (TextView)convertView.findViewById(2131428561);
            viewHolder.typeLayout = (LinearLayout)convertView.findViewById(2131428560);
            viewHolder.tagView = (TextView)convertView.findViewById(2131428562);
            viewHolder.itemLayout = (LinearLayout)convertView.findViewById(2131428557);
            viewHolder.actionLayout = (LinearLayout)convertView.findViewById(2131428565);
            viewHolder.firstAction = (LinearLayout)convertView.findViewById(2131428566);
            viewHolder.secondAction = (LinearLayout)convertView.findViewById(2131428567);
            viewHolder.thirdAction = (LinearLayout)convertView.findViewById(2131428568);
            viewHolder.checkBox = (CheckBoxView)convertView.findViewById(2131428511);
            viewHolder.groupContainer = (LinearLayout)convertView.findViewById(R.id.calllogx_contail);
            viewHolder.divider = convertView.findViewById(R.id.calllogx_divider);
    		viewHolder.separator = convertView.findViewById(2131428664);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (CallLogViewHolder)convertView.getTag();
        }
        viewHolder.nameView.setTextColor(context.getResources().getColor(2131296321));
        viewHolder.dateView.setTextColor(context.getResources().getColor(2131296330));
        // The name falls back in order: the log's own name, then the first matching contact, then
        // a fixed string for groups. For single rows it falls back to the raw number, or to the
        // fixed string when the number is empty.
        String number = formatNameWithNumber(callLog.phonenum);
        String displayName = callLog.name;
        if(displayName == null || "".equals(displayName))
        {
            displayName = lookupContactName(callLog.phonenum);
            if(displayName == null || "".equals(displayName))
            {
            	if(viewType == 1){
    	            displayName = context.getResources().getString(2131165642);
            	}else{
    	            if(callLog.phonenum == null || "".equals(callLog.phonenum))
    	                displayName = context.getResources().getString(2131165642);
    	            else
    	                displayName = callLog.phonenum;
            	}
            }
        }
        if(viewType == 1){
            // The group's count label is appended directly after the name.
            viewHolder.nameView.setText(displayName+callLogGroup.getCountLabel());
            //Add the view for group calllog
        	viewHolder.groupContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Adds one inflated sub-row per call in the group with its time and an icon. Types 2
            // and 3 have their own icons, while type 1 and any other type share one.
            for(Iterator it = callLogGroup.getItems().iterator();it.hasNext();)
            {
            	CallLogx tempcallLog = (CallLogx)it.next();
		        View row = inflater.inflate(2130903049, null);
		        //time
		        ((TextView)row.findViewById(R.id.calllog_date)).setText(DateUtil.formatDetailTime(tempcallLog.date));
		        ImageView icon = (ImageView)row.findViewById(R.id.calllog_type);
                switch(tempcallLog.type)
                {
                case 2:
                    icon.setImageResource(2130838500);
                    break;

                case 3:
                    icon.setImageResource(2130838497);
                    break;

                case 1:
                default:
                    icon.setImageResource(2130838493);
                    break;
                }
                viewHolder.groupContainer.addView(row);
            }
        }else{
        	viewHolder.nameView.setText(displayName);
        }
        viewHolder.numberView.setText(number);
        // If date formatting throws, the exception is ignored and the date text is left as it was.
        try
        {
            viewHolder.dateView.setText(DateUtil.formatDetailTime(callLog.date));
        }
        catch(Exception e) { }
        // Only type 3 shows the tag; every other type hides it, which also clears a recycled row.
        if(callLog.type != 3)
        {
            viewHolder.tagView.setVisibility(View.GONE);
        } else
        {
            viewHolder.tagView.setText(context.getResources().getString(2131165732));
            viewHolder.tagView.setVisibility(View.VISIBLE);
        }
        // Labels, icons and listeners are reapplied on every bind. The listener fields are read at
        // bind time, so a setter called later only affects rows bound after it.
        if(viewType == 1){
        	setButtonLabel(viewHolder.firstAction, 2131165643);
            setButtonIcon(viewHolder.firstAction, 2130838516);
            viewHolder.firstAction.setOnClickListener(firstClickListener);
            setButtonLabel(viewHolder.secondAction, 2131165644);
            setButtonIcon(viewHolder.secondAction, 2130838520);
            viewHolder.secondAction.setOnClickListener(secondClickListener);
            setButtonLabel(viewHolder.thirdAction, 2131165645);
            setButtonIcon(viewHolder.thirdAction, 2130838518);
            viewHolder.thirdAction.setOnClickListener(thirdClickListener);
        }else{
        	setButtonLabel(viewHolder.firstAction, 2131165620);
            setButtonIcon(viewHolder.firstAction, 2130838515);
            viewHolder.firstAction.setOnClickListener(firstClickListener);
            setButtonLabel(viewHolder.secondAction, 2131165782);
            setButtonIcon(viewHolder.secondAction, 2130838519);
            viewHolder.secondAction.setOnClickListener(secondClickListener);
            setButtonLabel(viewHolder.thirdAction, 2131165645);
            setButtonIcon(viewHolder.thirdAction, 2130838518);
            viewHolder.thirdAction.setOnClickListener(thirdClickListener);
        }
        // The int id is boxed to an Integer, which matches the Integer.valueOf(position) stored by
        // CheckedClickListener, so contains finds it. A fresh listener is attached on each bind so
        // it carries this row's id.
        if(mode == 1)
        {
            viewHolder.checkBox.setVisibility(View.GONE);
        } else
        {
            int id = (int)getItemId(position);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(selectedIds.contains(id));
            viewHolder.checkBox.setClickListener(new CheckedClickListener(this,id));
        }
        // The action area opens only for an uncollapsed log outside mode 0. The group container
        // and divider open only in viewType 1, and a collapsed row also gets its background
        // drawable.
        if(!callLog.collapsed && (mode != 0))
        {
            viewHolder.actionLayout.setVisibility(View.VISIBLE);
            viewHolder.firstAction.setVisibility(View.VISIBLE);
            viewHolder.secondAction.setVisibility(View.VISIBLE);
            viewHolder.thirdAction.setVisibility(View.VISIBLE);
            if(viewType == 1){
            	viewHolder.groupContainer.setVisibility(View.VISIBLE);
            	viewHolder.divider.setVisibility(View.VISIBLE);
            }
        } else
        {
            viewHolder.actionLayout.setVisibility(View.GONE);
            viewHolder.firstAction.setVisibility(View.GONE);
            viewHolder.secondAction.setVisibility(View.GONE);
            viewHolder.thirdAction.setVisibility(View.GONE);
            viewHolder.groupContainer.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.itemLayout.setBackgroundDrawable(context.getResources().getDrawable(2130838503));
        }
		// Every row but the last shows a separator.
		if(position != getCount() -1){
			viewHolder.separator.setVisibility(View.VISIBLE);
		}else{
			viewHolder.separator.setVisibility(View.GONE);
		}
        return convertView;

    }
    /**
     * Takes the display name of the first contact found for the number, or returns "" when there
     * is none, which getView treats the same as null.
     */
    private String lookupContactName(String phonenum)
    {
        List contacts = ContactEngine.getInstance().findContacts(phonenum, true);
        if(contacts != null && contacts.size() > 0)
            return ((ContactItem)contacts.get(0)).getDisplayName();
        else
            return "";
    }

    /**
     * The container must hold a TextView with this fixed child id.
     */
    public void setButtonLabel(LinearLayout buttonContainer, int resId)
    {
        ((TextView)buttonContainer.findViewById(2131427480)).setText(resId);
    }

    /**
     * The container must hold an ImageView with this fixed child id.
     */
    public void setButtonIcon(LinearLayout buttonContainer, int resId)
    {
        ((ImageView)buttonContainer.findViewById(2131427619)).setImageResource(resId);
    }

    /**
     * Read by getView when binding each row's first action.
     */
    public void setFirstClickListener(View.OnClickListener clickListener)
    {
        firstClickListener = clickListener;
    }

    public void setSecondClickListener(View.OnClickListener clickListener)
    {
        secondClickListener = clickListener;
    }

    public void setThirdClickListener(View.OnClickListener clickListener)
    {
        thirdClickListener = clickListener;
    }

	/**
	 * 获取对话框列表中的通话类型图标
	 * @param entry 通话记录
	 * @return 图标资源
	 */
	public static int getStatusIcon(CallLogEntry entry) {
		// Non-Qxin entries map incoming and any unknown type to the same icon. Qxin entries have
		// their own icons for outgoing and missed calls only.
		final boolean mFromQxin = entry.isFromQxin();
		int type = entry.getType();
		
		// This starting value survives only for a Qxin entry whose type is neither outgoing nor
		// missed; every non-Qxin path overwrites it.
		int resId = 2130838198;
		if (!mFromQxin) {
			switch (type) {
			case CallLog.Calls.INCOMING_TYPE:
				resId = 2130838194;
				break;
			case CallLog.Calls.OUTGOING_TYPE:
				resId = 2130838223;
				break;
			case CallLog.Calls.MISSED_TYPE:
				resId = 2130838202;
				break;
			default:
				resId = 2130838194;
				break;
			}
		} else {
			switch(type) {
			case CallLog.Calls.OUTGOING_TYPE:
				resId = 2130838227;
				break;
			case CallLog.Calls.MISSED_TYPE:
				resId = 2130838206;
				break;
			default:
				break;
			}
		}
		return resId;
	}

	/**
	 * Returns how many SIMs share this card's phone type, through three DualSimManager lookups:
	 * the card index as a name gives a SIM index, the SIM index gives a phone type, and the phone
	 * type gives a count.
	 */
	public static int getSimTypeByIndex(int cardIndex) {
		final int simIndex = DualSimManager.getInstance().getSimIndexByName(String.valueOf(cardIndex));
		PhoneType simType = DualSimManager.getInstance().getPhoneTypeAt(simIndex);
		
		return DualSimManager.getInstance().getSimCountForType(simType);
	}

	/**
	 * The dial tab's call log list: one ListItemCallLog row a call-log group of the data source,
	 * the name (or number), location, date and type; a tapped row expands its actions. mode is the
	 * call type shown, 0 for all.
	 */
	public static class DialLogAdapter extends BaseAdapter implements ItemTouchListener {

	
		protected Context context;
		LayoutInflater inflater;
		protected ContactSource contactManager;
		protected ContactSearchManager numberManager;
		TabDialActivity activity;
		/**
		 * A value of -1 means no row is selected. The row at this position is bound expanded, with
		 * its recent calls, a more button and no dial button.
		 */
		int selectedPosition = -1;
		protected FilterQuery dataSource;
		/**
		 * Stays -1 until setVisibleRange is called, and is used by the scroll check in
		 * bindItemView.
		 */
		private int firstVisiblePosition = -1;
		private int lastVisiblePosition = -1;
		private int visibleCount = -1;
		private final PhoneLocationFinder phoneNumberUtils;
		/**
		 * A value of -1 means unmeasured. createItemView sets it to 0 and registers a
		 * LayoutHeightObserver, and the scroll check runs only once it is above 0.
		 */
		int itemsPerScreen = -1; // 每屏多少个ITEM
		/**
		 * Starts at 0, so the first refreshTimes call sees a different day and refreshes every
		 * row.
		 */
		private long lastRefreshTime = 0;
		/**
		 * Consumed by the first bind that can act on it, so one request triggers at most one
		 * scroll message.
		 */
		boolean scrollPending = false; // 是否需要滚动
		private final FriendEngine callLogHelper;
	
		private int mode = 0;
	
		private Handler handler = null;

		/**
		 * One listener is shared by every row's dial button, name area and more button. The more
		 * button's tag carries the position.
		 */
		private final View.OnClickListener clickListener = new CallLogClickListener(this);

		public DialLogAdapter(TabDialActivity context, 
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
	
		/** The group at this position as a call-log entry: its first call, by the data source. */
		public CallLogEntry getEntry(int position) {
			// Returns null when the data source has no record at this position.
			return toEntry(this.dataSource.getItem(position));
		}

		/** The calls of the group at this position, newest first. */
		public List getEntries(int position) {
			// Passes 0 as the second argument to getGroupItems. A null list from the source yields
			// an empty list, never null.
			List entries = new java.util.ArrayList();
			List items = this.dataSource.getGroupItems(position, 0);
			if (items != null) {
				for (Object item : items) {
					entries.add(toEntry((CallLogRecord) item));
				}
			}
			return entries;
		}

		/**
		 * Only id, address, name, type, time and duration come from the record; the other fields
		 * get fixed zero, empty or false values.
		 */
		private static CallLogEntry toEntry(CallLogRecord record) {
			if (record == null) {
				return null;
			}
			return new CallLogEntry(record.getId(), record.getAddress(), record.getDisplayName(),
					record.getCallType(), record.getTimestamp(), record.getDuration(), 0, 0, "", false);
		}

		/** The text of a call type: missed, outgoing or incoming. */
		public static String getCallTypeText(Context context, int type) {
			// Any type other than missed or outgoing reads as incoming.
			switch (type) {
			case android.provider.CallLog.Calls.MISSED_TYPE:
				return context.getString(R.string.dial_filter_missed);
			case android.provider.CallLog.Calls.OUTGOING_TYPE:
				return context.getString(R.string.dial_filter_outgoing);
			default:
				return context.getString(R.string.dial_filter_incoming);
			}
		}

		/**
		 * Always returns true and redraws the list against the new source.
		 */
		public boolean setDataSource(FilterQuery dataSource) {
			this.dataSource = dataSource;
			this.notifyDataSetChanged();
			return true;
		}
	
		/**
		 * Clears the selection without a redraw; clearSelection redraws, but only if a row was
		 * selected.
		 */
		public void resetSelection() {
			selectedPosition = -1;
		}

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
			// Compares the calendar day of now with that of the last refresh. lastRefreshTime is
			// updated before the comparison result is used. For example, a refresh at 23:59
			// followed by one at 00:01 the next day differs in DAY_OF_MONTH, so every entry
			// refreshes its date and the list redraws.
			long now = System.currentTimeMillis();
		
			Calendar cnow = Calendar.getInstance();
			cnow.setTimeInMillis(now);

			Calendar clast = Calendar.getInstance();
			clast.setTimeInMillis(lastRefreshTime);
		
			lastRefreshTime = now;
		
			boolean isSameDay = 
				(cnow.get(Calendar.YEAR) == clast.get(Calendar.YEAR)) &&
				(cnow.get(Calendar.MONTH) == clast.get(Calendar.MONTH)) &&
				(cnow.get(Calendar.DAY_OF_MONTH) == clast.get(Calendar.DAY_OF_MONTH));    
		
		
			if (!isSameDay) {
				final int count = getCount();
				for (int i = 0; i < count; ++i) {
					CallLogEntry item = this.getEntry(i);
					if (item != null) {
						item.refreshDate();
					}
				}
				this.notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
			// The row count is the number of groups in the source, or 0 with no source.
			return this.dataSource != null ? dataSource.getGroupTotal() : 0;
		}

		@Override
		public Object getItem(int position) {
			return this.dataSource != null ? getEntry(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they change whenever rows shift.
			return position;
		}

		/**
		 * 更新Calls Activity中的标签.
		 */
		final void refreshActivity() {
			// Asks the activity to refresh its tabs, doing nothing when no activity is set.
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
			// Only a ListItemCallLog gets listeners and a context menu. Other inflated views are
			// returned without them.
			View view = inflater.inflate(2130903268, parent, false);
			if ((view instanceof ListItemCallLog)) {
				ListItemCallLog itemView = (ListItemCallLog) view;
				itemView.getDialButton().setOnClickListener(clickListener);
				itemView.getNameAndSummary().setOnClickListener(clickListener);
				itemView.getNameAndSummary()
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

			// Setting 0 before registering means only the first created view gets a layout
			// observer.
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
			CallLogEntry contactEntry = (CallLogEntry) this.getItem(position);

			// A null entry is drawn as a zero-height, GONE TextView, so the list keeps its row
			// count without showing anything.
			if (contactEntry == null) {
				final TextView emptyView = new TextView(context);
				emptyView.setHeight(0);
				emptyView.setVisibility(View.GONE);
				view = emptyView;
			} else { // 联系人
				// A recycled placeholder TextView from an earlier null entry can't hold a call
				// log, so a real item view is created instead.
				if ((convertView instanceof TextView)) {
					view = this.createItemView(position, parent);
				} else {
					// 重用
					view = convertView;
				}

				final boolean isMissedCall = (contactEntry.getType() == CallLog.Calls.MISSED_TYPE);

				if (view instanceof ListItemCallLog) {
					ListItemCallLog itemView = (ListItemCallLog) view;
				
					itemView.setParentActivity(this.activity);
					itemView.bindCallLog(contactEntry, this.selectedPosition == position, position);
				
					/**
					 * 如果需要滚动屏幕
					 */
					if (this.scrollPending && this.itemsPerScreen > 0) {
						this.scrollPending = false;
				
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
					if (this.numberManager.isSpecialNumber(rawPhoneNumber)) {
						name = PhoneFormatter.describeSpecialNumber(rawPhoneNumber);

						localPlace = "";

						found = true;
					} else {
						localPlace = this.phoneNumberUtils
								.getAreaLocation(rawPhoneNumber);

						/**
						 * 联系人已经加载
						 */
						boolean contactLoaded = ContactEngine
								.getInstance().isCacheReady();
						List result = null;

						/**
						 * 联系人查询结果
						 */
						if (contactLoaded
								&& (result = this.contactManager.search(rawPhoneNumber)) != null
								&& result.size() > 0) {
							found = true;
						
							ContactItem contact = (ContactItem) result.get(0);

							phoneNumber = rawPhoneNumber;

							name = contact.getDisplayName();

							if (TextUtils.isEmpty(name)) {
								name = context.getString(2131166182);
							}
						}

						// Before the cache is ready, a cached name is used when present. Otherwise
						// the raw number becomes the name, and phoneNumber stays empty so the
						// number is not shown twice.
						if (!found) {
							if (!contactLoaded && !TextUtils.isEmpty(contactEntry.getCachedName())) {
								phoneNumber = rawPhoneNumber;
								name = contactEntry.getCachedName();
								found = true;
							} else {
								name = rawPhoneNumber;
							}

						}
					}
				
					// A non-blank number gets a trailing space as a separator.
					if (!StringUtils.isBlank(phoneNumber)) {
						phoneNumber += " ";
					}

					/**
					 * 电话号码
					 */
					itemView.setPhone(phoneNumber);

					/**
					 * 联系人姓名
					 */
					itemView.setName(name, isMissedCall);
				
					/**
					 * 总记录条数
					 */
					itemView.setTotal(this.dataSource.getGroupCount(position));

					/**
					 * 是否未接来电
					 */
					if (isMissedCall) {
						// A missed call replaces the phone line. State 5 gives one fixed string,
						// and any state above 1 gives another string followed by the detail. A
						// selected row then appends the number, and a trailing space is always
						// added.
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
						itemView.setPhone(sb.toString());
					}

					/**
					 * 电话归属地
					 */
					itemView.setLocation(localPlace);

					// The selected row drops its date and shows the group's recent calls. The
					// flags passed are: not a special number, friend status (only when the
					// micro-message engine is enabled), and whether a name was found.
					if (this.selectedPosition == position) {
						boolean isFirewalled = this.numberManager.isSpecialNumber(rawPhoneNumber);

						itemView.setDate("");
						itemView.bindRecentCalls(getEntries(position), !isFirewalled,
								MicroMsgEngine.getInstance().isEnabled() && callLogHelper.isFriend(rawPhoneNumber),
								found);
						// The position is stored on the more button so the shared clickListener
						// can tell which row was tapped.
						itemView.getMoreButton().setTag(Integer.valueOf(position));
						itemView.getMoreButton().setOnClickListener(clickListener);

						{
							// The type icon is made INVISIBLE rather than GONE, so its space is
							// kept. The dial button is hidden and disabled.
							itemView.getTypeIcon().setVisibility(View.INVISIBLE);
							itemView.getDialButton().setVisibility(View.GONE);
							itemView.getDialButton().setEnabled(false);
						}
					} else {
						itemView.setDate(contactEntry.getDateText());
						{
							// Unselected rows restore the icon and dial button, since a recycled
							// view may come from a row that was selected.
							itemView.getTypeIcon().setVisibility(View.VISIBLE);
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
				// The view may still be replaced in bindItemView when the entry is null or the
				// recycled view is a placeholder.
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
		public static int getTypeIcon(CallLogEntry entry) {
			final boolean mFromQxin = entry.isFromQxin();
			int type = entry.getType();
		
			// A Qxin entry returns 0, which means no icon. For other entries, type 1 and unknown
			// types share an icon.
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
		 * 显示重复项目对话框
		 * @param rawNumber 原始号码
		 * @param fromQxin 是否为Q信记录
		 * @param allowChange 可改变当前电话号码
		 */
		public void showDuplicateDialog(final String rawNumber, final boolean fromQxin, boolean allowChange) {

			// Shows a list dialog of this number's call logs, with a long-click listener on the
			// items. If the lookup is null or empty, any open list dialog is dismissed.
			final List items = this.numberManager.getCallLogsByNumber(rawNumber, fromQxin);
		
			if (null != items && items.size() > 0) {
				ContactListAdapter adapter = new ContactListAdapter(this.context, null);
				adapter.setItems(items);
				ListDialogManager.show(this.context, allowChange, context
						.getString(2131166214),
						items, new ItemLongClickListener(this, items, rawNumber, fromQxin));
			} else {
				ListDialogManager.dismissDialog();
			}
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

		@Override
		public void onItemTouched(int position, ItemActionBinder view) {
			// Every touched item gets the same shared action listener.
			view.setOnScrollDialListener(itemActionListener);
		}
	
		/**
		 * Field initializers run before the constructor body, so this is set before any touch can
		 * reach onItemTouched.
		 */
		private ActionCallback itemActionListener = new ItemActionListener(this);
	}
}
