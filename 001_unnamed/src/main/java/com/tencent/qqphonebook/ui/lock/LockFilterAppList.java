/*
 * Lets the user choose which installed apps the app lock protects. onCreate builds a full-screen
 * dialog layout with confirm and cancel buttons, attaches a selectable adapter and starts a
 * background load task. The load and save tasks reach appList through the static accessors. Each
 * PluginInfo's enabled flag holds its checked state. applyLockedFlags sets it from the stored
 * protected-package set, and saveLockedApps writes back the names of enabled entries. On pause
 * AppLockManager reloads its lock settings.
 */
package com.tencent.qqphonebook.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AppLockManager;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.InstalledAppLister;
import unnamed.LockFilterAppLoadTask;
import unnamed.LockFilterAppSaveTask;
import unnamed.LockPrefs;
import unnamed.PluginInfo;
import unnamed.SelectableContactAdapter;

/**
 * App加锁过滤
 */
public class LockFilterAppList extends BaseListActivity implements View.OnClickListener {

	/**
	 * Holds PluginInfo entries; setAppList swaps in a whole new list.
	 */
	private List appList = new ArrayList();
	private InstalledAppLister appManager;
	private SelectableContactAdapter appAdapter;
	private ListView listView;

	// accessors used by the load and save task classes
	public static List getAppList( LockFilterAppList list ) {
		return list.appList;
	}

	/**
	 * Returns the list passed in, not the previous one.
	 */
	public static List setAppList( LockFilterAppList list, List appList ) {
		list.appList = appList;
		return appList;
	}

	public static InstalledAppLister getAppManager( LockFilterAppList list ) {
		return list.appManager;
	}

	public static void applyLockedFlagsFor( LockFilterAppList list, List appList ) {
		list.applyLockedFlags( appList );
	}

	public static SelectableContactAdapter getAppAdapter( LockFilterAppList list ) {
		return list.appAdapter;
	}

	public static void saveLockedAppsFor( LockFilterAppList list, List appList ) {
		list.saveLockedApps( appList );
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder( this );
		builder.setContentLayout( 2130903043 );
		builder.setMessage( "请选择你要锁定的应用" );
		builder.setBottomButton( true, getText( 2131166245 ), this );
		builder.setNeutralButton( true, getText( 2131166259 ), this );
		setContentView( builder.build() );
		listView = getListView();

		appAdapter = new SelectableContactAdapter( this, null );
		listView.setAdapter( appAdapter );
		appManager = new InstalledAppLister( this );
		new LockFilterAppLoadTask( this ).execute( this, (Object[]) new Intent[0] );
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onListItemClick( ListView l, View v, int pos, long id ) {
		CheckBox checkBox = (CheckBox) v.findViewById( R.id.local_object );
		// Rows without the checkbox are skipped instead of failing.
		if ( checkBox != null ) {
			checkBox.toggle();
		}
		onSelectionChanged();
		super.onListItemClick( l, v, pos, id );
	}

	@Override
	protected void onPause() {
		DialogUtil.dismissDialog();
		super.onPause();
		// Runs after the activity pauses, including after a save, so the manager picks up the
		// stored package set.
		AppLockManager.loadLockSettings();
	}

	private void onSelectionChanged() {}

	@Override
	public void onClick( View v ) {
		switch ( v.getId() ) {
		case R.id.cancel_button:
			finish();
			break;

		case R.id.confirm_button:
			// Confirm saves through the task; cancel finishes without writing anything.
			new LockFilterAppSaveTask( this ).execute( this, (Object[]) new Intent[0] );
			break;
		default:
			break;
		}
	}

	private void applyLockedFlags( List appList ) {
		// Every entry gets an explicit flag, overriding prior state: names in the stored set
		// become enabled and all others disabled.
		Set lockedPackages = LockPrefs.getProtectedPackages();
		Iterator iter = appList.iterator();
		for ( ; iter.hasNext(); ) {
			PluginInfo pi = (PluginInfo) iter.next();
			if ( lockedPackages.contains( pi.getName() ) ) {
				pi.setEnabled( true );
			} else {
				pi.setEnabled( false );
			}
		}
	}

	private void saveLockedApps( List appList ) {
		// A fresh set means unchecked packages drop out of the stored set; an empty list stores an
		// empty set.
		Set lockedPackages = new HashSet();
		Iterator iter = appList.iterator();
		for ( ; iter.hasNext(); ) {
			PluginInfo pi = (PluginInfo) iter.next();
			if ( pi.isEnabled() ) {
				lockedPackages.add( pi.getName() );
			}
		}
		LockPrefs.setProtectedPackages( lockedPackages );
	}

}
