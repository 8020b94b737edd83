/*
 * Shows a screen for choosing one of four filter modes, numbered 0 to 3, plus a link row to the
 * custom rule screen. The mode rows act as a radio group through the rows' locked flag: at most
 * one is locked, and it matches the mode stored through SettingsFacade.getFilterMode and
 * setFilterMode. refresh rebuilds every row from the stored mode, and onItemClick changes the
 * locked row, saves the mode and updates the activity's info bar through showModeSummary.
 * onValueChosen maps a list choice to a hold-off mode and tells the remote proxy whether that mode
 * actually changed.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.FilterCommonSettingActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.FilterModeSettingActivity;

import unnamed.AppBootstrap;
import unnamed.PimSecureProviderConfig;
import unnamed.BlacklistUtils;
import unnamed.ActionPopupMenuItem;
import unnamed.MultiViewTypeAdapter;
import unnamed.PreferenceValueCallback;
import unnamed.SettingsFacade;
import unnamed.SmsRecord;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import com.tencent.qqphonebook.R;

public class  FilterModeSettingView extends BaseListView implements PreferenceValueCallback
{
	/**
	 * Assigned in initView, and used by refreshItems, onItemClick and onValueChosen, so none of
	 * them may run before initView.
	 */
	private SettingsFacade filterConfig;
	
	//当前过滤模式
	private int mode = 0;
	
	private SmsRecord standardItem;
	private SmsRecord blacklistOnlyItem;
	private SmsRecord whitelistOnlyItem;
	private SmsRecord customItem;
	/**
	 * Kind 4 row that opens FilterCommonSettingActivity; it is only visible while the custom mode
	 * row is locked.
	 */
	private SmsRecord currentCustomItem;
	
	/**
	 * Never assigned in this class, so onValueChosen updates the row at position 0.
	 */
	private int selectedIndex;
	
	//标记过滤插件是否存在
	private boolean isSupported = false;
	
	public FilterModeSettingView(Context context)
	{
		super(context);
	}
	
	
	@Override
	public void initView()
	{
		// Only status 0 counts as supported; -2 and every other value leave isSupported false, and
		// createAdapter passes the flag to the adapter.
		int status = BlacklistUtils.getPluginStatus();
		if( status == -2 ) 
		{
			this.isSupported = false;
		}
		else
		{
			if( status == 0 )
				this.isSupported = true;
			else
				this.isSupported = false;
		}

		super.initView();
		
		filterConfig = SettingsFacade.getInstance();
		
		//设置模式
		{
			//标准模式
			this.standardItem = new SmsRecord();
			this.standardItem.setKind( (byte) 2 );
			this.standardItem.setName( "key_standard_mod" );
			this.standardItem.setEnabled(true);
			this.standardItem.setLevel( 2 );
			// The add order fixes each row's position, and onItemClick finds a row by the name at
			// the clicked position.
			this.dataList.add(this.standardItem);
		
			//仅黑名单
			this.blacklistOnlyItem = new SmsRecord();
			this.blacklistOnlyItem.setKind( (byte) 2 );
			this.blacklistOnlyItem.setName( "key_block_blacklist_only" );
			this.blacklistOnlyItem.setEnabled(true);
			this.blacklistOnlyItem.setLevel( 2 );
			this.dataList.add(this.blacklistOnlyItem);
				
			//仅白名单
			this.whitelistOnlyItem = new SmsRecord();
			this.whitelistOnlyItem.setKind( (byte) 2 );
			this.whitelistOnlyItem.setName( "key_accept_whitelist_only" );
			this.whitelistOnlyItem.setEnabled(true);
			this.whitelistOnlyItem.setLevel( 2 );
			this.dataList.add(this.whitelistOnlyItem);
				
			//自定义开关
			this.customItem = new SmsRecord();
			this.customItem.setKind( (byte) 2 );
			this.customItem.setName( "key_custom_setting" );
			this.customItem.setEnabled(true);
			this.customItem.setLevel( 2 );
			this.dataList.add(this.customItem);
		
			//自定规则
			this.currentCustomItem = new SmsRecord();
			// Kind 4 is set and setEnabled is not called here; refreshItems enables this row
			// later.
			this.currentCustomItem.setKind( (byte) 4 );
			this.currentCustomItem.setName( "key_current_custom_setting" );
			this.dataList.add(this.currentCustomItem);
		}

		this.getListView().setPadding(0, 0, 0, 0);
	}

	
	@Override
	public void refresh()
	{
		super.refresh();

		this.refreshItems();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	private void refreshItems()
	{
		//当前的拦截模式
		this.mode = this.filterConfig.getFilterMode();
		
		// The info bar is updated before the rows, using the mode just read.
		showModeSummary( this.mode );		
		
		this.standardItem.setPhonenum( context.getString(R.string.mode_int_standard) );
		this.standardItem.setBody( context.getString(R.string.mode_int_standard_intro) );
		this.standardItem.setEnabled( true );
		this.standardItem.setLocked( false );
		
		this.blacklistOnlyItem.setPhonenum( context.getString(R.string.mode_int_blacklist_only) );
		this.blacklistOnlyItem.setBody( context.getString(R.string.mode_int_blacklist_only_intro) );
		this.blacklistOnlyItem.setEnabled( true );
		this.blacklistOnlyItem.setLocked( false );
		
		this.whitelistOnlyItem.setPhonenum(  context.getString(R.string.mode_int_whitelist_only) );
		this.whitelistOnlyItem.setBody( context.getString(R.string.mode_int_whitelist_only_intro) );
		this.whitelistOnlyItem.setEnabled( true );
		this.whitelistOnlyItem.setLocked( false );

		this.customItem.setPhonenum( context.getString(R.string.mode_int_custom) );
		this.customItem.setBody( context.getString(R.string.mode_int_custom_intro) );
		this.customItem.setEnabled(true);
		this.customItem.setLocked( false );
			
		this.currentCustomItem.setPhonenum( context.getString(R.string.mode_int_custom_current) );
		this.currentCustomItem.setBody( null );
		this.currentCustomItem.setEnabled( true );
				
		// Every mode row was unlocked just above, so only the stored mode's row ends up locked. A
		// value outside 0 to 3 leaves all of them unlocked.
		switch(this.mode)
		{
		  case 0:
			this.standardItem.setLocked( true );
	        break;
		  
	      case 1:
	    	this.blacklistOnlyItem.setLocked( true );
	        break;
	        
	      case 2:
	    	this.whitelistOnlyItem.setLocked( true );
	        break;
	        
	      case 3:
	    	this.customItem.setLocked( true );
	        break;
		}
		
		// Example: mode 3 locks customItem, so the custom rule link becomes visible; any other
		// mode hides it.
		this.currentCustomItem.setVisible( customItem.isLocked() );

	}

	//响应底部的Action按钮
	@Override
	public boolean onActionItemClick(ActionPopupMenuItem item)
	{
		return true;
	}

	
	private void resetOtherChecks( String prefKey, View view )
	{	

		// Unlocks every locked mode row except the one named by prefKey, so only one row can stay
		// locked. The summary text is written to the view that was passed in, which is the clicked
		// row.
		if( this.standardItem.isLocked() )
		{
			if( !standardItem.getName().equals(prefKey) )
			{
				((CheckBoxPreferenceView)view).setTitleAndSummary(
						-1, R.string.mode_int_standard_intro );
				this.standardItem.setLocked(false);
			}
		}
		
		if( this.blacklistOnlyItem.isLocked() )
		{
			if( !this.blacklistOnlyItem.getName().equals(prefKey) )
			{		
				((CheckBoxPreferenceView)view).setTitleAndSummary(
						-1, R.string.mode_int_blacklist_only_intro );
				this.blacklistOnlyItem.setLocked(false);
			}
		}
		
		if( this.whitelistOnlyItem.isLocked() )
		{
			if( !this.whitelistOnlyItem.getName().equals(prefKey) )
			{
				((CheckBoxPreferenceView)view).setTitleAndSummary(
						-1, R.string.mode_int_whitelist_only_intro );
				this.whitelistOnlyItem.setLocked(false);
			}
		}
		
		if( this.customItem.isLocked() )
		{
			if( !this.customItem.getName().equals(prefKey) )
			{	
				((CheckBoxPreferenceView)view).setTitleAndSummary(
					-1, R.string.mode_int_custom_intro );
				this.customItem.setLocked(false);
			}
		}
	}
	
	
	
	
	@Override
	public BaseAdapter createAdapter()
	{
		// isSupported must already be set when the adapter is created; initView sets it first.
		return new MultiViewTypeAdapter(context, dataList, this, this.isSupported);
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
		// Removes any options menu items from this screen.
		menu.clear();
		
		return false;
	}
	
	
	@Override
	public boolean onValueChosen( ListPreferenceView prefView, Object newValue )
	{
		int index = (Integer) newValue;
		((SmsRecord)this.dataList.get(this.selectedIndex)).setIndex(index);
		((SmsRecord)this.dataList.get(this.selectedIndex)).setBody(
				((SmsRecord)this.dataList.get(this.selectedIndex)).currentLabel() );
		
		// List index to hold-off mode: 0 to 0, 1 to 2, 2 to 1, 3 to 3. The old mode is read first
		// so a real change can be detected afterwards.
		int oldMode = this.filterConfig.getHoldOffMode();
		int newMode;
		
		//1.检测开关状态
		if( index == 0 && oldMode!=0 )
			this.filterConfig.setHoldOffMode( 0 );
		else if( index == 1 && oldMode!=2 )
			this.filterConfig.setHoldOffMode( 2 );
		else if( index == 2 && oldMode!=1 )
			this.filterConfig.setHoldOffMode( 1 );
		else if( index == 3 && oldMode!=3 )
			this.filterConfig.setHoldOffMode( 3 );
		
		// Writes the same mapped value again without the old-mode test, so the stored mode always
		// follows an index from 0 to 3; other indexes change nothing.
		if( index == 0 )
		{
			this.filterConfig.setHoldOffMode( 0 );	
		}
		else if( index == 1 )
		{
			this.filterConfig.setHoldOffMode( 2 );	
		}
		else if( index == 2 )
		{
			this.filterConfig.setHoldOffMode( 1 );	
		}
		else if( index == 3 ) 
		{
			this.filterConfig.setHoldOffMode( 3 );	
		}
		
		newMode = this.filterConfig.getHoldOffMode();
		
		//2.通知设置是否有变化
		if( AppBootstrap.remoteProxy!=null )
		{
			// true is sent only when the stored hold-off mode actually changed. Example: stored
			// mode 2 and chosen index 1 maps back to 2, so false is sent.
			if( oldMode!=newMode )
				AppBootstrap.remoteProxy.notifyConfigChanged(true);
			else
				AppBootstrap.remoteProxy.notifyConfigChanged(false);
		}

		this.getAdapter().notifyDataSetChanged();
		
		return false;
	}

	
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		String perfKey = ((SmsRecord)this.dataList.get(position)).getName();
		
		// Disabled rows are ignored; every row here has a non-null name.
		if( perfKey!=null && ((PreferenceView)view).isEnabled() )
		{
			if( perfKey.equals("key_standard_mod") )
			{
				// Each mode branch first unlocks the other modes, then sets this.mode, then locks
				// its own row if it was not locked yet. Clicking the row that is already locked
				// only saves the same mode again.
				resetOtherChecks( this.standardItem.getName(), view );
				this.mode = 0;
				
				if( !standardItem.isLocked() )
				{
					((CheckBoxPreferenceView)view).setTitleAndSummary( 
						-1, R.string.mode_int_standard_intro );
					this.standardItem.setLocked( true );
				}								
			}
			else if( perfKey.equals("key_block_blacklist_only") )
			{
				resetOtherChecks( this.blacklistOnlyItem.getName(), view );
				this.mode = 1;
				
				if( !blacklistOnlyItem.isLocked() )
				{
					((CheckBoxPreferenceView)view).setTitleAndSummary(
							-1, R.string.mode_int_blacklist_only_intro );
					this.blacklistOnlyItem.setLocked( true );
				}
			}			
			else if( perfKey.equals("key_accept_whitelist_only") )
			{
				resetOtherChecks( this.whitelistOnlyItem.getName(), view );
				this.mode = 2;
				
				if( !this.whitelistOnlyItem.isLocked() )
				{
					((CheckBoxPreferenceView)view).setTitleAndSummary(
							-1, R.string.mode_int_whitelist_only_intro );
					this.whitelistOnlyItem.setLocked( true );
				}
									
			}
			else if( perfKey.equals("key_custom_setting") )
			{
				resetOtherChecks( this.customItem.getName(), view );
				this.mode = 3;
				
				if( !this.customItem.isLocked() )
				{
					((CheckBoxPreferenceView)view).setTitleAndSummary(
							-1, R.string.mode_int_custom_intro );
					this.customItem.setLocked( true ); 
				}				
			}
			else if( perfKey.equals("key_current_custom_setting") )
			{
				// Opens the custom rule screen. this.mode is unchanged, but the steps below still
				// run and save it again.
				Intent intent = new Intent(context, FilterCommonSettingActivity.class);
				context.startActivity(intent);
			}
			
			// The custom rule link stays visible only while the custom mode row is locked.
			this.currentCustomItem.setVisible(this.customItem.isLocked() );
			 
			// The mode is saved right away on each click; this screen has no separate confirm
			// step.
			this.filterConfig.setFilterMode( this.mode );
			
			if( AppBootstrap.remoteProxy!=null )
				AppBootstrap.remoteProxy.notifyConfigChanged(false);
			
			showModeSummary( this.mode );
			
			ReportSettings.getInstance().accumulate(ReportKey.TOOL_INTERCEPT, 1);
			
			this.getAdapter().notifyDataSetChanged();
			
			
		}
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
	
	
	private void showModeSummary( int mode )
	{
		// An unknown mode leaves the title empty, so only the optional suffix goes into the
		// formatted text.
		String modeTitle = "";
		
		if( mode == 0 )
			modeTitle = getResources().getString(R.string.mode_int_standard);
		else if( mode == 1 )
			modeTitle = getResources().getString(R.string.mode_int_blacklist_only);
		else if( mode == 2 )
			modeTitle = getResources().getString(R.string.mode_int_whitelist_only);
		else if( mode == 3 )
			modeTitle = getResources().getString(R.string.mode_int_custom);
			
		
		// When stranger SMS filtering is on, a suffix is added to every mode's title.
		if( PimSecureProviderConfig.filterStrangerSms )
			modeTitle += getResources().getString(R.string.filter_on_sms_stranger);
		
		// The host activity must be FilterModeSettingActivity, or this cast throws
		// ClassCastException; a null info bar is skipped.
		InfoBarView infoBar = ((FilterModeSettingActivity)getActivity()).getInfoBar();
		
		if( infoBar!=null )
		{
			infoBar.setCommonText( String.format(
					getResources().getString(R.string.mode_int_current), modeTitle) );
		}
	}
}
