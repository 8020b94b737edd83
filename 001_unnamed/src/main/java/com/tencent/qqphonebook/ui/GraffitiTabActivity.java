/*
 * Hosts a "write" tab running GraffitiActivity and a "draw" tab running GraffitiDrawActivity,
 * under a dialog-style title bar with two buttons. Each tab's intent carries the thread id and the
 * header layout's height as "head", which GraffitiDrawActivity subtracts from its drawing area.
 * The static selectTab lets the button listeners switch tabs, and writeTabActive records which tab
 * is current.
 */
package com.tencent.qqphonebook.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TabHost;

import unnamed.ActivityTracker;
import unnamed.DialogBuilder;
import unnamed.FirstButtonListener;
import unnamed.SecondButtonListener;
import unnamed.ThreadId;

public class GraffitiTabActivity extends TabActivity
{

    public GraffitiTabActivity()
    {
        writeTag = "write";
        drawTag = "draw";
        writeTabActive = true;
        threadId = null;
    }

    public static void selectTab(GraffitiTabActivity graffititabactivity, boolean flag)
    {
        graffititabactivity.switchTab(flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Feature 1 is FEATURE_NO_TITLE; it must be requested before any content is set.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        DialogBuilder dialogbuilder = new DialogBuilder(this);
        dialogbuilder.setLayout(2130903075);
        dialogbuilder.setTitleStyle(3);
        FirstButtonListener firstbuttonlistener = new FirstButtonListener(this);
        dialogbuilder.setFirstButton(getText(2131166152), firstbuttonlistener);
        SecondButtonListener secondbuttonlistener = new SecondButtonListener(this);
        dialogbuilder.setSecondButton(getText(2131166153), secondbuttonlistener);
        setContentView(dialogbuilder.build());
        LinearLayout linearlayout = (LinearLayout)findViewById(2131690489);
        threadId = (ThreadId)getIntent().getParcelableExtra("thread_id");
        tabHost = getTabHost();
        Intent intent = new Intent(this, GraffitiActivity.class);
        intent.putExtra("thread_id", threadId);
        // The header height is read from the layout params before layout, so it is the declared
        // height rather than a measured one.
        int i = linearlayout.getLayoutParams().height;
        intent.putExtra("head", i);
        TabHost.TabSpec tabspec = tabHost.newTabSpec("write").setIndicator("write").setContent(intent);
        tabHost.addTab(tabspec);
        Intent intent2 = new Intent(this, GraffitiDrawActivity.class);
        intent2.putExtra("thread_id", threadId);
        int j = linearlayout.getLayoutParams().height;
        intent2.putExtra("head", j);
        TabHost.TabSpec tabspec1 = tabHost.newTabSpec("draw").setIndicator("draw").setContent(intent2);
        tabHost.addTab(tabspec1);
        // Opens on the write tab.
        switchTab(true);
        ActivityTracker.register(this);
    }

    /**
     * True selects the write tab and false the draw tab, with writeTabActive kept in step.
     */
    private void switchTab(boolean flag)
    {
        if(flag)
        {
            tabHost.setCurrentTabByTag("write");
            writeTabActive = true;
            return;
        } else
        {
            tabHost.setCurrentTabByTag("draw");
            writeTabActive = false;
            return;
        }
    }

    @Override
    protected void onDestroy()
    {
        Log.d("test", "prarent onDestroy");
        super.onDestroy();
    }

    TabHost tabHost;
    final String writeTag;
    final String drawTag;
    public boolean writeTabActive;
    private ThreadId threadId;
}
