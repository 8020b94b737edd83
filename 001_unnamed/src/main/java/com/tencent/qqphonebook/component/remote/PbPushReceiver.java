/*
 * Handles push broadcasts for a tick, a received SMS and a received MMS, and each one first
 * initialises the main app. The SMS path schedules a message sync, posts a valid message to the
 * conversation event topic and then runs PbPushInitTask on the core executor. The MMS path runs
 * only that task.
 */
package com.tencent.qqphonebook.component.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.msg.MPdus;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBootstrap;
import unnamed.AppDataObserver;
import unnamed.AppRuntime;
import unnamed.EventCenter;
import unnamed.Logger;
import unnamed.MessageServiceProvider;
import unnamed.PbPushInitTask;
import unnamed.ServiceLocator;

public class PbPushReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null){
			String action = intent.getAction();
			Logger.debug("push", "PbPushReceiver|action=", action);
			if ("com.tencent.qqphonebook.action_push_tick".equals(action)) {
				AppBootstrap.initMainApp(true, true);
			}
			else if("com.tencent.qqphonebook.action_recieve_sms".equals(action)){
				AppBootstrap.initMainApp(true, true);
				handleSmsReceived(context, intent);
			}
			else if("com.tencent.qqphonebook.action_recieve_mms".equals(action)){
				AppBootstrap.initMainApp(true, true);
				handleMmsReceived(context,intent);
			}
		}
	}
	
	private void handleSmsReceived(Context context, Intent intent){
		Logger.debug("push", "onMsgReceive");
		AppDataObserver observer = AppBootstrap.getDataObserver();
		if(observer != null){
			// The sync is scheduled first, even when the extra later turns out invalid.
			observer.scheduleMsgSync();
		}
		Parcelable extra_pdu = intent.getParcelableExtra("extra_pdu");
		// Only an MPdus extra is accepted; anything else, including null, is reported as a warning
		// with its class and text.
		if(extra_pdu != null && extra_pdu instanceof MPdus){
			MPdus pdu = (MPdus)extra_pdu;
			// chatType 1024, also the default when the extra is missing, skips both the event and
			// the init task.
			int chatType = intent.getIntExtra("extra_chatType", 1024);
			
			if(pdu != null && chatType != 1024) {
				List<MPdus> pdus = new ArrayList<MPdus>();
				pdus.add(pdu);
				// The single message is wrapped in a list and posted with event code 105 and the
				// chat type to the msg_conv_evt_topic_caller topic.
				EventCenter evtCenter = (EventCenter) ServiceLocator.locate(
						"EventCenter");
				evtCenter.post("msg_conv_evt_topic_caller", 105, 
						chatType, 0, pdus);
				// As for a new MMS: fresh unread counts, then the new-message notification.
				AppRuntime.getCoreConfig().execute(new PbPushInitTask(this, context));
			}
		}
		else{
			String report = "";
			if(extra_pdu != null){
				report = "PbPushReceiver接收到非法参数：\n" + extra_pdu.getClass().getSimpleName() + "\n" + extra_pdu.toString();
			}
			else{
				report = "PbPushReceiver接收到非法参数：\n" + "收到信息内容为null";
			}
			MessageServiceProvider.getInstance().report("警告", report);
		}
	}
	
	private void handleMmsReceived(Context context, Intent intent){
		Logger.debug("push", "onMmsReceive");
		AppRuntime.getCoreConfig().execute(new PbPushInitTask(this, context));
	}
}
