package BELNONOR;

import java.io.Serializable;

/**
 * Each constant gets a number, that number plus 10000, and a string equal to its own field name.
 * In this section the numbers run from 251 to 372 with no gaps or repeats, and the order in the
 * file follows the numbers. A new entry should take the next free number and keep the same
 * three-argument pattern. If the string drifts from the field name, the two will disagree when
 * looked up by name.
 */
public final class EModelID implements Serializable {
	/**
	 * This is the first number in this section. The second argument works out to 10000 + 251 =
	 * 10251. Every later entry keeps the same 10000 offset, so the second value always ends in the
	 * same digits as the first.
	 */
	public static final EModelID EMID_PhoneBook_Save_Avatar_From_PengyouNet = new EModelID(
			251, 10000 + 251, "EMID_PhoneBook_Save_Avatar_From_PengyouNet");

	/**
	 * This is number 252, directly after 251. The rule is one number per constant, so never reuse
	 * a number even when two features look related.
	 */
	public static final EModelID EMID_PhoneBook_Save_Avatar_From_QQPhonebook = new EModelID(
			252, 10000 + 252, "EMID_PhoneBook_Save_Avatar_From_QQPhonebook");
	/** 头像开启情况 */
	public static final EModelID EMID_PhoneBook_Is_Status_Open_Avatar = new EModelID(
			253, 10000 + 253, "EMID_PhoneBook_Is_Status_Open_Avatar");
	/** 工具集入口-订阅 */
	public static final EModelID EMID_PhoneBook_Tool_Subscribe = new EModelID(
			254, 10000 + 254, "EMID_PhoneBook_Tool_Subscribe");
	/** 订阅成功后展示订阅内容 */
	public static final EModelID EMID_PhoneBook_Tool_Subscribe_Info = new EModelID(
			255, 10000 + 255, "EMID_PhoneBook_Tool_Subscribe_Info");
	/** 语音搜索-拨号盘 */
	public static final EModelID EMID_PhoneBook_Dialpad_Voice_Search = new EModelID(
			256, 10000 + 256, "EMID_PhoneBook_Dialpad_Voice_Search");
	/** 语音搜索-直接拨出 */
	public static final EModelID EMID_PhoneBook_Dialpad_Voice_Search_Dial = new EModelID(
			257, 10000 + 257, "EMID_PhoneBook_Dialpad_Voice_Search_Dial");
	/** 语音搜索-查看联系人 */
	public static final EModelID EMID_PhoneBook_Dialpad_Voice_Search_Contactdetail = new EModelID(
			258, 10000 + 258, "EMID_PhoneBook_Dialpad_Voice_Search_Contactdetail");
	/** 联系人列表-语音搜索 */
	public static final EModelID EMID_PhoneBook_Contactlist_Voice_Search = new EModelID(
			259, 10000 + 259, "EMID_PhoneBook_Contactlist_Voice_Search");
	/** 语音搜索-查看联系人 */
	public static final EModelID EMID_PhoneBook_Contactlist_Voice_Search_Contactdetail = new EModelID(
			260, 10000 + 260, "EMID_PhoneBook_Contactlist_Voice_Search_Contactdetail");
	/** 联系人电话本入口-评分 */
	public static final EModelID EMID_PhoneBook_Store_Score = new EModelID(261, 10000 + 261, "EMID_PhoneBook_Store_Score");
	/** 最近通话-添加到联系人 */
	public static final EModelID EMID_PhoneBook_Tool_Recent_Addcontact = new EModelID(
			262, 10000 + 262, "EMID_PhoneBook_Tool_Recent_Addcontact");
	/** 设置个性签名失败(网络不好) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = new EModelID(
			263, 10000 + 263, "EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad");
	/** 设置个性签名失败(消息发送不下去,普通状态和阻塞状态都没包发出) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = new EModelID(
			264, 10000 + 264, "EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad");
	/** 设置个性签名失败(没有登陆) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = new EModelID(
			265, 10000 + 265, "EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin");
	/** 设置个人信息失败(网络不好) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = new EModelID(
			266, 10000 + 266, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad");
	/** 设置个人信息失败(没有登陆) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = new EModelID(
			267, 10000 + 267, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin");
	/** 设置个人信息失败(获取自定义头像索引失败) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = new EModelID(
			268, 10000 + 268, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey");
	/** 设置个人信息失败(上传自定义头像数据失败) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = new EModelID(
			269, 10000 + 269, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile");
	/** 设置个人信息失败(消息发不下去) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = new EModelID(
			270, 10000 + 270, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad");
	/** 星标联系人条目-显示数量 */
	public static final EModelID EMID_PhoneBook_StarredContact_Display_Count = new EModelID(
			271, 10000 + 271, "EMID_PhoneBook_StarredContact_Display_Count");
	/** 进入联系人详情-点击进入 */
	public static final EModelID EMID_PhoneBook_StarredContact_Click_Contact_Detail = new EModelID(
			272, 10000 + 272, "EMID_PhoneBook_StarredContact_Click_Contact_Detail");
	/** 使用星标联系人功能手机数量 */
	public static final EModelID EMID_PhoneBook_StarredContact_Count = new EModelID(
			273, 10000 + 273, "EMID_PhoneBook_StarredContact_Count");
	/** 收藏号码状态Mask */
	public static final EModelID EMID_PhoneBook_Favorite_Num_State_Mask_Count = new EModelID(
			274, 10000 + 274, "EMID_PhoneBook_Favorite_Num_State_Mask_Count");
	/** 收藏号码变化 */
	public static final EModelID EMID_PhoneBook_Favorite_Num_Change_State_Count = new EModelID(
			275, 10000 + 275, "EMID_PhoneBook_Favorite_Num_Change_State_Count");
	/**
	 * This is number 276. It continues the run after 275 and comes before the background-choice
	 * entries 277 to 280. It belongs to the same Sms_Background group as those entries but keeps
	 * its own number.
	 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_No_Default = new EModelID(
			276, 10000 + 276, "EMID_PhoneBook_Sms_Background_Use_No_Default");
	/** 短信背景--相机 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Camera = new EModelID(
			277, 10000 + 277, "EMID_PhoneBook_Sms_Background_Use_Camera");
	/** 短信背景--本地图片 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Local_Pic = new EModelID(
			278, 10000 + 278, "EMID_PhoneBook_Sms_Background_Use_Local_Pic");
	/** 短信背景--官方图片 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Official = new EModelID(
			279, 10000 + 279, "EMID_PhoneBook_Sms_Background_Use_Official");
	/** 恢复默认背景 */
	public static final EModelID EMID_PhoneBook_Sms_Background_Use_Default = new EModelID(
			280, 10000 + 280, "EMID_PhoneBook_Sms_Background_Use_Default");
	/** 点击删除表情次数 */
	public static final EModelID EMID_PhoneBook_Click_Face_Delete = new EModelID(
			281, 10000 + 281, "EMID_PhoneBook_Click_Face_Delete");
	/** T9搜索联系人总开关 */
	public static final EModelID EMID_PhoneBook_T9search_CallPad = new EModelID(
			282, 10000 + 282, "EMID_PhoneBook_T9search_CallPad");
	/** T9搜索联系人首字母索引 */
	public static final EModelID EMID_PhoneBook_T9search_Contact_Index = new EModelID(
			283, 10000 + 283, "EMID_PhoneBook_T9search_Contact_Index");
	/** 新建短信T9 搜索系统短信联系人关闭 */
	public static final EModelID EMID_PhoneBook_T9search_New_Sms_Recipient_Search_Sys = new EModelID(
			284, 10000 + 284, "EMID_PhoneBook_T9search_New_Sms_Recipient_Search_Sys");
	/** 新建群聊T9 搜索总开关 */
	public static final EModelID EMID_PhoneBook_T9search_New_Grp_Recipient_Search_T9 = new EModelID(
			285, 10000 + 285, "EMID_PhoneBook_T9search_New_Grp_Recipient_Search_T9");
	/** 新建群聊T9 搜索系统短信联系人关闭 */
	public static final EModelID EMID_PhoneBook_T9search_New_Grp_Recipient_Search_Sys = new EModelID(
			286, 10000 + 286, "EMID_PhoneBook_T9search_New_Grp_Recipient_Search_Sys");
	/** 是否是智能路由接入方式(仍使用Qxin端口) */
	public static final EModelID EMID_PhoneBook_Is_Smart_Route_Model = new EModelID(
			287, 10000 + 287, "EMID_PhoneBook_Is_Smart_Route_Model");
	/** 是否是强制使用Qxin接入方式(强制使用Qxin端口,不触发智能路由) */
	public static final EModelID EMID_PhoneBook_Is_Force_Qxin_Model = new EModelID(
			288, 10000 + 288, "EMID_PhoneBook_Is_Force_Qxin_Model");
	/**
	 * Numbers 289, 290 and 291 form a group with no doc comments. They still take part in the
	 * unbroken numbering from 288 to 292.
	 */
	public static final EModelID EMID_PhoneBook_Contactlist_Distance_Sort = new EModelID(
			289, 10000 + 289, "EMID_PhoneBook_Contactlist_Distance_Sort");
	/**
	 * This is number 290. Its second value, 10290, follows the same plus-10000 rule as every other
	 * entry.
	 */
	public static final EModelID EMID_PhoneBook_Contactlist_Mapmode_Search = new EModelID(
			290, 10000 + 290, "EMID_PhoneBook_Contactlist_Mapmode_Search");
	/**
	 * This is number 291, the last before the doc-commented entry 292.
	 */
	public static final EModelID EMID_PhoneBook_Card_Clickaddress_Gotomap = new EModelID(
			291, 10000 + 291, "EMID_PhoneBook_Card_Clickaddress_Gotomap");
	/** 群发多信入口 */
	public static final EModelID EMID_PhoneBook_Tool_Multi_SMS_Click = new EModelID(
			292, 10000 + 292, "EMID_PhoneBook_Tool_Multi_SMS_Click");
	/** 备份云联系人（新建联系人-备份云联系人） */
	public static final EModelID EMID_PhoneBook_Backup_Cloudcontacts_Click = new EModelID(
			293, 10000 + 293, "EMID_PhoneBook_Backup_Cloudcontacts_Click");
	/** 群发多信-保存常用词 */
	public static final EModelID EMID_PhoneBook_Usednumber_Save = new EModelID(
			294, 10000 + 294, "EMID_PhoneBook_Usednumber_Save");
	/** 快捷拨号设置次数（工具集-快捷拨号-保存） */
	public static final EModelID EMID_PhoneBook_Tool_Quick_Dial_Set = new EModelID(
			295, 10000 + 295, "EMID_PhoneBook_Tool_Quick_Dial_Set");
	/** 封装联系人管理 */
	public static final EModelID EMID_PhoneBook_Contactdesktop_Use = new EModelID(
			296, 10000 + 296, "EMID_PhoneBook_Contactdesktop_Use");
	/** 点击登出按钮 */
	public static final EModelID EMID_PhoneBook_Set_Logout_Account = new EModelID(
			297, 10000 + 297, "EMID_PhoneBook_Set_Logout_Account");
	/** 更换到紫色皮肤的次数 */
	public static final EModelID EMID_PhoneBook_Skin_ChangeToPurple_Count = new EModelID(
			298, 10000 + 298, "EMID_PhoneBook_Skin_ChangeToPurple_Count");
	/** 使用紫色皮肤的次数 */
	public static final EModelID EMID_PhoneBook_Skin_UsePurple_Count = new EModelID(
			299, 10000 + 299, "EMID_PhoneBook_Skin_UsePurple_Count");
	/** 通知栏短信弹出显示次数 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Show_Count = new EModelID(
			300, 10000 + 300, "EMID_PhoneBook_Desktop_Sms_Show_Count");
	/** 通知栏短信回复的次数 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Reply_Count = new EModelID(
			301, 10000 + 301, "EMID_PhoneBook_Desktop_Sms_Reply_Count");
	/** 通知栏短信已读的次数 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Readed_Count = new EModelID(
			302, 10000 + 302, "EMID_PhoneBook_Desktop_Sms_Readed_Count");
	/** 通知栏短信关闭按钮点击量 */
	public static final EModelID EMID_PhoneBook_Desktop_Sms_Close_Count = new EModelID(
			303, 10000 + 303, "EMID_PhoneBook_Desktop_Sms_Close_Count");
	/** 设置个性签名 */
	public static final EModelID EMID_PhoneBook_Qxin_Set_Signature = new EModelID(
			304, 10000 + 304, "EMID_PhoneBook_Qxin_Set_Signature");
	/** 设置个人信息 */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo = new EModelID(
			305, 10000 + 305, "EMID_PhoneBook_Qxin_Set_SelfUserInfo");
	/** 设置个人信息失败(上传自定义头像数据失败) */
	public static final EModelID EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = new EModelID(
			306, 10000 + 306, "EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData");
	/** CheckLogin失败(QxinContext暂停) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop = new EModelID(
			307, 10000 + 307, "EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop");
	/** CheckLogin失败(无FaceBook和手机登录ID) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo = new EModelID(
			308, 10000 + 308, "EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo");
	/** CheckLogin失败(正在CheckLogin) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking = new EModelID(
			309, 10000 + 309, "EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking");
	/** CheckLogin失败(短时间内频繁Check) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds = new EModelID(
			310, 10000 + 310, "EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds");
	/** CheckLogin失败(未注册) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted = new EModelID(
			311, 10000 + 311, "EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted");
	/** CheckLogin失败(IsNeedRelogin) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin = new EModelID(
			312, 10000 + 312, "EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin");
	/** CheckLogin失败(网络不好) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad = new EModelID(
			313, 10000 + 313, "EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad");
	/** CheckLogin失败(CSLogin失败) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin = new EModelID(
			314, 10000 + 314, "EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin");
	/** CheckLogin失败(登录成功但协商密钥失败) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey = new EModelID(
			315, 10000 + 315, "EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey");
	/** CheckLogin失败(连接失败) */
	public static final EModelID EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect = new EModelID(
			316, 10000 + 316, "EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect");

	/**
	 * Numbers 317 to 323, here and below, are consecutive. The blank lines between some of them do
	 * not break the numbering.
	 */
	public static final EModelID EMID_PhoneBook_Forgot_Password_Count = new EModelID(
			317, 10000 + 317, "EMID_PhoneBook_Forgot_Password_Count");
	/**
	 * This is number 318. The lowercase "new" in the name is copied exactly into the string
	 * argument. Keep the two identical if either one is edited.
	 */
	public static final EModelID EMID_PhoneBook_Create_new_Account_Count = new EModelID(
			318, 10000 + 318, "EMID_PhoneBook_Create_new_Account_Count");
	/**
	 * This is number 319.
	 */
	public static final EModelID EMID_PhoneBook_Login_Count = new EModelID(
			319, 10000 + 319, "EMID_PhoneBook_Login_Count");
	/**
	 * This is number 320. The name string matches the field name exactly, including "Quter".
	 */
	public static final EModelID EMID_PhoneBook_Used_to_be_a_Quter_Count = new EModelID(
			320, 10000 + 320, "EMID_PhoneBook_Used_to_be_a_Quter_Count");
	/**
	 * This is number 321.
	 */
	public static final EModelID EMID_PhoneBook_Exit_Count = new EModelID(
			321, 10000 + 321, "EMID_PhoneBook_Exit_Count");

	/**
	 * This is number 322. The blank line above it has no effect on the numbering.
	 */
	public static final EModelID EMID_PhoneBook_Register_Retry_Count = new EModelID(
			322, 10000 + 322, "EMID_PhoneBook_Register_Retry_Count");

	/**
	 * This is number 323. The Card_Edit entries that follow continue at 324.
	 */
	public static final EModelID EMID_PhoneBook_Register_back_Count = new EModelID(
			323, 10000 + 323, "EMID_PhoneBook_Register_back_Count");

	/** 编辑名片--编辑个人语录 */
	public static final EModelID EMID_PhoneBook_Card_Edit_hobby_Count = new EModelID(
			324, 10000 + 324, "EMID_PhoneBook_Card_Edit_hobby_Count");
	/** 编辑名片--修改身份 */
	public static final EModelID EMID_PhoneBook_Card_Edit_identify_Count = new EModelID(
			325, 10000 + 325, "EMID_PhoneBook_Card_Edit_identify_Count");
	/** 编辑名片--头像 */
	public static final EModelID EMID_PhoneBook_Card_Edit_photo_Count = new EModelID(
			326, 10000 + 326, "EMID_PhoneBook_Card_Edit_photo_Count");
	/** 编辑名片--学校 */
	public static final EModelID EMID_PhoneBook_Card_Edit_school_Count = new EModelID(
			327, 10000 + 327, "EMID_PhoneBook_Card_Edit_school_Count");

	/**
	 * Numbers 328 and 329 sit between the Card_Edit entries, which end at 327, and password modify
	 * at 330.
	 */
	public static final EModelID EMID_PhoneBook_Account_Match_Phonenumber = new EModelID(
			328, 10000 + 328, "EMID_PhoneBook_Account_Match_Phonenumber");
	/**
	 * This is number 329. The name string matches the field name letter for letter.
	 */
	public static final EModelID EMID_PhoneBook_Account_Match_Facebook = new EModelID(
			329, 10000 + 329, "EMID_PhoneBook_Account_Match_Facebook");
	/** 修改密码 */
	public static final EModelID EMID_PhoneBook_Account_Password_Modify = new EModelID(
			330, 10000 + 330, "EMID_PhoneBook_Account_Password_Modify");

	/** 搜索--性别 */
	public static final EModelID EMID_PhoneBook_Quter_Search_Friend_Sex = new EModelID(
			331, 10000 + 331, "EMID_PhoneBook_Quter_Search_Friend_Sex");
	/** 搜索--国籍 */
	public static final EModelID EMID_PhoneBook_Quter_Search_Friend_Country = new EModelID(
			332, 10000 + 332, "EMID_PhoneBook_Quter_Search_Friend_Country");

	/** 工具集-》加密短信 */
	public static final EModelID EMID_PhoneBook_Enter_Private_Sms_From_Tool = new EModelID(
			333, 10000 + 333, "EMID_PhoneBook_Enter_Private_Sms_From_Tool");
	/** 隐藏入口进入短信加密 */
	public static final EModelID EMID_PhoneBook_Enter_Private_Sms_From_Hide = new EModelID(
			334, 10000 + 334, "EMID_PhoneBook_Enter_Private_Sms_From_Hide");
	/** 设置加密短信密码 */
	public static final EModelID EMID_PhoneBook_Set_Private_Sms_Password_Count = new EModelID(
			335, 10000 + 335, "EMID_PhoneBook_Set_Private_Sms_Password_Count");
	/** 设置私密联系人次数 */
	public static final EModelID EMID_PhoneBook_Set_Private_Contact_Count = new EModelID(
			336, 10000 + 336, "EMID_PhoneBook_Set_Private_Contact_Count");
	/** 点击 搜索里的汉字 */
	public static final EModelID EMID_PhoneBook_Search_Chinese_Character_Click = new EModelID(
			337, 10000 + 337, "EMID_PhoneBook_Search_Chinese_Character_Click");
	/** 默认任务是否完成以及完成的次数 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Times = new EModelID(
			338, 10000 + 338, "EMID_PhoneBook_Default_Setting_Times");

	/** 点击进入收藏列表人次 */
	public static final EModelID EMID_PhoneBook_Enter_Favorite_List = new EModelID(
			339, 10000 + 339, "EMID_PhoneBook_Enter_Favorite_List");
	/** 从收藏列表向好友发送消息次数 */
	public static final EModelID EMID_PhoneBook_Send_Favorite_Msg = new EModelID(
			340, 10000 + 340, "EMID_PhoneBook_Send_Favorite_Msg");
	/** 找好友--添加次数 */
	public static final EModelID EMID_PhoneBook_Find_Friend_Add = new EModelID(
			341, 10000 + 341, "EMID_PhoneBook_Find_Friend_Add");
	/** 找好友--交换次数 */
	public static final EModelID EMID_PhoneBook_Find_Friend_Exchange = new EModelID(
			342, 10000 + 342, "EMID_PhoneBook_Find_Friend_Exchange");

	/**
	 * Although this name extends EMID_PhoneBook_Contactlist_Distance_Sort (289), it has its own
	 * separate number, 343. Similar names do not mean nearby numbers. Each constant keeps a
	 * distinct number and must not share one with its namesake.
	 */
	public static final EModelID EMID_PhoneBook_Contactlist_Distance_Sort_Info = new EModelID(
			343, 10000 + 343, "EMID_PhoneBook_Contactlist_Distance_Sort_Info");

	/** 通知栏:拨号界面 */
	public static final EModelID EMID_PhoneBook_Notification_Bar_Dial = new EModelID(
			344, 10000 + 344, "EMID_PhoneBook_Notification_Bar_Dial");

	/** 通知栏:星标联系人 */
	public static final EModelID EMID_PhoneBook_Notification_Bar_StarredContact = new EModelID(
			345, 10000 + 345, "EMID_PhoneBook_Notification_Bar_StarredContact");

	/** 联系人列表:星标按钮点击量 */
	public static final EModelID EMID_PhoneBook_Contactlist_StarredContact = new EModelID(
			346, 10000 + 346, "EMID_PhoneBook_Contactlist_StarredContact");

	/** 联系人详情:添加星标联系人次数 */
	public static final EModelID EMID_PhoneBook_Contactdetail_StarredContact_Add = new EModelID(
			347, 10000 + 347, "EMID_PhoneBook_Contactdetail_StarredContact_Add");

	/** 联系人详情:取消星标联系人次数 */
	public static final EModelID EMID_PhoneBook_Contactdetail_StarredContact_Cancel = new EModelID(
			348, 10000 + 348, "EMID_PhoneBook_Contactdetail_StarredContact_Cancel");

	/** 联系人列表:条目展开-拨打电话 */
	public static final EModelID EMID_PhoneBook_Contactlist_Expand_Dial = new EModelID(
			349, 10000 + 349, "EMID_PhoneBook_Contactlist_Expand_Dial");

	/** 联系人列表:条目展开-发送短信 */
	public static final EModelID EMID_PhoneBook_Contactlist_Expand_Sms = new EModelID(
			350, 10000 + 350, "EMID_PhoneBook_Contactlist_Expand_Sms");

	/** 联系人列表:条目展开-查看详情 */
	public static final EModelID EMID_PhoneBook_Contactlist_Expand_Contactdetail = new EModelID(
			351, 10000 + 351, "EMID_PhoneBook_Contactlist_Expand_Contactdetail");
	/** 选择默认的拨号APP类型 */
	public static final EModelID EMID_PhoneBook_System_Dial_Bind_Info = new EModelID(
			352, 10000 + 352, "EMID_PhoneBook_System_Dial_Bind_Info");

	/** 点击 ”设置为默认联系人APP“ */
	public static final EModelID EMID_PhoneBook_System_PhoneBook_Bind_Info = new EModelID(
			353, 10000 + 353, "EMID_PhoneBook_System_PhoneBook_Bind_Info");

	/** 设置界面,点击开启或关闭来电显示成功 */
	public static final EModelID EMID_PhoneBook_Callerid_Show_Set_Info = new EModelID(
			354, 10000 + 354, "EMID_PhoneBook_Callerid_Show_Set_Info");

	/** 设置界面,点击开启或关闭来电震动成功 */
	public static final EModelID EMID_PhoneBook_Connected_Vibration_Set_Info = new EModelID(
			355, 10000 + 355, "EMID_PhoneBook_Connected_Vibration_Set_Info");

	/** 设置界面,点击开启或关闭通话界面成功 */
	public static final EModelID EMID_PhoneBook_Calls_Banner_Set_Info = new EModelID(
			356, 10000 + 356, "EMID_PhoneBook_Calls_Banner_Set_Info");

	/** 点击开启或关闭显示星标联系人成功 */
	public static final EModelID EMID_PhoneBook_Show_StarredContact_Set_Info = new EModelID(
			357, 10000 + 357, "EMID_PhoneBook_Show_StarredContact_Set_Info");

	/** 用户将拨号功能添加到程序列表上的次数 */
	public static final EModelID EMID_PhoneBook_Dial_Tiles_To_Program = new EModelID(
			358, 10000 + 358, "EMID_PhoneBook_Dial_Tiles_To_Program");

	/** 进入快捷回复界面 */
	public static final EModelID EMID_PhoneBook_QuickRely_EnterView = new EModelID(
			359, 10000 + 359, "EMID_PhoneBook_QuickRely_EnterView");

	/** 点击选中的快捷回复短信 */
	public static final EModelID EMID_PhoneBook_QuickRely_Select = new EModelID(
			360, 10000 + 360, "EMID_PhoneBook_QuickRely_Select");

	/** 点击添加新快捷回复短信 */
	public static final EModelID EMID_PhoneBook_QuickRely_Add = new EModelID(
			361, 10000 + 361, "EMID_PhoneBook_QuickRely_Add");

	/** 联系人列表:A-Z排序情况 */
	public static final EModelID EMID_PhoneBook_Contactlist_Az_Sort_Info = new EModelID(
			362, 10000 + 362, "EMID_PhoneBook_Contactlist_Az_Sort_Info");

	/** 设为默认拨号应用 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Set_Dialpad = new EModelID(
			363, 10000 + 363, "EMID_PhoneBook_Default_Setting_Set_Dialpad");

	/** 设为默认通讯录应用 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Set_Contact = new EModelID(
			364, 10000 + 364, "EMID_PhoneBook_Default_Setting_Set_Contact");

	/** 设为默认短信 */
	public static final EModelID EMID_PhoneBook_Default_Setting_Set_Sms = new EModelID(
			365, 10000 + 365, "EMID_PhoneBook_Default_Setting_Set_Sms");

	/** 通话记录全部 */
	public static final EModelID EMID_PhoneBook_CallLog_All = new EModelID(
			366, 10000 + 366, "EMID_PhoneBook_CallLog_All");

	/** 在Promote界面选择“分享” */
	public static final EModelID EMID_PhoneBook_Promote_Each_Other_Use_Immediately = new EModelID(
			367, 10000 + 367, "EMID_PhoneBook_Promote_Each_Other_Use_Immediately");

	/** 在Promote界面选择“下次分享” */
	public static final EModelID EMID_PhoneBook_Promote_Each_Other_Next_Time = new EModelID(
			368, 10000 + 368, "EMID_PhoneBook_Promote_Each_Other_Next_Time");

	/** 点击进行新浪微博分享 */
	public static final EModelID EMID_PhoneBook_Share_Sina_Weibo = new EModelID(
			369, 10000 + 369, "EMID_PhoneBook_Share_Sina_Weibo");

	/** 点击进行腾讯微博分享 */
	public static final EModelID EMID_PhoneBook_Share_Tencent_Weibo = new EModelID(
			370, 10000 + 370, "EMID_PhoneBook_Share_Tencent_Weibo");

	/** 用户点击隐藏图标入口 */
	public static final EModelID EMID_PhoneBook_State_Enter_Private_Sms_From_Hide = new EModelID(
			371, 10000 + 371, "EMID_PhoneBook_State_Enter_Private_Sms_From_Hide");

	/** 用户点击加密短信通知栏入口 */
	public static final EModelID EMID_PhoneBook_Enter_Private_Sms_From_notifacation = new EModelID(
			372, 10000 + 372, "EMID_PhoneBook_Enter_Private_Sms_From_notifacation");

}
