/*
 * Shows the main blocking settings list: two section headers, the master blocking switch, links to
 * the mode and keyword screens, switches for the status bar icon and auto reply, the auto-reply
 * text, and a hold-off mode list that only exists when the blocking plugin reports status 0.
 * refresh rebuilds every row from SettingsFacade, and onItemClick handles taps. A tap either flips
 * a switch and saves it, opens an activity or dialog, or, for the hold-off row, remembers its
 * position and opens a list. That list's choice comes back through onValueChosen, which maps it to
 * a stored hold-off mode and sets the auto-reply rows' visibility. Every handled tap ends by
 * signalling the remote proxy when one exists, counting a report event and refreshing the adapter.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.FilterCommonSettingActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.FilterModeSettingActivity;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.KeyWordSettingActivity;

import unnamed.AppBootstrap;
import unnamed.AppConfig;
import unnamed.PimSecureProviderConfig;
import unnamed.BlacklistUtils;
import unnamed.BlockNotifier;
import unnamed.CustomAlertDialog;
import unnamed.DialogUtil;
import unnamed.FilterEditConfirmListener;
import unnamed.FilterEditNoopListener;
import unnamed.Logger;
import unnamed.ActionPopupMenuItem;
import unnamed.MultiViewTypeAdapter;
import unnamed.PreferenceValueCallback;
import unnamed.SettingsFacade;
import unnamed.SmsRecord;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import com.tencent.qqphonebook.R;

public class FilterSettingView extends BaseListView implements PreferenceValueCallback
{
	//标记过滤插件是否存在
	private boolean isSupported = false;
	
	//过滤模式设置
	private SmsRecord topCategoryItem;
	/**
	 * Kind 3 row that opens FilterModeSettingActivity; its body shows the current mode text from
	 * formatModeTitle.
	 */
	private SmsRecord modeItem;
	
	//敏感词设置
	private SmsRecord keywordItem;
	private SmsRecord bottomCategoryItem;
	
	//拦截开关
	private SmsRecord blockSwitchItem;
		
	//状态栏显示开关
	private SmsRecord showIconItem;
	
	//自动回复
	private SmsRecord autoReplyItem;
	/**
	 * Kind 4 row that shows the stored auto-reply text and opens an edit dialog; it is shown only
	 * while auto reply is on and visible.
	 */
	private SmsRecord replyContentItem;
	
	//挂起拦截方式
	private SmsRecord holdoffItem;
	
	//挂起拦截方式所在位置
	private int holdoffIndex;
	
	/**
	 * Created at the end of initView and used only to inflate the auto-reply edit layout.
	 */
	private LayoutInflater inflater2;
	
	//当前过滤模式
	private int mode = 0;
	
	//取得常用配置类
	private SettingsFacade filterConfig;
	
	public FilterSettingView(Context context)
	{
		super(context);
	}
	
	/**
	 * Gives code outside the class the view's SettingsFacade; it returns null until initView has
	 * run.
	 */
	public static SettingsFacade getConfig( FilterSettingView view )
	{
		return view.filterConfig;
	}
		
	@Override
	public void initView()
	{
		// Only status 0 counts as supported. The same flag decides below whether the hold-off row
		// is created at all, so holdoffItem stays null otherwise.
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
		
		//1.过滤模式设置
		{
			//1.分隔栏
			this.topCategoryItem = new SmsRecord();
			// Kind 5 section header with a null name; onItemClick skips rows whose name is null,
			// so taps on headers do nothing.
			this.topCategoryItem.setKind( (byte) 5 );
			this.topCategoryItem.setName( null );
			this.dataList.add(this.topCategoryItem);
			
			//拦截开关
			this.blockSwitchItem = new SmsRecord();
			this.blockSwitchItem.setKind( (byte) 2 );
			this.blockSwitchItem.setName( "block_switch_icon" );
			this.dataList.add(this.blockSwitchItem);
			
			//2.当前过滤模式
			this.modeItem = new SmsRecord();
			this.modeItem.setKind( (byte) 3 );
			this.modeItem.setName( "key_filter_mode_setting" );
			this.dataList.add(this.modeItem);
			
			//2.敏感词
			this.keywordItem = new SmsRecord();
			this.keywordItem.setKind( (byte) 3 );
			this.keywordItem.setName( "key_filter_key_setting" );
			this.dataList.add(this.keywordItem);
			
			//3.分隔栏
			this.bottomCategoryItem = new SmsRecord();
			this.bottomCategoryItem.setKind( (byte) 5 );
			this.bottomCategoryItem.setName( null );
			this.dataList.add(this.bottomCategoryItem);
				
			//状态栏开关
			this.showIconItem = new SmsRecord();
			this.showIconItem.setKind( (byte) 2 );
			this.showIconItem.setName( "show_block_icon" );
			this.dataList.add(this.showIconItem);
				
			//自动回复开关
			this.autoReplyItem = new SmsRecord();
			this.autoReplyItem.setKind( (byte) 2 );
			this.autoReplyItem.setName( "auto_reply_switch" );
			this.dataList.add(this.autoReplyItem);
			
			//自动回复内容
			this.replyContentItem = new SmsRecord();
			this.replyContentItem.setKind( (byte) 4 );
			this.replyContentItem.setName( "reply_content_preference" );
			this.dataList.add(this.replyContentItem);
		
			//挂起拦截方式
			if( this.isSupported )
			{
				// This row is always last in dataList when it exists; holdoffIndex records its
				// position when it is tapped.
				this.holdoffItem = new SmsRecord();
				this.holdoffItem.setKind( (byte) 3 );
				this.holdoffItem.setName( "holdoff_mode_preference" );
				this.dataList.add(this.holdoffItem);
			}
		}
		
		this.getListView().setPadding(0, 0, 0, 0);
		
		inflater2 = LayoutInflater.from(context);
	}

	
	@Override
	public void refresh()
	{
		super.refresh();

		this.refreshItems();

		// The adapter may not exist yet on an early refresh, so the null check avoids a
		// NullPointerException.
		if( this.getAdapter()!=null )
			this.getAdapter().notifyDataSetChanged();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	private void refreshItems()
	{
		//刷新每一项
		{	
			//当前的拦截模式
			this.mode = filterConfig.getFilterMode();
			
			//-------------第一块----------------
			this.topCategoryItem.setPhonenum( context.getString(R.string.mode_setting) );
			// Headers have no body text.
			this.topCategoryItem.setBody( null );
			this.topCategoryItem.setEnabled( true );

			this.modeItem.setPhonenum( context.getString(R.string.filter_mode) );
			// The mode text is rebuilt from the stored mode on each refresh, so a change made in
			// FilterModeSettingActivity shows up here when this view refreshes.
			this.modeItem.setBody( formatModeTitle(this.mode) );
			this.modeItem.setEnabled( true );
			
			this.keywordItem.setPhonenum( context.getString(R.string.filter_key) );
			this.keywordItem.setBody( context.getString(R.string.filter_key_intro) );
			this.keywordItem.setEnabled( true );
			
			//-------------- 第二块 -------------
			this.bottomCategoryItem.setPhonenum( context.getString(R.string.filter_setting) );
			this.bottomCategoryItem.setBody( null );
			this.bottomCategoryItem.setEnabled( true );
			
			//拦截开关
			boolean smsSwitch = filterConfig.isOpen();
			this.blockSwitchItem.setEnabled( true );
			this.blockSwitchItem.setBody( context.getString(R.string.filter_block_switch_intro) );
			this.blockSwitchItem.setPhonenum( context.getString( R.string.filter_block_switch_title  ) );
			// For switch rows the locked flag holds the on/off state; here it mirrors
			// filterConfig.isOpen().
			this.blockSwitchItem.setLocked( smsSwitch );
			
			//状态栏显示开关
			boolean isShowIcon = filterConfig.isShowBlockIcon();
			this.showIconItem.setEnabled( true );
			this.showIconItem.setPhonenum( context.getString(R.string.show_status_bar_icon) );
			this.showIconItem.setBody( context.getString( isShowIcon?
				R.string.show_status_bar_icon_on:R.string.show_status_bar_icon_off) );
			// The body and the locked flag both come from the same stored value, so the text and
			// the check state agree.
			this.showIconItem.setLocked( isShowIcon );

			
			//自动回复开关
			this.autoReplyItem.setEnabled( true );
			this.autoReplyItem.setPhonenum( context.getString(R.string.auto_reply) );
			
			
			//挂起拦截方式
			int holdOffMode = this.filterConfig.getHoldOffMode();			
			
			// Stored mode to list index: 0 to 0, 1 to 2, 2 to 1, 3 to 3. This is the reverse of
			// the mapping in onValueChosen, so index 1 is saved as 2 and read back as 1. Any other
			// stored value leaves the previous index.
			if( this.holdoffItem!=null )
			{
				 switch ( holdOffMode ) 
				 {
					 case 0:
						 this.holdoffItem.setIndex(0);
						 break;
					 case 1:
						 this.holdoffItem.setIndex(2);
						 break;
					 case 2:
						 this.holdoffItem.setIndex(1);
						 break;
					 case 3:
						 this.holdoffItem.setIndex(3);
						 break;
				 }
				
				this.holdoffItem.setPhonenum( context.getString(R.string.filter_holdoff_mode) );				
				this.holdoffItem.setEnabled( true );
				
				this.holdoffItem.setNumbers( context.getResources().getStringArray(R.array.ringers_ids) );
				this.holdoffItem.setLabels( context.getResources().getStringArray(R.array.ringer_labels) );
				
				// The body is read after the index and labels are set, because currentLabel()
				// depends on both.
				this.holdoffItem.setBody( this.holdoffItem.currentLabel() );
				
				// The plugin status is checked again on each refresh, so the row is hidden if the
				// status has changed since initView.
				int status = BlacklistUtils.getPluginStatus();
				if( status == -2 ) 
				{
					this.holdoffItem.setVisible(false);
				}
				else
				{
					if( status == 0 )
						this.holdoffItem.setVisible(true);
					else
						this.holdoffItem.setVisible(false);
				}
			}
			
			//自动回复
			if( AppConfig.autoReplySupported && filterConfig.isAutoReplyEnabled() )
			{
				this.autoReplyItem.setLocked(true);
				this.replyContentItem.setVisible(true);
				this.autoReplyItem.setBody( context.getString(R.string.auto_reply_switch_on) );
			}
			else
			{
				this.autoReplyItem.setLocked( false );
				this.autoReplyItem.setBody( context.getString(R.string.auto_reply_switch_off) );
				this.replyContentItem.setVisible(false);
			}
			
			// Auto reply is only offered when the hold-off mode is 0.
			this.autoReplyItem.setVisible( this.filterConfig.getHoldOffMode()==0 );
			// This overrides the setVisible calls in the branches above: the reply text shows only
			// when the switch is on and the switch row itself is visible.
			this.replyContentItem.setVisible( autoReplyItem.isLocked() && autoReplyItem.isVisible() );
			
			String replyContentStr = filterConfig.getAutoReplyContent();
			// The row is marked disabled at the data level; taps are still filtered by the view's
			// own isEnabled() in onItemClick.
			this.replyContentItem.setEnabled( false );
			this.replyContentItem.setPhonenum( context.getString(R.string.filter_common_auto_reply_content_msg) );
			this.replyContentItem.setBody( (replyContentStr) );
		}
	}

	//响应底部的Action按钮
	@Override
	public boolean onActionItemClick(ActionPopupMenuItem item)
	{
		return true;
	}

	@Override
	public BaseAdapter createAdapter()
	{
		return new MultiViewTypeAdapter( context, dataList, this, this.isSupported );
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
		menu.clear();
		
		return false;
	}

	
	@Override
	public boolean onValueChosen( ListPreferenceView prefView, Object newValue )
	{
		// Only the hold-off list uses this callback, and that row exists only when the plugin is
		// supported.
		if( this.holdoffItem != null )
		{
			int index = (Integer) newValue;
			
			((SmsRecord)this.dataList.get(this.holdoffIndex)).setIndex(index);
			((SmsRecord)this.dataList.get(this.holdoffIndex)).setBody(
					((SmsRecord)this.dataList.get(this.holdoffIndex)).currentLabel() );
			
			// The stored mode is read before any write so the change check below compares old and
			// new.
			int oldMode = this.filterConfig.getHoldOffMode();
			int newMode;
			
			//1.检测开关状态
			
			boolean isAutoReplyEnable = true;
			
			// isAutoReplyEnable only becomes false in a branch where the stored mode actually
			// changes to 1, 2 or 3; otherwise it stays true.
			if( index == 0 && oldMode!=0 )
			{
				filterConfig.setHoldOffMode( 0 );
				isAutoReplyEnable = true;
			}
			else if( index == 1 && oldMode!=2 )
			{
				filterConfig.setHoldOffMode( 2 );
				isAutoReplyEnable = false;
			}
			else if( index == 2 && oldMode!=1 )
			{
				filterConfig.setHoldOffMode( 1 );
				isAutoReplyEnable = false;
			}
			else if( index == 3 && oldMode!=3 )
			{
				filterConfig.setHoldOffMode( 3 );
				isAutoReplyEnable = false;
			}
			
			// Same index-to-mode mapping as above, written again for indexes 0 to 3 whether or not
			// the mode changed.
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
				// true is sent only when the stored hold-off mode changed; otherwise false is
				// sent.
				if( oldMode!=newMode )
					AppBootstrap.remoteProxy.notifyConfigChanged(true);
				else
					AppBootstrap.remoteProxy.notifyConfigChanged(false);
			}
			
			// Updates the auto-reply rows right away, without waiting for the next refresh.
			this.autoReplyItem.setVisible(isAutoReplyEnable);
			
			this.replyContentItem.setVisible( isAutoReplyEnable && 
					this.autoReplyItem.isLocked());

			this.getAdapter().notifyDataSetChanged();
		}
		
		return false;
	}

	
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		String perfKey = ((SmsRecord)this.dataList.get(position)).getName();
		
		// Header rows have a null name and are skipped here, as are rows whose view is disabled.
		if( perfKey!=null && ((PreferenceView)view).isEnabled() )
		{
			if( perfKey.equals("key_current_custom_setting") )
			{
				Intent intent = new Intent(context, FilterCommonSettingActivity.class);
				context.startActivity(intent);
			}
			else if( perfKey.equals("block_switch_icon") )
			{
				((SmsRecord)this.dataList.get(position)).setLocked( !((SmsRecord)this.dataList.get(position)).isLocked() );
				// The flag is flipped first, then read back, so smsSwitch is the new state.
				// Example: off before the tap gives true.
				boolean smsSwitch = ((SmsRecord)this.dataList.get(position)).isLocked();
				// Saves the new master switch state through setAllEnabled.
				this.filterConfig.setAllEnabled(smsSwitch);
				
				if( AppBootstrap.remoteProxy!=null )
					AppBootstrap.remoteProxy.notifyConfigChanged(false);
			}
			else if( perfKey.equals("show_block_icon") )
			{
				((SmsRecord)this.dataList.get(position)).setLocked( !((SmsRecord)this.dataList.get(position)).isLocked() );
				boolean showIcon = ((SmsRecord)this.dataList.get(position)).isLocked();
				((SmsRecord)this.dataList.get(position)).setBody( context.getString(showIcon?
						R.string.show_status_bar_icon_on:R.string.show_status_bar_icon_off) );
				
				Logger.d("", "SysSettingView setShowNotificationBarIcon " + showIcon);
				
				filterConfig.setShowBlockIcon( showIcon );
				// Shows or hides the status bar icon right away, as well as saving the setting.
				BlockNotifier.getInstance().updateBlockIcon( showIcon, false );
				
				((CheckBoxPreferenceView)view).setTitleAndSummary(
						-1, showIcon?R.string.show_status_bar_icon_on:R.string.show_status_bar_icon_off );
			}
			else if( perfKey.equals("auto_reply_switch") )
			{
				// Without auto-reply support the switch is not flipped; only a message dialog is
				// shown.
				if( AppConfig.autoReplySupported )
				{
					((SmsRecord)this.dataList.get(position)).setLocked( !((SmsRecord)this.dataList.get(position)).isLocked() );
					boolean isLocked = ((SmsRecord)this.dataList.get(position)).isLocked();
					
					if( isLocked ) 
					{
						this.replyContentItem.setVisible( isLocked );
						((SmsRecord)this.dataList.get(position)).setBody( context.getString(R.string.auto_reply_switch_on) );
						((CheckBoxPreferenceView)view).setTitleAndSummary( -1, R.string.auto_reply_switch_on );	
					}
					else
					{
						this.replyContentItem.setVisible( isLocked );
						((SmsRecord)this.dataList.get(position)).setBody( context.getString(R.string.auto_reply_switch_off) );
						((CheckBoxPreferenceView)view).setTitleAndSummary( -1, R.string.auto_reply_switch_off );
					}
				
					// The new auto-reply state is saved through setShowAboutDialog.
					this.filterConfig.setShowAboutDialog( isLocked );
				}
				else
				{
					DialogUtil.showMessageDialog( 
							context, R.string.tips, R.string.discover_plugin_alter, 
							R.string.ok, null, false );
				}
				
			}
			else if( perfKey.equals("reply_content_preference") )
			{
				// A fresh layout is inflated on each tap, so the EditText always starts with the
				// stored reply text.
				View v = inflater2.inflate( R.layout.filter_view,  null);
				
				
				final EditText et = (EditText) v.findViewById( R.id.edit);
				et.setText( filterConfig.getAutoReplyContent() );
				
				// Copied into a final local so it can be passed to the dialog's confirm listener.
				final int editPosition = position;
				
				final CustomAlertDialog alertDialog = new CustomAlertDialog( context );
				
				alertDialog.setMessageGravity(R.drawable.layout_bg);
				alertDialog.setTitle(R.string.filter_common_auto_reply_content);
				alertDialog.setCustomView( v );
				// The confirm listener receives this view, the EditText, the row position and the
				// clicked view; the cancel listener receives only this view.
				alertDialog.setPositiveButton( R.string.ok,  new FilterEditConfirmListener(this, et, editPosition, view));
				alertDialog.setNegativeButton( R.string.cancel, new FilterEditNoopListener(this)  );				
				alertDialog.show();
			
			}
			else if( perfKey.equals("holdoff_mode_preference") )
			{
				// The position is saved so onValueChosen can update the right row after the list
				// dialog returns.
				this.holdoffIndex = position;
				((ListPreferenceView)view).showListDialog();
			}
			else if( perfKey.equals("key_filter_mode_setting") )
			{
				Intent intent = new Intent(context, FilterModeSettingActivity.class);
				context.startActivity(intent);
			}
			else if( perfKey.equals("key_filter_key_setting") )
			{
				Intent intent = new Intent(context, KeyWordSettingActivity.class);
				context.startActivity(intent);
			}
			
			// This runs after every handled tap, including ones that only open a screen or a
			// dialog, and always sends false.
			if( AppBootstrap.remoteProxy!=null )
				AppBootstrap.remoteProxy.notifyConfigChanged(false);
			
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
	
	
	/**
	 * Builds the same text as FilterModeSettingView.showModeSummary but returns it instead of
	 * writing it to an info bar. An unknown mode gives an empty title apart from the optional
	 * stranger-SMS suffix.
	 */
	private String formatModeTitle( int mode )
	{
		String modeTitle = "";
		
		if( mode == 0 )
			modeTitle = getResources().getString(R.string.mode_int_standard);
		else if( mode == 1 )
			modeTitle = getResources().getString(R.string.mode_int_blacklist_only);
		else if( mode == 2 )
			modeTitle = getResources().getString(R.string.mode_int_whitelist_only);
		else if( mode == 3 )
			modeTitle = getResources().getString(R.string.mode_int_custom);
		
		
		if( PimSecureProviderConfig.filterStrangerSms )
			modeTitle += getResources().getString(R.string.filter_on_sms_stranger);
		
		return String.format(
				getResources().getString(R.string.mode_int_current), modeTitle);
	}
	

}
