/*
 * Lists locked messages and returns the chosen message's text to the caller. onCreate builds the
 * layout, shows the content view with the list hidden, and wires a MessageListAdapter and a
 * ConversationDataLoadHelper that reports to LockMsgHandler. It lowers the shared MatchStrategy
 * page size to 8 before it registers listeners and refreshes. The static accessors give the
 * handler the views, the adapter and the controller. A click returns RESULT_OK with the body,
 * records a report event and finishes. When Jump2NewMsg was set, it also opens an SMS composer
 * with that body.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseListActivity;

import java.util.Date;

import unnamed.ReportKey;
import unnamed.MatchStrategy;
import unnamed.ReportSettings;
import unnamed.LeakWatcher;
import unnamed.MessageListAdapter;
import unnamed.LockMsgHandler;
import unnamed.FullScreenDialogBuilder;
import unnamed.MsgUtil;
import unnamed.MessageItem;
import unnamed.ConversationDataLoadHelper;

public class LockMsgAcitivity extends BaseListActivity {
    private View emptyView;
    private ListView listView;
    private View contentView;
    private ConversationDataLoadHelper controller;
    private Handler handler = new LockMsgHandler(this);
    private MessageListAdapter adapter;
    private TextView emptyText;
    /**
     * The page size read before onCreate sets 8; onPause writes it back.
     */
    private int previousMode;
    /**
     * Taken from the Jump2NewMsg extra and checked after an item is clicked.
     */
    boolean jumpToNewMsg;

    public static ConversationDataLoadHelper getController(LockMsgAcitivity acitivity) {
        return acitivity.controller;
    }

    public static View getEmptyView(LockMsgAcitivity acitivity) {
        return acitivity.emptyView;
    }

    public static TextView getEmptyText(LockMsgAcitivity acitivity) {
        return acitivity.emptyText;
    }

    public static ListView getMessageListView(LockMsgAcitivity acitivity) {
        return acitivity.listView;
    }

    public static View getContentView(LockMsgAcitivity acitivity) {
        return acitivity.contentView;
    }

    public static MessageListAdapter getAdapter(LockMsgAcitivity acitivity) {
        return acitivity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jumpToNewMsg = getIntent().getBooleanExtra("Jump2NewMsg", false);

        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(2130903164).setTitleRes(
            2131166453);

        this.setContentView(builder.build());

        emptyView = this.findViewById(R.id.empty_view);
        emptyText = (TextView)this.findViewById(android.R.id.empty);
        listView = this.getListView();
        contentView = this.findViewById(R.id.main_content);
        // The list starts hidden, and the main content view starts shown.
        listView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        adapter = new MessageListAdapter(this);
        listView.setAdapter(adapter);
        controller = new ConversationDataLoadHelper(handler, MatchStrategy
                .getInstance());
        controller.bindListView(listView, null, false);
        
        // 临时缩小分页大小，onPause 时恢复
        previousMode = MatchStrategy.getInstance().getPageSize();
        MatchStrategy.getInstance().setPageSize(8);
        
        // Listeners and the first refresh start only after the page size is set, so the first load
        // uses 8.
        controller.registerListeners();
        controller.refresh();
        LeakWatcher.watch(this);
    }

    @Override
    protected void onPause() {
        // 恢复之前的分页读取
        MatchStrategy.getInstance().setPageSize(previousMode);
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
        // Releases the controller created in onCreate.
        controller.release();
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);                
        Intent intent = new Intent();
        // Stays empty when no message exists at the clicked position.
        String body = "";
        MessageItem msgItem = adapter.getMessageAt(position);
        if (msgItem != null) {
        	body = msgItem.getBody();
        }
        intent.putExtra("body", body);
        intent.putExtra("is_lock_msg", true);
        setResult(RESULT_OK, intent);
        ReportSettings.getInstance().recordEvent(10340, ReportKey.Send_Favorite_Msg, 1, (new Date()).getTime(), false);
        // The composer is opened after finish is called; the activity still serves as the context
        // until it is destroyed.
        finish();
        
        if (jumpToNewMsg) {
        	// A null recipient, so the composer opens with only the body filled in.
        	MsgUtil.sendSmsTo(LockMsgAcitivity.this, null, body);
        }
    }
    
}
