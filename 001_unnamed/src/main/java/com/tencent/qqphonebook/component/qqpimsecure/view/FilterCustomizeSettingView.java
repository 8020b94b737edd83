/*
 * Shows eight on/off rows for the custom filter rule and keeps them in sync with one integer bit
 * set held by SettingsFacade through getCustomFilterMode and setCustomFilterMode. initView builds
 * the rows in a fixed order, and refresh reads the stored bits through loadState and applyFlags.
 * In applyFlags a set bit selects list index 0 on a row and a clear bit selects index 1. When the
 * user clicks a row, onItemClick remembers its position and opens the list dialog. onValueChosen
 * then writes the choice into that row, rebuilds the whole bit set from all eight rows, saves it,
 * signals the remote proxy when one exists, and counts a report event.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import unnamed.AppContext;
import unnamed.AppBootstrap;
import unnamed.ConfigDao;
import unnamed.DaoFactory;
import unnamed.ActionPopupMenuItem;
import unnamed.PreferenceValueCallback;
import unnamed.SettingsFacade;
import unnamed.SingleViewTypeAdapter;
import unnamed.SmsRecord;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import com.tencent.qqphonebook.R;

public class FilterCustomizeSettingView extends BaseListView implements PreferenceValueCallback
{
	private ConfigDao customizeConfig;
	
	/**
	 * Read in loadState and written in onValueChosen; it is only assigned at the end of initView,
	 * so refresh must not run before initView.
	 */
	private SettingsFacade filterConfig;
		
	private SmsRecord whiteItem;
	private SmsRecord blackItem;
	private SmsRecord sysContactItem;
	private SmsRecord lastCallItem;
	private SmsRecord keywordsItem;
	private SmsRecord intelligentItem;
	private SmsRecord unknownSmsItem;
	private SmsRecord unknownCallItem;
	
	/**
	 * Position of the last clicked row, set by onItemClick and used by onValueChosen both as a
	 * dataList position and as an index into titleNames, so row positions must line up with the
	 * titleNames order.
	 */
	private int selectedIndex;
		
	/**
	 * Bits: 1 white, 2 black, 4 system contacts, 8 keywords, 0x10 intelligent, 0x20 unknown SMS,
	 * 0x40 unknown call, 0x80 last call.
	 */
	private int filterFlags = 0;	
	
	/**
	 * Built once when the class loads, so AppContext.context must already be set by then; the
	 * entry order matches the order in which initView adds the rows.
	 */
	private static final String []titleNames = {
		AppContext.context.getResources().getString(R.string.akey_white),
		AppContext.context.getResources().getString(R.string.akey_black),
		AppContext.context.getResources().getString(R.string.akey_syscontact),
		AppContext.context.getResources().getString(R.string.akey_lastcall),
		AppContext.context.getResources().getString(R.string.akey_keywords),
		AppContext.context.getResources().getString(R.string.akey_intelligent),
		AppContext.context.getResources().getString(R.string.akey_unknown_sms),
		AppContext.context.getResources().getString(R.string.akey_unknown_call),
	};
	
	
	
	
	public FilterCustomizeSettingView(Context context)
	{
		super(context);
	}
	
	
	@Override
	public void initView()
	{
		super.initView();
		
		//1.白名单开关
		this.whiteItem = new SmsRecord();
		this.whiteItem.setKind( (byte) 3 );
		this.whiteItem.setName("akey_white");
		// Each add fixes the row's position in dataList; reordering these blocks would make
		// selectedIndex pick the wrong titleNames entry.
		this.dataList.add(this.whiteItem);
	
		//2.黑名单开关
		this.blackItem = new SmsRecord();
		this.blackItem.setKind( (byte) 3 );
		this.blackItem.setName("akey_black");
		this.dataList.add(this.blackItem);
				
		//3.电话本开关
		this.sysContactItem = new SmsRecord();
		this.sysContactItem.setKind( (byte) 3 );
		this.sysContactItem.setName("akey_syscontact");
		this.dataList.add(this.sysContactItem);
		
		//4.最近通话
		this.lastCallItem = new SmsRecord();
		this.lastCallItem.setKind( (byte) 3 );
		this.lastCallItem.setName("akey_lastcall");
		this.dataList.add(this.lastCallItem);
		
		//5.敏感词开关
		this.keywordsItem = new SmsRecord();
		this.keywordsItem.setKind( (byte) 3 );
		this.keywordsItem.setName("akey_keywords");
		this.dataList.add(this.keywordsItem);
		
		//6.智能识别开关
		this.intelligentItem = new SmsRecord();
		this.intelligentItem.setKind( (byte) 3 );
		this.intelligentItem.setName("akey_intelligent");
		this.dataList.add(this.intelligentItem);
		
		//7.陌生短信
		this.unknownSmsItem = new SmsRecord();
		this.unknownSmsItem.setKind( (byte) 3 );
		this.unknownSmsItem.setName("akey_unknown_sms");
		this.dataList.add(this.unknownSmsItem);
		
		//8.陌生来电
		this.unknownCallItem = new SmsRecord();
		this.unknownCallItem.setKind( (byte) 3 );
		this.unknownCallItem.setName("akey_unknown_call");
		this.dataList.add(this.unknownCallItem);

		this.getListView().setPadding(0, 0, 0, 0);
		
		//加载配置
		this.customizeConfig = DaoFactory.getConfigDao();
		// filterConfig must be assigned before the first refresh, because loadState reads the mode
		// from it.
		this.filterConfig = SettingsFacade.getInstance();
		
	}

	
	@Override
	public void refresh()
	{
		super.refresh();

		// Reloads the stored bits on every refresh, so rows that were changed but not saved are
		// overwritten by the stored state.
		this.loadState();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	private void loadState()
	{
		//当前过滤模式
		this.filterFlags = this.filterConfig.getCustomFilterMode();
		
		// Pushes the freshly read bits into the rows; see applyFlags for the bit-to-index rule.
		this.applyFlags( this.filterFlags );
	}
	
	

	//响应底部的Action按钮
	@Override
	public boolean onActionItemClick(ActionPopupMenuItem item)
	{
		return true;
	}

	
	private void applyFlags( int filterFlags )
	{
		// Example: with stored flags 0x05, white gets index 0 (bit 1 set), black gets index 1 (bit
		// 2 clear) and system contacts gets index 0 (bit 4 set).
		this.whiteItem.setIndex( invertBit( (filterFlags&1) ) );
		this.whiteItem.setEnabled(true);
		this.whiteItem.setNumbers( context.getResources().getStringArray(R.array.all_white_stat_ids) );
		// The index and labels are set before currentLabel() is read below, because the title and
		// body are taken from the label at the current index.
		this.whiteItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.whiteItem.setPhonenum( this.formatItemTitle(
			this.whiteItem.currentLabel(), titleNames[0] ) );
		this.whiteItem.setBody( this.whiteItem.currentLabel() );
		
		this.blackItem.setIndex( invertBit( (filterFlags&2) ) );
		this.blackItem.setEnabled(true);
		this.blackItem.setNumbers( context.getResources().getStringArray(R.array.all_show_ids) );
		this.blackItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.blackItem.setPhonenum( this.formatItemTitle(
			this.blackItem.currentLabel(), titleNames[1] ) );
		this.blackItem.setBody( this.blackItem.currentLabel() );
		
		this.sysContactItem.setIndex( invertBit( (filterFlags&4) ) );
		this.sysContactItem.setEnabled(true);
		this.sysContactItem.setNumbers( context.getResources().getStringArray(R.array.all_abstract_ids) );
		this.sysContactItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.sysContactItem.setPhonenum( this.formatItemTitle(
			this.sysContactItem.currentLabel(), titleNames[2] ) );
		this.sysContactItem.setBody( this.sysContactItem.currentLabel()  );

		
		// The last-call row is fourth in the list but uses bit 0x80, so list position and bit
		// value do not follow the same order.
		this.lastCallItem.setIndex( invertBit( (filterFlags&0x80) ) );
		this.lastCallItem.setEnabled(true);
		this.lastCallItem.setNumbers( context.getResources().getStringArray(R.array.all_white_stat_ids) );
		this.lastCallItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.lastCallItem.setPhonenum( this.formatItemTitle(
			this.lastCallItem.currentLabel(), titleNames[3] ) );
		this.lastCallItem.setBody( this.lastCallItem.currentLabel() );
		
		this.keywordsItem.setIndex( invertBit( (filterFlags&8) ) );
		this.keywordsItem.setEnabled(true);
		this.keywordsItem.setNumbers( context.getResources().getStringArray(R.array.all_detail_ids) );
		this.keywordsItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.keywordsItem.setPhonenum( this.formatItemTitle(
			this.keywordsItem.currentLabel(), titleNames[4] ) );
		this.keywordsItem.setBody( this.keywordsItem.currentLabel() );
		
		this.intelligentItem.setIndex( invertBit( (filterFlags&0x10) ) );
		this.intelligentItem.setEnabled(true);
		this.intelligentItem.setNumbers( context.getResources().getStringArray(R.array.all_detail_ids) );
		this.intelligentItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.intelligentItem.setPhonenum( this.formatItemTitle(
			this.intelligentItem.currentLabel(), titleNames[5] ) );
		this.intelligentItem.setBody( this.intelligentItem.currentLabel() );

		
		this.unknownSmsItem.setIndex( invertBit( (filterFlags&0x20) ) );
		this.unknownSmsItem.setEnabled(true);
		this.unknownSmsItem.setNumbers( context.getResources().getStringArray(R.array.all_abstract_ids) );
		this.unknownSmsItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.unknownSmsItem.setPhonenum( this.formatItemTitle(
			this.unknownSmsItem.currentLabel(), titleNames[6] ) );
		this.unknownSmsItem.setBody( this.unknownSmsItem.currentLabel() );

		
		this.unknownCallItem.setIndex( invertBit( (filterFlags&0x40) ) );
		this.unknownCallItem.setEnabled(true);
		this.unknownCallItem.setNumbers( context.getResources().getStringArray(R.array.all_abstract_ids) );
		this.unknownCallItem.setLabels( context.getResources().getStringArray(R.array.all_stat_labels) );
		this.unknownCallItem.setPhonenum( this.formatItemTitle(
			this.unknownCallItem.currentLabel(), titleNames[7] ) );
		this.unknownCallItem.setBody( this.unknownCallItem.currentLabel() );

	}
	
	
	public String formatItemTitle( CharSequence catalog, String name )
	{
		// Example: name "Black" with label "On" gives "Black [On]".
		return name + " ["+catalog+"]";
	}


	
	public int invertBit( int value )
	{
		// Any non-zero masked bit, such as 0x80 for last call, gives 0; zero gives 1. Index 0
		// therefore means the bit is set.
		return value!=0?0:1;
	}

	@Override
	public BaseAdapter createAdapter()
	{
		return new SingleViewTypeAdapter( context, dataList, this );
	}

	
	@Override
	public View createFooterView()
	{
		return null;
	}

	
	@Override
	public View createHeaderView()
	{
		return null;
	}

	
	@Override
	public boolean onPrepareMenu( Menu menu )
	{
		return false;
		
	}

	@Override
	public boolean onValueChosen( ListPreferenceView prefView, Object newValue )
	{
		// newValue must be an Integer, or this cast throws ClassCastException.
		int index = (Integer) newValue;
		((SmsRecord)this.dataList.get(this.selectedIndex)).setIndex(index);
		((SmsRecord)this.dataList.get(this.selectedIndex)).setBody(
				((SmsRecord)this.dataList.get(this.selectedIndex)).currentLabel() );
		
		String prefID = prefView.getKey().toString();
				
		// The bit set is only rebuilt for these eight keys; for any other key filterFlags keeps
		// its previous value, and that value is still saved below.
		if( prefID.equals("akey_white")
		|| prefID.equals("akey_black")
		|| prefID.equals("akey_keywords")
		|| prefID.equals("akey_intelligent")
		|| prefID.equals("akey_syscontact") 
		|| prefID.equals("akey_unknown_sms")
		|| prefID.equals("akey_unknown_call")
		|| prefID.equals("akey_lastcall") )
		{ 
			//重设过滤模式
			this.filterFlags = 0;
			
			if( this.whiteItem.getIndex() == 0 )
				this.filterFlags |= 1;
				
			if( this.blackItem.getIndex() == 0 )
				this.filterFlags |= 2;
			 	
			if( this.sysContactItem.getIndex() == 0 )
				this.filterFlags |= 4;
			
			if( this.lastCallItem.getIndex() == 0 )
				this.filterFlags |= 0x80;
			
			if( this.keywordsItem.getIndex() == 0 )
				this.filterFlags |= 8;
			
			if( this.intelligentItem.getIndex() == 0 )
				this.filterFlags |= 0x10;
			
			if( this.unknownSmsItem.getIndex() == 0 )
				this.filterFlags |= 0x20;
			
			if( this.unknownCallItem.getIndex() == 0 )
				this.filterFlags |= 0x40;
			
			// Re-derives every row's title and body from the rebuilt bits, so all rows stay
			// consistent with what is about to be saved.
			this.applyFlags(this.filterFlags);
		}
		
		// Updates the clicked preference view directly, since the row objects changed but the view
		// showing them is already on screen.
		prefView.setTitleAndSummary( this.formatItemTitle(
				((SmsRecord)this.dataList.get(this.selectedIndex)).currentLabel(), 
				titleNames[this.selectedIndex] ), 
				((SmsRecord)this.dataList.get(this.selectedIndex)).currentLabel() );
				
		// Saves the bit set on every call, including when the key did not match and the bits were
		// not rebuilt.
		this.filterConfig.setCustomFilterMode( this.filterFlags );
		
		
		// The remote proxy is optional; when it is null the change is only stored locally.
		if( AppBootstrap.remoteProxy!=null )
			AppBootstrap.remoteProxy.notifyConfigChanged(false);
		
		ReportSettings.getInstance().accumulate(ReportKey.TOOL_INTERCEPT, 1);
		
		return false;
	}

	
	@Override
	public void onItemClick( AdapterView parent,View view,int position,long id )
	{
		// Assumes every row here renders as a ListPreferenceView; the chosen value comes back
		// later through onValueChosen.
		this.selectedIndex = position;
		((ListPreferenceView)view).showListDialog();
		
	}

	@Override
	public void initContent()
	{
		
	}

	@Override
	public int computeLayoutMode()
	{
		return 0;
	}
}
