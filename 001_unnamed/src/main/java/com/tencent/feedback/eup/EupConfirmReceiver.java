/*
 * Holds back an upload engine until two broadcasts have arrived: the first battery change and the
 * first user-selection broadcast. Each is recorded only once, and later copies are ignored. Once
 * both are in, it unregisters itself and starts the engine. register() must come before
 * showDialog() so the user's answer is not missed.
 */
package com.tencent.feedback.eup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.feedback.common.service.UploadEngine;

public class EupConfirmReceiver extends BroadcastReceiver {
	
	/**
	 * Each pair of fields is set by the first broadcast of its kind and never reset.
	 */
	private boolean batteryReceived = false;
	private int batteryLevel = 0;
	
	private boolean userSelected = false;
	private boolean isSend = false;
	private String userContact = "";
	
	private Context ctx = null;
	private UploadEngine engine = null;
	/**
	 * 构造函数
	 * @param ctx 上下文
	 * @param due Engine封装
	 */
	public EupConfirmReceiver(Context ctx,UploadEngine due){
		
		this.ctx = ctx;
		engine = due;
	}
	
	/**
	 * Runs after every broadcast. Unregistering here stops further deliveries, so the engine
	 * starts at most once per registration.
	 */
	private void handler(){
		
		if(batteryReceived && userSelected){
			// unregister and start engine
			ctx.unregisterReceiver(this);
			
			// start() posts the engine to the looper of the thread running onReceive.
			engine.start();
		}
	}
	
	/**
	 * 获得手机电池信息
	 * @return 手机当前电池剩余量，取值范围为0到100
	 */
	public int getBatteryLevel(){
		return batteryLevel;
	}
	
	/**
	 * 获得用户意愿
	 * @return 用户是否点击“是”
	 */
	public boolean getIsSend(){
		return isSend;
	}
	
	/**
	 * 获得用户输入的联系方式
	 * @return 用户联系方式，为空字符串时表示用户未输入
	 */
	public String getUserContact(){
		return userContact;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED) && !batteryReceived){
			batteryReceived = true;
			
			int scale = intent.getIntExtra("scale", 100);
			// Integer math: level 37 on scale 50 gives 3700 / 50 = 74; a missing scale counts as
			// 100.
			batteryLevel = (100 * intent.getIntExtra("level", 0)) / scale;
		}else if(intent.getAction().equals(EupConstValue.USER_SELECT_BROADCAST) && !userSelected){
			userSelected = true;
			
			// A missing extra counts as a refusal.
			isSend = intent.getBooleanExtra(EupConstValue.USER_SELECT, false);
			userContact = intent.getStringExtra(EupConstValue.USER_CONTACT_INFO);
				
			// A missing contact becomes an empty string, so getUserContact never returns null.
			if(userContact == null){
				userContact = "";
			}
		}
		
		handler();
	}

	/**
	 * 注册接收器
	 */
	public void register(){
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		intentfilter.addAction(EupConstValue.USER_SELECT_BROADCAST);		
		// Battery change is a sticky broadcast, so the current level is normally delivered right
		// after registering.
		ctx.registerReceiver(this, intentfilter);
	}
	
	/**
	 * 请求显示对话框让用户选择
	 * @param pkg 软件包名
	 */
	public void showDialog(String pkg){
		Intent i = new Intent(ctx, ConfirmDialog.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra(EupConstValue.CONFIRM_LABEL, pkg);
		// The intent carries only the label, with no crash bundle.
		ctx.startActivity(i);
	}	
}
