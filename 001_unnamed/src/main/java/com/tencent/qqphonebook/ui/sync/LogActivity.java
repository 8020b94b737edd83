/*
 * Shows the sync log as a full-screen list built from SyncLogDatabase records, each turned into a
 * map of display strings for LogAdapter. onCreate loads the records, adds a clear button only when
 * there are entries, and switches between the list and the empty text. The item, long-click and
 * context-menu listeners are each given this activity, so they can reach its public fields.
 * onContextItemSelected records the chosen action in pendingAction and asks for confirmation in a
 * dialog whose confirm listener is LogClearConfirmListener.
 */
package com.tencent.qqphonebook.ui.sync;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FullScreenDialogBuilder;
import unnamed.DialogUtil;
import unnamed.LogAdapter;
import unnamed.LogClearClickListener;
import unnamed.LogClearConfirmListener;
import unnamed.LogContextMenuListener;
import unnamed.LogItemClickListener;
import unnamed.LogItemLongClickListener;
import unnamed.SyncLogDatabase;
import unnamed.SyncNotifier;

/**
 * 
 * 日志主界面
 *
 */
public class LogActivity extends BaseActivity {
    
    /**
     * Public, like pendingAction and selectedPosition, so outside classes given this activity can
     * reach them.
     */
    public ListView logList = null;
    /**
     * 0 for deleting one entry, 1 for clearing all; -1 until a context menu item is chosen.
     */
    public int pendingAction = -1;
    public int selectedPosition = -1;
    View emptyView = null;
    
    private AdapterView.OnItemLongClickListener itemLongClickListener = new LogItemLongClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new LogItemClickListener(this);
    private View.OnCreateContextMenuListener contextMenuListener = new LogContextMenuListener(this);
    
    /**
     * Static entry point that lets other classes open the private confirmation dialog.
     */
    public static void showDialog(LogActivity activity, String message) {
    	activity.showConfirmDialog(message);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
    			&& event.getRepeatCount() == 0) {
    	}
        return super.onKeyDown(keyCode, event);
    }
    
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so a pending sync failure notification is
		// dismissed once this screen is shown.
		SyncNotifier.cancelSyncFailNotification();
	}


	@Override
	protected void onStop() {
		super.onStop();
	}


	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
        
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	return super.onPrepareOptionsMenu(menu);
    }


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.log_main);
        builder.setTitleRes(R.string.sync_log_description);
        List<Map<String, Object>> itemList = loadLogItems();
    	// The clear button is offered only when there is at least one entry to clear, and it must
    	// be set before build().
    	if (itemList.size() > 0) {
    		builder.setTopButton(true, getText(R.string.log_clear_text), new LogClearClickListener(this));
    	}
        setContentView(builder.build());
        emptyView = findViewById(R.id.empty_view);

        // With entries, the empty text is hidden and the empty_view container is shown; with none,
        // the reverse happens, and logList is not set up here.
        if (itemList.size() > 0) {
	    	findViewById(R.id.log_empty_text).setVisibility(View.GONE);
	    	emptyView.setVisibility(View.VISIBLE);
	    	
	    	// The adapter gets a second, freshly loaded list rather than itemList.
	    	LogAdapter adapter = new LogAdapter(this, loadLogItems());
	        logList = (ListView) findViewById(R.id.log_list);
	        logList.setAdapter(adapter);
	        logList.setOnItemClickListener(itemClickListener);
	        logList.setOnItemLongClickListener(itemLongClickListener);
	        logList.setOnCreateContextMenuListener(contextMenuListener);
    	} else {
	    	findViewById(R.id.log_empty_text).setVisibility(View.VISIBLE);
	    	emptyView.setVisibility(View.GONE);
    	}
    }
    
    private List<Map<String, Object>> loadLogItems() {
    	List<Map<String, Object>> value = new ArrayList<Map<String, Object>>();
    	
    	List<SyncLogEntity> entityList = SyncLogDatabase.getInstance(this)
    			.getSyncLogs(null);
    	
    	// A null result is treated like an empty log.
    	if (entityList != null) {
    		// Walks the records backwards, so the list shows them in the reverse of the order
    		// getSyncLogs returns; null records are skipped.
    		for (int i = entityList.size() - 1; i > -1; i--) {
    			SyncLogEntity entity = entityList.get(i);
    			if (entity != null) {
    				Map<String, Object> item = new HashMap<String, Object>();
    				item.put("Item_Id", String.valueOf(entity.get_id()));
    				
    				// Data types 0 to 3 pick an icon key; any other type falls back to the contact
    				// icon.
    				switch (entity.getType()) {
    				case 0:
                        item.put("Item_Image", "contact");
                        break;
                    case 1:
                        item.put("Item_Image", "sms");
                        break;
                    case 2:
                        item.put("Item_Image", "calllog");
                        break;
                    case 3:
                        item.put("Item_Image", "bookmark");
                        break;
                    default:
                    	item.put("Item_Image", "contact");
                    	break;
    				}
    				
    				//时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss a");
                    String timeStr = sdf.format(new Date(entity.getStart()));
                    item.put("Item_Time", timeStr);
                    
                    //状态：0 失败，1 完成，2 取消
                    String stateStr = "";
                    // A succeed value other than 0, 1 or 2 leaves the state text empty.
                    if (entity.getSucceed() == 0) {
                        stateStr = getResources().getString(R.string.log_status_faild);
                    } else if (entity.getSucceed() == 1) {
                        stateStr = getResources().getString(R.string.log_status_finished);
                    } else if (entity.getSucceed() == 2) {
                    	stateStr = getResources().getString(R.string.log_status_canceled);
                    }
                    item.put("Item_State", stateStr);
                    
                    //流量
                    long traffic = (entity.getUpload() + entity.getDownload()) / 1024L;
                    // Upload and download are summed and integer-divided by 1024, so 1500 plus 600
                    // shows as 2KB.
                    item.put("Item_Traffic", Html.fromHtml(getString(R.string.log_traffic_text, String.valueOf(traffic) + "KB")));
                    
                    //添加、修改、删除
                    item.put("Item_Client_Operation", Html.fromHtml(getString(R.string.log_client_opts_text, entity.getClient_add_num(), entity.getClient_modify_num(), entity.getClient_delete_num())));
                    // The server counts reuse the client format string, filled with the server
                    // add, modify and delete numbers.
                    item.put("Item_Network_Operation", Html.fromHtml(getString(R.string.log_client_opts_text, entity.getServer_add_num(), entity.getServer_modify_num(), entity.getServer_delete_num())));
                    
                    //方式：0 备份，1 恢复，2 同步
                    if (entity.getOperationType() != 2) {
                    	if (entity.getOperationType() == 0) {
                    		if (entity.getType() == 1) {
                    			item.put("Item_Method", "备份短信记录");
                    		} else if(entity.getType() == 7) {
                    			item.put("Item_Method", "备份私密信息");
                    			//私密信息的日志不加入列表
                    			continue;
                    		} else {
                    			item.put("Item_Method", "备份联系人");
                    		}
                    	} else if (entity.getOperationType() == 1) {
                    		if (entity.getType() == 1) {
                    			item.put("Item_Method", "恢复短信记录");
                    		} else if(entity.getType() == 7) {
                    			item.put("Item_Method", "恢复私密信息");
                    			//私密信息的日志不加入列表
                    			continue;
                    		} else {
                    			item.put("Item_Method", "恢复联系人");
                    		}
                    	}
                    }
                    
                    // Reached by every non-null record except type 7 backup or restore entries,
                    // which continue above; sync entries (operation type 2) and other operation
                    // types carry no method text.
                    value.add(item);
    			}
    		}
    	}
    	return value;
    }
    
    
    private void showConfirmDialog(String message) {
        DialogUtil.showMessageDialog(
		        LogActivity.this,
		        getResources().getString(
		                R.string.dialog_title_notice),
		        message,
		        new LogClearConfirmListener(
		                LogActivity.this));
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	// Menu id 0 asks to delete one entry and id 1 to clear all; the choice is kept in
    	// pendingAction for whoever handles the confirmation.
    	StringBuilder sb = new StringBuilder();
        switch (item.getItemId()) {
        case 0: //删除单条日志
        	// Reads the adapter item at selectedPosition, so that must be a valid position when
        	// this menu item is chosen.
        	@SuppressWarnings("unused")
            Map<String, Object> itemToDelete = (Map<String, Object>) logList.getAdapter().getItem(selectedPosition);
        	sb.append("确定要删除该日志吗？");
        	pendingAction = 0;
            break;
        case 1: //清空日志
        	sb.append("确定要清空日志吗？");
        	pendingAction = 1;
            break;
        }
        showConfirmDialog(sb.toString());
        return super.onContextItemSelected(item);
    }
    
}
