package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

/**
 * 通知设置的config项目.
 */
public class NotifySettings
{
	/**
	 * @return 返回主activity的class类型
	 */
	public static Class getMainActivityClass()
	{
		return PhoneBookActivity.class;
	}
	
	/**
	 * @return 返回聊天activity的class类型
	 */
	public static Class getConversationActivityClass()
	{
		return TabConversationListActivity.class;
	}
	
	/**
	 * @return 返回写信息activity的class类型
	 */
	public static Class getComposeActivityClass()
	{
		return CombineComposeMsgActivity.class;
	}
	
	/**
	 * 是否启用短信提醒.
	 * 
	 * @return true - 启用, false - 不启用
	 */
	public static boolean isMsgNotifyEnabled()
	{
		// Settings are stored as "disable" flags, so an absent or false flag means the feature is
		// on.
		return !ConfigManager.getInstance().getSettings().getBoolean("disable_msg_notify");
	}
	
	/**
	 * 是否启用短信震动提醒.
	 * 
	 * @return true - 启用, false - 不启用
	 */
	public static boolean isMsgVibrateEnabled()
	{
		// Same inverted flag as above: vibration stays on unless disabled.
		return !ConfigManager.getInstance().getSettings().getBoolean("disable_msg_vibrate");
	}
	
	/**
	 * 是否启用短信ring提醒.
	 * 
	 * @return true - 启用, false - 不启用
	 */
	public static boolean isMsgRingEnabled()
	{
		// Same inverted flag as above: the ring stays on unless disabled.
		return !ConfigManager.getInstance().getSettings().getBoolean("disable_msg_ring");
	}
}
