/*
 * Builds a configuration screen of tappable text rows that show and toggle debug settings, switch
 * servers, and print diagnostic data. onCreate binds each row to a label built from the current
 * config or service state. onClick dispatches on the view id, flips the matching flag, then
 * rebuilds that row's label so the text tracks the stored value. Lookups for followers, weather
 * and connection state read their result as soon as the service call returns, then either toast a
 * failure or format the data into a message dialog. The message, group and city rows open input
 * dialogs whose callbacks receive this activity.
 */
package com.tencent.qqphonebook.ui;

import QXIN.CityInfo;
import QXIN.IdInfo;
import QXIN.UserItem;
import QXIN.WeatherCityInfo;
import QXIN.WeatherDayInfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivityHandler;
import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.ConfigStore;
import unnamed.DataStore;
import unnamed.DeviceInfo;
import unnamed.DialerUtils;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.GrayLongClickListener;
import unnamed.GrayModeTask;
import unnamed.GroupInfo;
import unnamed.GroupQueryCallback;
import unnamed.IdFormatter;
import unnamed.LogSwitchLongClickListener;
import unnamed.Logger;
import unnamed.LogoutTask;
import unnamed.Message;
import unnamed.MessageService;
import unnamed.ModeManager;
import unnamed.MsgQueryCallback;
import unnamed.PanelHelper;
import unnamed.QXinManager;
import unnamed.SdCardUtils;
import unnamed.ServerUtils;
import unnamed.ServiceLocator;
import unnamed.SmsMessage;
import unnamed.SocketStatus;
import unnamed.ToastUtils;
import unnamed.AccountInfo;
import unnamed.WeatherQueryCallback;

/**
 * Implements OnClickListener itself so one onClick switch serves every row registered with
 * setOnClickListener(this); rows never registered, such as upd, sms and ads, only display text.
 */
public class SecretSettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView protocolMonitorView;
	private TextView qxinSvrMonitorView;
	private TextView weatherView;
	private TextView cityWeatherView;
	private TextView followCountView;
	private TextView connStatusView;
	private TextView uuidView;
	private TextView gzServerView;
	private TextView qxinServerView;
	private TextView grayView;
	private TextView bundleModeView;
	private TextView dualSendView;
	private TextView updView;
	private TextView smsView;
	private TextView adsView;
	private TextView copyInfoView;
	private TextView msgQueryView;
	private TextView groupQueryView;
	private TextView logToggleView;
	private TextView sdCardView;
	private TextView trafficLogView;
	
	private ProgressDialog progressDialog;
	
	private final int typeFirst = 3;
	private final int typeSecond = 4;
	
	private final Handler handler = new ActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogBuilder dialogBuilder = new DialogBuilder(this);
		dialogBuilder.a(R.layout.dialog_configs);
		dialogBuilder.a("配置信息");
		// The view returned by DialogBuilder becomes the whole content, and every findViewById
		// below expects its id inside it; a missing id gives null and a NullPointerException on
		// the next call.
		setContentView(dialogBuilder.a());

		uuidView = (TextView) findViewById(R.id.uuid);
		uuidView.setOnClickListener(this);
		uuidView.setVisibility(View.VISIBLE);
		uuidView.setText(buildUuidLabel());

		qxinServerView = (TextView) findViewById(R.id.qxinserver);
		qxinServerView.setOnClickListener(this);
		qxinServerView.setVisibility(View.VISIBLE);
		qxinServerView.setText(buildQxinServerLabel());
		
		connStatusView = (TextView) findViewById(R.id.connstatus);
		connStatusView.setOnClickListener(this);
		connStatusView.setVisibility(View.VISIBLE);
		
		protocolMonitorView = (TextView) findViewById(R.id.protocolmonitor);
		protocolMonitorView.setOnClickListener(this);
		protocolMonitorView.setVisibility(View.VISIBLE);
		protocolMonitorView.setText(buildProtocolLabel());
		
		
		qxinSvrMonitorView = (TextView) findViewById(R.id.qxinsvrmonitor);
		qxinSvrMonitorView.setOnClickListener(this);
		qxinSvrMonitorView.setVisibility(View.VISIBLE);
		qxinSvrMonitorView.setText(buildQxinSvrLabel());
		
		gzServerView = (TextView) findViewById(R.id.gzserver);
		gzServerView.setOnClickListener(this);
		gzServerView.setVisibility(View.VISIBLE);
		gzServerView.setText(buildGzServerLabel());

		followCountView = (TextView) findViewById(R.id.getFollowCount);
		followCountView.setOnClickListener(this);
		
		weatherView = (TextView) findViewById(R.id.getWeather);
		weatherView.setOnClickListener(this);

		cityWeatherView = (TextView) findViewById(R.id.getCityWeather);
		cityWeatherView.setOnClickListener(this);
		

		followCountView.setVisibility(View.VISIBLE);
		followCountView.setText("查看网络关注人数据");
		
		weatherView.setVisibility(View.VISIBLE);
		weatherView.setText("查看网络常用天气数据");
		
		cityWeatherView.setVisibility(View.VISIBLE);
		cityWeatherView.setText("查询城市网络天气数据");

		updView = (TextView) findViewById(R.id.upd);
		updView.setVisibility(View.VISIBLE);
		updView.setText(buildTimedLabel("upd", PanelHelper.o(), PanelHelper.l()));
		
		smsView = (TextView) findViewById(R.id.sms);
		smsView.setVisibility(View.VISIBLE);
		smsView.setText(buildTimedLabel("sms", PanelHelper.q(), PanelHelper.n()));
		
		adsView = (TextView) findViewById(R.id.ads);
		adsView.setVisibility(View.VISIBLE);
		adsView.setText(buildTimedLabel("ads", PanelHelper.p(), PanelHelper.m()));
		
		copyInfoView = (TextView) findViewById(R.id.copyinfo);
		copyInfoView.setOnClickListener(this);
		copyInfoView.setVisibility(View.VISIBLE);
		copyInfoView.setText("拷贝手机信息到剪切板");
		
		msgQueryView = (TextView) findViewById(R.id.msgquery);
		msgQueryView.setOnClickListener(this);
		
		groupQueryView = (TextView) findViewById(R.id.groupquery);
		groupQueryView.setOnClickListener(this);
		
		logToggleView = (TextView) findViewById(R.id.logswitch);
		logToggleView.setOnClickListener(this);
		logToggleView.setVisibility(View.VISIBLE);
		logToggleView.setText(buildLogSwitchLabel());
		logToggleView.setOnLongClickListener(new LogSwitchLongClickListener(this));
		
		sdCardView = (TextView) findViewById(R.id.sdcard);
		sdCardView.setOnClickListener(this);
		sdCardView.setVisibility(View.VISIBLE);
		sdCardView.setText(buildSdCardLabel());
		
		trafficLogView = (TextView) findViewById(R.id.trafficLog);
		trafficLogView.setOnClickListener(this);
		// The traffic-log row is bound but hidden, and its id has no case in onClick.
		trafficLogView.setVisibility(View.GONE);
		trafficLogView.setText("流量日志开关");
	
		// Gray setup runs after the other views are bound, followed by the bundle and dual-send views.
		initGrayView();
		initBundleModeView();
		initDualSendView();
	}

	private String buildUuidLabel() {
		return "uuid:" + MessageService.z().j() + "|id:" + MessageService.z().i();
	}
	
	/**
	 * java.sql.Date.toString prints only yyyy-mm-dd, so the time of day is dropped; span is cut to
	 * whole hours by integer division, e.g. 5400 gives next:1 and 3599 gives next:0.
	 */
	private String buildTimedLabel(String tag, long time, long span) {
		//span是秒数
		return tag + "(" + new java.sql.Date(time).toString() + " next:" + span / 3600 + " hours)";
	}
	
	private void initBundleModeView() {
		bundleModeView = (TextView) findViewById(R.id.switchBundleMode);
		bundleModeView.setOnClickListener(this);
		bundleModeView.setVisibility(View.VISIBLE);
		bundleModeView.setText(buildBundleModeLabel());
	}
	
	private void initDualSendView() {
		dualSendView = (TextView) findViewById(R.id.switchDualSend);
		dualSendView.setOnClickListener(this);
		dualSendView.setVisibility(View.VISIBLE);
		dualSendView.setText(buildDualSendLabel());
	}
	
	private String buildLogSwitchLabel() {
		// The flag is read on every call, so the label stays current only if it is rebuilt after
		// each change, as the logswitch case does.
		boolean on = ConfigStore.h();
		return "日志切换(当前：" + (on ? "开" : "关") + ")(修改配置后长按生效)";
	}
	
	private String buildGzServerLabel() {
		boolean test = ConfigStore.g();
		return "GZ后台(当前:" + (test ? "测试服务器" : "正式服务器") + ")";
	}
	
	private String buildQxinServerLabel() {
		boolean test = ConfigStore.d();
		return "QXIN后台(当前:" + (test ? "测试服务器" : "正式服务器") + ")";
	}
	
	private String buildGrayLabel() {
		boolean gray = ConfigStore.e();
		return "切换灰度(当前:" + (gray ? "灰度" : "不灰度") + ")(长按设IP)";
	}
	
	private String buildBundleModeLabel() {
		ModeManager manager = MessageService.z().v();
		// Without a ModeManager the text becomes empty, but the row stays visible and clickable; a
		// click then only rebuilds the blank label.
		if (null == manager) {
			return "";
		}
		boolean on = manager.l();
		return "切换并包模式(当前：" + (on ? "开启" : "关闭") + ")";
	}
	
	private String buildDualSendLabel() {
		ModeManager manager = MessageService.z().v();
		if (null == manager) {
			return "";
		}
		boolean on = manager.c();
		return "切换双发模式(当前：" + (on ? "开启" : "关闭") + ")";
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The dialog is dismissed here so it does not stay up while the screen is paused.
		dismissProgressDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// Any id without a case reaches default and is ignored.
		switch (v.getId()) {
		case R.id.qxinserver:
			// The wait dialog is shown before LogoutTask starts, so the message is up while the
			// task runs.
			DialogUtil.showTextDialog(this, "切换服务器", "正在注销,请稍候...");
			new LogoutTask(this).start();
			break;
		case R.id.gzserver:
			MessageService.z().g();
			// The label is rebuilt from ConfigStore.g() after the service call, so it shows
			// whatever value that call left.
			gzServerView.setText(buildGzServerLabel());
			ToastUtils.showToastWithDuration("切换服务器成功", 0);
			break;
		case R.id.gray:
			String ips = ConfigStore.f();
			// A null gray IP string blocks the switch; the toast points the user to the long-click
			// listener set in initGrayView.
			if (null == ips) {
				ToastUtils.showToastWithDuration("请先长按设置灰度IP", 0);
			} else {
				DialogUtil.showTextDialog(this, "切换灰度模式", "正在注销,请稍候...");
				new GrayModeTask(this).start();
			}
			break;
		case R.id.getFollowCount:
			queryFollowCount();
			break;
		case R.id.getWeather:
			queryCommonWeather();
			break;
		case R.id.getCityWeather:
			queryWeatherDialog();
			break;
		case R.id.switchBundleMode:
			ModeManager manager = MessageService.z().v();
			if (manager != null) {
				boolean on = manager.l();
				// Writes back the negation of the current state, e.g. on=true stores false;
				// initBundleModeView then rereads it for the label.
				manager.b(!on);
			}
			// Re-running the init method also re-finds the view, re-registers this listener and
			// sets it visible again; here it serves to refresh the text.
			initBundleModeView();
			break;
		case R.id.switchDualSend:
			manager = MessageService.z().v();
			if (manager != null) {
				boolean on = manager.c();
				manager.a(!on);
			}
			initDualSendView();
			break;
		case R.id.connstatus:
			String info = buildConnectionStatus();
			String title = "当前连接状态";
			String content = info == null ? "未启用" : info;
			DialogUtil.showMessageDialog(this, title, content, null);
			break;
		case R.id.copyinfo:
			String androidVersion = Build.VERSION.RELEASE;
			String phoneNumber = AccountInfo.a().e();
			String uuid = MessageService.z().j();
			// Null, empty and "0" all count as no number, and then both the uuid and phone lines
			// are left out; e.g. "0" leaves the text ending with the imei line and a newline.
			boolean existPhoneNumber = phoneNumber != null && !"".equals(phoneNumber) && !"0".equals(phoneNumber);
			String vendor = DeviceInfo.getManufacturer();
			// toLowerCase will throw if DeviceInfo.getManufacturer returns null.
			vendor = vendor.toLowerCase();
			String imei = DialerUtils.a(AppUtils.a);
			String copy = "机型： " + AppUtils.b()// 机型
					+ "\n硬件产商： " + vendor //厂商
					+ "\n软件产商：" + Build.BRAND // 品牌
					+ "\n基带版本：" + Build.DISPLAY // 基带版本
					+ "\nadr版本/api： " + androidVersion + "/" + AppUtils.a()
					+ "\nimei: " + imei 
					+ "\n" + (existPhoneNumber ? "uuid:" + uuid + "\n" : "")
					+ (existPhoneNumber ? "手机号： " + phoneNumber : "");
			copyToClipboard(copy);
			ToastUtils.showToastWithDuration("拷贝成功", 0);
			break;
		case R.id.protocolmonitor:
			boolean isOn = ConfigStore.i();
			// isOn holds the value from before the toggle, so !isOn below means the monitor was
			// just turned on, and only then is MessageService.z().w() called; turning it off here
			// only flips the flag and tells the user to close the window.
			ConfigStore.e(!isOn);
			protocolMonitorView.setText(buildProtocolLabel());
			if (!isOn) {
				MessageService.z().w();
				ToastUtils.showToastWithDuration("打开成功", 0);
			} else {
				ToastUtils.showToastWithDuration("请从监控窗口关闭", 0);
			}
			break;
		case R.id.msgquery:
			queryMessageDialog();
			break;
		case R.id.qxinsvrmonitor:
			// Same pattern as protocolmonitor, using ConfigStore.j() and MessageService.z().x().
			isOn = ConfigStore.j();
			ConfigStore.f(!isOn);
			qxinSvrMonitorView.setText(buildQxinSvrLabel());
			if (!isOn) {
				MessageService.z().x();
				ToastUtils.showToastWithDuration("打开成功", 0);
			} else {
				ToastUtils.showToastWithDuration("请从监控窗口关闭", 0);
			}
			break;
		case R.id.logswitch:
			ConfigStore.d(!ConfigStore.h());
			logToggleView.setText(buildLogSwitchLabel());
			ToastUtils.showToastWithDuration("切换成功", 0);
			// Both labels are rebuilt on this toggle; the SD-card row shows Logger.getLogPath()
			// next to the result of SdCardUtils.a().
			sdCardView.setText(buildSdCardLabel());
			break;
		case R.id.groupquery:
			queryGroupDialog();
			break;
		default:
			break;
		}
	}
	
	private void queryFollowCount() {
		AtomicReference<ArrayList> followers = new AtomicReference<ArrayList>();
		int result = MessageService.z().b(followers);
		// -110 is tested before the general result <= 0 check because it also meets that check and
		// would otherwise get the generic failure toast.
		if (-110 == result) {
			ToastUtils.showToastWithDuration("登录失败", 0);
			return;
		}
		if (result <= 0) {
			ToastUtils.showToastWithDuration("获取失败", 0);
			return;
		}
		// A positive result alone does not ensure data: a null list is reported as a timeout, an
		// empty one as zero followers, and only a non-empty list opens the dialog.
		ArrayList array = followers.get();
		if (null == array) {
			ToastUtils.showToastWithDuration("网络超时", 0);
		} else {
			if (array.size() == 0) {
				ToastUtils.showToastWithDuration("0个关注人", 0);
			} else {
				DialogUtil.showMessageDialog(this, "云端关注人数据", formatFollowers(array), null);
			}
		}
	}
	
	private void queryMessageDialog() {
		// The dialog opens with empty input; the entered text is handled by the callback, which
		// receives this activity.
		DialogUtil.showTextDialog(this, "根据MsgId查找Q信消息", "", false, new MsgQueryCallback(this));
	}
	
	private void queryGroupDialog() {
		DialogUtil.showTextDialog(this, "根据GroupId查找Q信群", "", false, new GroupQueryCallback(this));
	}
	
	private void queryWeatherDialog() {
		DialogUtil.showTextDialog(this, "根据城市查找天气","", false, new WeatherQueryCallback(this));
	}
	
	/**
	 * Id 0, a missing row and a non-SMS message all give the same "no message" text, so a reader
	 * cannot tell these cases apart; a fresh DataStore(1) is built on each call.
	 */
	private String buildMessageDescription(long msgId) {
		String description = null;
		if (msgId == 0) {
			description = "msgId:" + IdFormatter.a(msgId) + "\n无对应消息";
		} else {
			DataStore store = new DataStore(1);
			Message message = store.a(msgId);
			if (message == null) {
				description = "msgId:" + IdFormatter.a(msgId) + "\n无对应消息";
			} else {
				if (!(message instanceof SmsMessage)) {
					description = "msgId:" + IdFormatter.a(msgId) + "\n无对应消息";
				} else {
					SmsMessage sms = (SmsMessage)message;
					// Group fields are added only for group messages and are placed between
					// address and body; nullToText turns a missing group name into the word null.
					String prefix = sms.isGroupMsg() ? "grpId:" + sms.getGrpId() + "\ngrpName:" + nullToText(store.d(sms.getGrpId())) + "\n" : "";
					description = "msgId:" + IdFormatter.a(msgId) + "\n"
							+ "address:" + nullToText(sms.getAddress()) + "\n"
							+ prefix
							+ "body:" + nullToText(sms.getBody()) + "\n"
							+ "time:" + nullToText(sms.getDisplayTime()) + "\n"
							+ "readed:" + (sms.getRead() == 1 ? "已读" : "未读") + "\n"
							+ "attId:" + nullToText(sms.getAttachmentId());
				}
			}
		}
		return description;
	}
	
	private String buildGroupDescription(long groupId) {
		String description = null;
		if (groupId == 0) {
			description = "grpId:" + IdFormatter.a(groupId) + "\n无对应群";
		} else {
			DataStore dataStore = new DataStore(1);
			GroupInfo groupInfo = dataStore.g(groupId);
			if (groupInfo == null) {
				description = "grpId:" + IdFormatter.a(groupId) + "\n无对应群";
			} else {
				// Requires groupInfo.y() to be non-null; a null there throws a
				// NullPointerException instead of giving the no-group text.
				String prefix = "grpName:" + groupInfo.y().b() + "\n";
				description = "grpId:" + IdFormatter.a(groupId) + "\n"
						+ prefix;
			}
		}
		return description;
	}
	
	/**
	 * Prints the literal word null so missing fields stay visible in the dialog.
	 */
	private String nullToText(String body) {
		return body == null ? "null" : body;
	}
	
	private String buildSdCardLabel() {
		boolean on = SdCardUtils.a();
		return Logger.getLogPath() + (on ? "(Sd卡可用)" : "(Sd卡不可用)");
	}
	
	private String formatFollowers(ArrayList array) {
		StringBuilder sb = new StringBuilder();
		for(Object obj: array) {
			// Each element is cast to UserItem, and any other type throws ClassCastException. Each
			// entry is the name and a colon, the two id lines, then a blank line.
			UserItem user = (UserItem)obj;
			sb.append(user.name).append(":\n")
				.append(formatIdInfo(user.userid)).append("\n");
			sb.append("\n");
		}
		return sb.toString();
	}

	private String formatIdInfo(IdInfo idInfo) {
		// A null IdInfo prints the word null in place of both id lines.
		String result = "null";
		if (idInfo != null) {
			result = "uuid:" + idInfo.uuid + "\n" + "id:" + idInfo.id;
		}
		return result;
	}
	
	/**
	 * Returns a non-empty list on success and null on every failure after showing its own toast,
	 * so callers only test for null.
	 */
	private final ArrayList fetchWeather(ArrayList infos) {
		QXinManager manager = (QXinManager)ServiceLocator.a("QXinManager");
		if (manager == null) {
			ToastUtils.showToastWithDuration("启动服务失败", 0);
			return null;
		}
		AtomicReference<ArrayList> weathers = new AtomicReference<ArrayList>();
		int result = manager.a(infos, weathers);
		// As in queryFollowCount, -110 is checked first because it is also <= 0.
		if (-110 == result) {
			ToastUtils.showToastWithDuration("登录失败", 0);
			return null;
		}
		if (result <= 0) {
			ToastUtils.showToastWithDuration("获取失败", 0);
			return null;
		}
		ArrayList array = weathers.get();
		if (null == array) {
			ToastUtils.showToastWithDuration("网络超时", 0);
		} else {
			if (array.size() == 0) {
				ToastUtils.showToastWithDuration("无对应天气数据", 0);
			} else {
				return array;
			}
		}
		return null;
	}
	
	private void queryCommonWeather() {
		ArrayList infos = buildCityList();
		ArrayList weathers = fetchWeather(infos);
		if (weathers != null) {
			DialogUtil.showMessageDialog(this, "常用天气数据", formatCityWeather(weathers), null);
		}
	}
	
	private String formatCityWeather(List list) {
		StringBuilder sb = new StringBuilder();
		WeatherCityInfo info = null;
		Iterator iter = list.iterator();
		while(iter.hasNext()) {
			// Null entries are skipped; any non-null element that is not a WeatherCityInfo throws
			// ClassCastException.
			info = (WeatherCityInfo) iter.next();
			if (info != null) {
				sb.append(formatCity(info)).append("\n");
			}
		}
		return sb.toString();
	}
	
	private String formatCity(WeatherCityInfo cityInfo) {
		StringBuilder sb = new StringBuilder();
		sb.append("----------------------").append("\n");
		// cityInfo.position and cityInfo.infos must be non-null, since both are used without a
		// check.
		sb.append(cityInfo.position.city + ":").append("\n");
		sb.append(formatDayWeather(cityInfo.infos));
		sb.append("----------------------").append("\n");
		return sb.toString();
	}
	
	private String formatDayWeather(List dayInfo) {
		StringBuilder sb = new StringBuilder();
		WeatherDayInfo weatherInfo = null;
		Iterator iter = dayInfo.iterator();
		while(iter.hasNext()) {
			weatherInfo = (WeatherDayInfo) iter.next();
			if (weatherInfo != null) {
				sb.append(weatherInfo.date).append("\n");
				// Each row joins two fields with a space, in the order they are appended, e.g.
				// tmin then tmax.
				sb.append("温度: ").append(weatherInfo.tmin).append(" ").append(weatherInfo.tmax).append("\n");
				sb.append("天气: ").append(weatherInfo.bwea).append(" ").append(weatherInfo.ewea).append("\n");
				sb.append("风向: ").append(weatherInfo.bwd).append(" ").append(weatherInfo.ewd).append("\n");		
				sb.append("风级: ").append(weatherInfo.bws).append(" ").append(weatherInfo.ews).append("\n");	
			}
		}
		return sb.toString();
	}

	private String buildProtocolLabel() {
		boolean isOn = ConfigStore.i();
		return isOn ? "关闭协议监控窗口" : "打开协议监控窗口";
	}
	
	private String buildQxinSvrLabel() {
		boolean isOn = ConfigStore.j();
		return isOn ? "关闭QxinSvr监控窗口" : "打开QxinSvr监控窗口";
	}
	
	private String buildConnectionStatus() {
		SocketStatus status = MessageService.z().h();
		// A null status or a true status.a both mean offline; the text then shows the last server
		// from ServerUtils.e and, when Wi-Fi reports one, the client IP.
		if (status == null || status.a) {
			String myIp = getWifiIpAddress();
			String info = "当前离线\n上次服务器:" + ServerUtils.e(MessageService.z().k());
			if (myIp != null) {
				info += "\n客户端当前IP：" + myIp;
			}
			return info;
		}
		StringBuilder sb = new StringBuilder();
		// status.a is false on this path, so this line always prints is not null.
		sb.append("Socket").append(" ").append(status.a ? "is null" : "is not null").append("\n");
		sb.append("Bounded:").append(status.b ? "已" : "未").append("绑定本地端口").append("\n");
		sb.append("Connected:").append(status.c ? "已" : "未").append("连接").append("\n");
		sb.append("接收流:").append(status.d ? "已关闭" : "已打开").append("\n");
		sb.append("发送流:").append(status.e ? "已关闭" : "已打开").append("\n");
		sb.append("服务器ip:").append(status.f).append(":").append(status.g).append("\n");
		sb.append("客户端ip:").append(status.h).append(":").append(status.i);
		return sb.toString();
	}
	
    private String intToIpAddress(int ip) {
    	String[] parts = new String[4];
    	// The int holds the address low byte first, so bytes are read from bit 0 upward; e.g.
    	// 0x0100A8C0 yields 192.168.0.1. Masking with 0xFF keeps each part in 0–255 even when the
    	// sign bit is set.
    	parts[0] = new Integer((ip) & 0xFF).toString();
    	parts[1] = new Integer((ip >> 8) & 0xFF).toString();
    	parts[2] = new Integer((ip >> 16) & 0xFF).toString();
    	parts[3] = new Integer((ip >> 24) & 0xFF).toString();
    	return parts[0] + "." + parts[1] + "." + parts[2] + "." + parts[3];
    }
    
    private String getWifiIpAddress() {
    	String ret = null;
    	try {
	    	WifiManager wifiManager = (WifiManager) (AppContext.b().getSystemService(Context.WIFI_SERVICE));
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// A missing WifiInfo counts as address 0, which the check below skips, so the second
			// getIpAddress call runs only when wifiInfo is non-null.
			int ipAddress = wifiInfo == null ? 0: wifiInfo.getIpAddress();
	    	if (wifiManager.isWifiEnabled()){
	    		if (ipAddress != 0) {
	    			Logger.debug("Log", "**** WIFI is on");
	    			String ip = intToIpAddress(wifiInfo.getIpAddress());
	    			ret = ip;
	    		}
	    	}
    	} catch (SecurityException e) {
    		e.printStackTrace();
    	} catch (Throwable e) {
    		e.printStackTrace();
    	}
    	return ret;
    }
    
    private void copyToClipboard(String str) {
        // Uses the older android.text.ClipboardManager, whose setText replaces the clipboard
        // content with plain text.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);
    }
    
    private void dismissProgressDialog() {
    	// Both null and isShowing are checked so onPause can call this whether or not a dialog
    	// exists.
    	if (progressDialog != null && progressDialog.isShowing()) {
    		progressDialog.dismiss();
    	}
    }

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	private void initGrayView() {
		grayView = (TextView) findViewById(R.id.gray);
		grayView.setOnClickListener(this);
		grayView.setOnLongClickListener(new GrayLongClickListener(this));
		// The gray row is shown only when ConfigStore.d() is false, the same flag that makes the
		// server row read 正式服务器, so it is hidden while the test server is selected.
		boolean show = !ConfigStore.d();
		grayView.setVisibility(show ? View.VISIBLE : View.GONE);
		grayView.setText(buildGrayLabel());
	}
	
	private ArrayList buildCityList() {
		// Builds 18 entries, Beijing first, then city1 to city17; each has country, area and city
		// set and goes unchanged to fetchWeather.
		ArrayList infos = new ArrayList<CityInfo>();
		
		CityInfo info = null;
		
		info = new CityInfo();
		info.country = "中国";
		info.area = "北京";
		info.city = "北京";

		CityInfo city1 = new CityInfo();
		city1.country = "中国";
		city1.area = "四川";
		city1.city = "成都";
		
		CityInfo city2 = new CityInfo();
		city2.country = "中国";
		city2.area = "哈尔滨";
		city2.city = "哈尔滨";
		
		CityInfo city3 = new CityInfo();
		city3.country = "中国";
		city3.area = "西藏";
		city3.city = "拉萨";
		
		CityInfo city4 = new CityInfo();
		city4.country = "中国";
		city4.area = "上海";
		city4.city = "上海";
		
		CityInfo city5 = new CityInfo();
		city5.country = "中国";
		city5.area = "台湾";
		city5.city = "台北";
		
		CityInfo city6 = new CityInfo();
		city6.country = "中国";
		city6.area = "新疆";
		city6.city = "乌鲁木齐";
		
		CityInfo city7 = new CityInfo();
		city7.country = "中国";
		city7.area = "陕西";
		city7.city = "西安";
		
		CityInfo city8 = new CityInfo();
		city8.country = "中国";
		city8.area = "广东";
		city8.city = "广州";
		
		CityInfo city9 = new CityInfo();
		city9.country = "中国";
		city9.area = "香港";
		city9.city = "香港";
		
		CityInfo city10 = new CityInfo();
		city10.country = "中国";
		city10.area = "澳门";
		city10.city = "澳门";
		
		CityInfo city11 = new CityInfo();
		city11.country = "南极洲";
		city11.area = "南极洲";
		city11.city = "南极洲";
		
		CityInfo city12 = new CityInfo();
		city12.country = "中国";
		city12.area = "四川";
		city12.city = "长沙";
		
		CityInfo city13 = new CityInfo();
		city13.country = "中国";
		city13.area = "广东";
		city13.city = "惠州";
		
		CityInfo city14 = new CityInfo();
		city14.country = "中国";
		city14.area = "广西";
		city14.city = "南宁";

		CityInfo city15 = new CityInfo();
		city15.country = "中国";
		city15.area = "河南";
		city15.city = "郑州";
		
		CityInfo city16 = new CityInfo();
		city16.country = "中国";
		city16.area = "广东";
		city16.city = "汕头";
		
		CityInfo city17 = new CityInfo();
		city17.country = "中国";
		city17.area = "吉林";
		city17.city = "吉林市";

		
		// The add order here sets the order of the request list.
		infos.add(info);
		
		infos.add(city1);
		infos.add(city2);
		infos.add(city3);
		infos.add(city4);
		infos.add(city5);
		infos.add(city6);
		infos.add(city7);
		infos.add(city8);
		infos.add(city9);
		infos.add(city10);
		infos.add(city11);
		infos.add(city12);
		infos.add(city13);
		infos.add(city14);
		infos.add(city15);
		infos.add(city16);
		infos.add(city17);
		
		return infos;
	}

}
