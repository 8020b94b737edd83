/*
 * Decides how a compose screen sends its message: through Qxin, through system SMS, or by the
 * smart router that mixes the two per recipient. In route state 1 the choice comes from routeMap,
 * which maps contact ids to IdSession status and is filled by updateRoute and by RouteLoadListener
 * callbacks. refreshRouteMode combines that map with the global MsgRouterEngine mode and pushes
 * the result to composeView.setRoute. setComposeView must come before updateRoute or
 * refreshRouteMode, since both dereference composeView. registerListener and unregisterListener
 * bracket the status callbacks.
 */
package unnamed;

import android.os.Handler;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import com.tencent.qqphonebook.R;

public class MessageRouteController {

	private final boolean smartRouteLocked = false ;
	
	/**
	 * Raw map from Long contact id to IdSession; reset does not clear it.
	 */
	final HashMap routeMap = new HashMap();

	/**
	 * when set, the route mode is no longer changed automatically
	 */
	private boolean manualMode = false;
	
	/**    
	 * 1: route decided by the status list;
	 * 2: Qxin only;
	 * 3: system SMS only
	 */
	private int routeState = 1;
	
	/**
	 * when false, an available session switches to Qxin-only mode instead of smart route
	 */
	private boolean qxinFirst  = true;
	
	MsgBuilder composeView;
	/**
	 * Set by RouteLoadListener when a status list arrives; after that, updateRoute stops copying
	 * freshly built status into routeMap.
	 */
	boolean loaded = false;
	/**
	 * RouteLoadListener sends message 200 here when a callback matched at least one recipient.
	 */
	final Handler handler;
	
	/**
	 * 获取数据以后更新路由
	 */
	
	private final ListCallback listener = new RouteLoadListener(this);
	
	public MessageRouteController(Handler handler) {
		this.handler = handler;
	}
	
	public void setComposeView(MsgBuilder view) {
		composeView = view;
	}
	
	public void registerListener(){
		FriendEngine.getInstance().addStatusListener(listener);
	}

	public void unregisterListener(){
		FriendEngine.getInstance().clearPendingStatus();
		FriendEngine.getInstance().removeStatusListener(listener);
	}
	
	
	/**
	 * Clears only the local flags; routeMap and the global router mode are kept.
	 */
	public void reset(){
		manualMode = false;
		routeState = 1;
		qxinFirst = true;
		loaded = false;
	}
	
	
	public HashMap getRouteMap() {
		return routeMap;
	}
	
	public void switchMode(boolean isManual, boolean showToast) {
		// With a toast, the global mode toggles: system-only becomes Qxin-only, and any other mode
		// becomes system-only. An event is recorded in each case.
		if (showToast) {
			if (MsgRouterEngine.getInstance().getRouteMode() == RouteMode.ONLY_SYS_MSG_MODE) {
				MsgRouterEngine.getInstance().setRouteMode(
						RouteMode.ONLY_QXIN_MSG_MODE);
				ToastUtils.showToastResWithDuration(R.string.set_msg_qxin, Toast.LENGTH_SHORT);
				ReportSettings.getInstance().recordEvent(
						10137,
						ReportKey.Menu_Switch_Qxin_Mode, 1,
						new Date().getTime(), false);
				onModeChanged(2);
			} else {
				MsgRouterEngine.getInstance().setRouteMode(
						RouteMode.ONLY_SYS_MSG_MODE);
				ToastUtils.showToastResWithDuration(R.string.set_msg_sys, Toast.LENGTH_SHORT);
				ReportSettings.getInstance().recordEvent(
						10138,
						ReportKey.Menu_Switch_Sms_Mode, 1,
						new Date().getTime(), false);
				onModeChanged(3);
			}
		}
		manualMode = isManual;
		refreshRouteMode();
	}
	
	 
	private void onModeChanged(int modeState) {
		
	}

	/**
	 * System SMS applies only on a single-SIM device, and only when the uid is null or not a
	 * channel.
	 */
	public boolean shouldUseSystemSms(IdModel.Id uid){
		return !DualSimManager.getInstance().isDualSim()
				&& (uid == null || !uid.isChannel());
	}
	
	/**
	 * 查找路由
	 * @param uid  目标id
	 * @param number
	 */
	public int chooseRouteMode(IdModel.Id uid, String number){

		// Trace: a group uid returns 2. A non-group uid returns 1 when connected and the number's
		// friend record has a known total size, and 3 in every other case.
		int ret = 2;
		if (uid == null || !uid.isGroup()) {
			if (number != null && MicroMsgEngine.getInstance().isConnected()) {
				DownloadTask data = FriendEngine.getInstance().findFriend(number,true);
				if (data != null && data.isTotalSizeUnknown()) {
					if(uid == null || !uid.isGroup()){
						ret = 3;
					}
					return ret;
				}
				if (data != null && !data.isTotalSizeUnknown()) {
					return 1;
				}
			}
			ret = 3;
		}

		return ret;
	}
	
	public void updateRoute(final int state, final boolean qxinFirst , final boolean ignoreSmartRouteLock){
		
		// While disconnected nothing changes, not even the stored state or the qxinFirst flag.
		if(!MicroMsgEngine.getInstance().isConnected()){
			return ;
		}
		
		this.routeState = state;
		this.qxinFirst = qxinFirst;
		
		// State 3 forces system-only and sets manualMode, so later refreshes keep that global
		// mode.
		if(this.routeState == 3){
			MsgRouterEngine.getInstance().setRouteMode(RouteMode.ONLY_SYS_MSG_MODE);
			manualMode = true;
		}else{
			
			if(!manualMode ){
				// The setting defaults to true; since isSmartRouterReady returns false, smart mode
				// is set whenever the setting is on or the lock is ignored.
				if(ConfigManager.getInstance().getSettings().getBoolean("SET_ENABLE_SMART_ROUTE_MSG" , true) || ignoreSmartRouteLock) {
					if(! isSmartRouterReady() ){
						MsgRouterEngine.getInstance().setRouteMode(RouteMode.SMART_ROUTER_MODE);
					}
				}else{
					if( routeState == 1 && !isSmartRouterReady() ){
						MsgRouterEngine.getInstance().setRouteMode(RouteMode.ONLY_QXIN_MSG_MODE);
						manualMode = true;
					}
				}
			}
			
			if(routeState == 1){
				// Builds QxinIds only for recipients whose friend record has a known total size,
				// using the record's total size and start offset.
				List<QxinId> uq = new ArrayList<QxinId>();
				List<String> dest = composeView.getRecipientNumbers();
				// Locks the list object returned by composeView so this loop is excluded from
				// other code that synchronizes on the same list.
				synchronized (dest) {
					for (String dn: dest) {
						DownloadTask data = FriendEngine.getInstance().findFriend(dn);
						if (data != null && !data.isTotalSizeUnknown()) {
							uq.add(QxinId.fromMbUin(data.getTotalSize(),
	                                data.getStartOffset()));
						}
					}
				}
				
				if (uq.size() > 0) {
					FriendEngine.getInstance().setPendingStatusList(uq);
					List<IdSession> list =
							FriendEngine.getInstance().buildStatusUpdates(uq);
					// Built statuses go into the map only until the first callback sets loaded.
					if (null != list && !loaded ) {
						for (IdSession ip : list) {
							long ipUid = ip.getUserId().getIdAsLong();
							routeMap.put(ipUid, ip);
						}
					}
				}
			}
		}
		
		refreshRouteMode();
		
	}
	
	/**
	 * for smart router
	 */
	private boolean isSmartRouterReady(){
		return false;
	}
	
	public IdSession getRouteItem(String destNumber){
		
		if(StringUtils.isBlank(destNumber)){
			return null;
		} 
		
		// Keys are parsed with the same parseContactId used when looking up sessions in
		// refreshRouteMode.
		long addr = PhoneFormatter.parseContactId(destNumber);
		return (IdSession) routeMap.get(addr) ;
	}

	public void refreshRouteMode() {
		
		if(routeState == 1 ){
			
			// In manual mode the global mode is kept and only mapped onto composeView below.
			if (!manualMode) {
				if (composeView.isSingleRecipient()) {
					String number = composeView.getRecipientNumbers().get(0);
					long ipUid = PhoneFormatter.parseContactId(number);
					IdSession ip = (IdSession) routeMap.get(ipUid);
					if (null != ip) {
						// A single recipient with session flags 1 or 3 gets smart routing when
						// qxinFirst is set, otherwise Qxin-only. Other flags, or a missing
						// session, give system-only. Several recipients always get smart routing.
						switch (ip.getSession().getFlags()) {
						case 1:
						case 3:
							if (!qxinFirst) {
								MsgRouterEngine.getInstance().setRouteMode(
										RouteMode.ONLY_QXIN_MSG_MODE);
							} else {
								MsgRouterEngine.getInstance().setRouteMode(
										RouteMode.SMART_ROUTER_MODE);
							}
							break;
						default:
							MsgRouterEngine.getInstance().setRouteMode(
									RouteMode.ONLY_SYS_MSG_MODE);
							break;
						}

					}else{
						MsgRouterEngine.getInstance().setRouteMode(
								RouteMode.ONLY_SYS_MSG_MODE);
					}
				} else {
					MsgRouterEngine.getInstance().setRouteMode(
							RouteMode.SMART_ROUTER_MODE);
				}

			}
			
			if (MsgRouterEngine.getInstance().getRouteMode() == RouteMode.SMART_ROUTER_MODE) {
				List<String> numbers = composeView.getRecipientNumbers();

				List<IdSession> sessionList = new ArrayList<IdSession>();

				// Iterates a copy of the recipients; numbers with no session add null entries to
				// the list passed to filterList.
				LinkedList<String> numbersCopy = new LinkedList<String>(numbers);
				for (String number : numbersCopy) {
					sessionList.add((IdSession) routeMap.get(Long.valueOf(PhoneFormatter.parseContactId(number))));
				}

				List<IdSession> filtered = MsgRouterEngine.getInstance()
						.filterList(sessionList);
				composeView.setRoute(filtered, false, false);

			} else if (MsgRouterEngine.getInstance().getRouteMode() == RouteMode.ONLY_QXIN_MSG_MODE){
				composeView.setRoute(null, true, false);
			} else {
				composeView.setRoute(null, false, true);
			}
			
		}else if(routeState == 2){
			composeView.setRoute(null, true, false);
		}else if(routeState == 3){
			composeView.setRoute(null, false, true);
		}
		
	}
	
}
