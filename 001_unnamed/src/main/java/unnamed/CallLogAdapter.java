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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * Call log list; viewType 1 treats each item as a CallLogxGroup and lists its individual calls
 * inside the row.
 */
public class CallLogAdapter extends GroupedListAdapter
{

    protected List selectedIds;
    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;
    private View.OnClickListener thirdClickListener;
    public int mode;
    /**
     * Static, so every call to the constructor reloads this and it is shared by all instances.
     */
    public static boolean optionEnabled = false;
    private PhoneLocationFinder locationLookup;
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

    @Override
    public boolean isCompact()
    {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CallLogViewHolder viewHolder;
        // Read as a CallLogx even in group mode, so a CallLogxGroup item must also be a CallLogx
        // for this cast to succeed.
        CallLogx callLog = (CallLogx)items.get(position);
    	CallLogxGroup callLogGroup =null;
        if(viewType == 1){
        	callLogGroup = (CallLogxGroup) items.get(position) ;
        }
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
        // Colours are set again on every bind because recycled rows keep whatever a previous bind
        // set.
        viewHolder.nameView.setTextColor(context.getResources().getColor(2131296321));
        viewHolder.dateView.setTextColor(context.getResources().getColor(2131296330));
        String number = formatNameWithNumber(callLog.phonenum);
        String displayName = callLog.name;
        // Name fallback order: stored name, then first matching contact, then the raw number; in
        // group mode, or when the number is empty, a fixed string is used instead.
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
            viewHolder.nameView.setText(displayName+callLogGroup.getCountLabel());
            //Add the view for group calllog
        	viewHolder.groupContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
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

                // Types 2 and 3 have their own icons; type 1 and any unknown type share one.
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
        // A date that cannot be formatted leaves the previous text in place instead of failing the
        // whole row.
        try
        {
            viewHolder.dateView.setText(DateUtil.formatDetailTime(callLog.date));
        }
        catch(Exception e) { }
        // Only type 3 calls show the tag text; it is hidden for every other type.
        if(callLog.type != 3)
        {
            viewHolder.tagView.setVisibility(View.GONE);
        } else
        {
            viewHolder.tagView.setText(context.getResources().getString(2131165732));
            viewHolder.tagView.setVisibility(View.VISIBLE);
        }
        // Group mode uses different labels and icons for the first two actions; the third action
        // is the same in both modes.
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
        // Mode 1 hides selection. getItemId here returns the position, so selectedIds holds
        // positions, which change when the list is rebuilt.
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
        // Actions show only for expanded items and when mode is not 0. The collapsed branch sets a
        // background that the expanded branch never resets, so a recycled row keeps it.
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
		// The last row hides its separator so no line is drawn below the end of the list.
		if(position != getCount() -1){
			viewHolder.separator.setVisibility(View.VISIBLE);
		}else{
			viewHolder.separator.setVisibility(View.GONE);
		}
        return convertView;

    }
    private String lookupContactName(String phonenum)
    {
        List contacts = ContactEngine.getInstance().findContacts(phonenum, true);
        // Returns an empty string when no contact matches, which the caller treats as no name.
        if(contacts != null && contacts.size() > 0)
            return ((ContactItem)contacts.get(0)).getDisplayName();
        else
            return "";
    }

    public void setButtonLabel(LinearLayout buttonContainer, int resId)
    {
        ((TextView)buttonContainer.findViewById(2131427480)).setText(resId);
    }

    public void setButtonIcon(LinearLayout buttonContainer, int resId)
    {
        ((ImageView)buttonContainer.findViewById(2131427619)).setImageResource(resId);
    }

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
	 * Maps a card index to a SIM type through its name, then returns DualSimManager's count for
	 * that type.
	 */
	public static int getSimTypeByIndex(int cardIndex) {
		final int simIndex = DualSimManager.getInstance().getSimIndexByName(String.valueOf(cardIndex));
		PhoneType simType = DualSimManager.getInstance().getPhoneTypeAt(simIndex);
		
		return DualSimManager.getInstance().getSimCountForType(simType);
	}

	/**
	 * The dial tab's call log list (the adapter of CallLogAdapter.2): one row a call-log group of
	 * the data source, the name (or number) over the call type and time. mode is the call type
	 * shown, 0 for all.
	 */
	public static class DialLogAdapter extends android.widget.BaseAdapter {
		protected Context context;
		com.tencent.qqphonebook.ui.dial.TabDialActivity activity;
		/**
		 * Index of the expanded row, or -1 when none is selected.
		 */
		int selectedPosition = -1;
		protected FilterQuery dataSource;
		private int mode = 0;
		private android.os.Handler handler = null;
		private final PhoneLocationFinder phoneNumberUtils;

		public DialLogAdapter(com.tencent.qqphonebook.ui.dial.TabDialActivity context,
				FilterQuery dataSource,
				android.os.Handler handler) {
			this.context = context;
			this.handler = handler;
			this.activity = context;
			this.dataSource = dataSource;
			this.phoneNumberUtils = PhoneLocationFinder.getInstance();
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

		@Override
		public int getCount() {
			return this.dataSource != null ? dataSource.getGroupTotal() : 0;
		}

		@Override
		public Object getItem(int position) {
			return this.dataSource != null ? dataSource.getItem(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			ContactRecord2 entry = (ContactRecord2) getItem(position);
			String rawPhoneNumber = entry.getAddress();
			String name = entry.getDisplayName();
			String localPlace = phoneNumberUtils.getAreaLocation(rawPhoneNumber);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(TextUtils.isEmpty(name) ? rawPhoneNumber : name);
			((TextView) convertView.findViewById(android.R.id.text2)).setText(typeLabel(entry.getCallType()) + " "
					+ android.text.format.DateFormat.format("yyyy-MM-dd kk:mm", entry.getTimestamp())
					+ (TextUtils.isEmpty(localPlace) ? "" : " " + localPlace));
			return convertView;
		}

		private String typeLabel(int type) {
			switch (type) {
			case android.provider.CallLog.Calls.MISSED_TYPE:
				return context.getString(R.string.dial_filter_missed);
			case android.provider.CallLog.Calls.OUTGOING_TYPE:
				return context.getString(R.string.dial_filter_outgoing);
			default:
				return context.getString(R.string.dial_filter_incoming);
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
	}
}
