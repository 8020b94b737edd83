/*
 * Defines the numeric command codes used between client and server as plain int constants, and
 * wraps each code in a single CMD object that carries the code and its printable name. During
 * class initialization the objects are created in textual order. Each constructor call stores its
 * new object into the shared static values table at the index it is given, so the public static
 * final fields fill that table as a side effect. The two convert methods then search the table
 * linearly, by code or by name, to turn a raw number or a stored name back into its object. The
 * int constants work directly as switch case labels, while the objects give the same code a
 * readable name for printing and lookups.
 */
package QXIN;

public final class CMD{

	//Client Svr命令字
	public final static  int _CMD_CSSendMsg = 1;
	public final static  int _CMD_CSMsgReaded = 2;
	public final static  int _CMD_CSUploadStuff = 3;
	public final static  int _CMD_CSReConnected = 4;
	public final static  int _CMD_CSCheckGroupMember = 5;
	public final static  int _CMD_CSGetSessionKey = 6;
	public final static  int _CMD_CSSetUserInfo = 7;
	public final static  int _CMD_CSGetResetInfo = 8;
	public final static  int _CMD_CSGetSmsActiveCode = 9;
	public final static  int _CMD_CSCheckSmsActiveCode = 10;
	public final static  int _CMD_CSCheckUserActived = 11;
	public final static  int _CMD_CSGetUserInfo = 12;
	public final static  int _CMD_CSHello = 13;
	public final static  int _CMD_CSLogin = 14;
	public final static  int _CMD_CSGetConfig = 15;
	public final static  int _CMD_CSGetVerifyCode = 16;
	public final static  int _CMD_CSCheckVerifyCode = 17;
	public final static  int _CMD_CSMsgRecved = 18;
	public final static  int _CMD_CSGetTcpActiveCode = 19;
	public final static  int _CMD_CSSetPSig = 20;
	public final static  int _CMD_CSGetPSigRound = 21;
	public final static  int _CMD_CSGetPSigBatch = 22;
	public final static  int _CMD_CSGetRecommend = 23;
	public final static  int _CMD_CSTransChatRoom = 24;
	public final static  int _CMD_CSTransVoip = 25;
	public final static  int _CMD_CSSetCliConf = 26;
	public final static  int _CMD_CSSetPInfo = 27;
	public final static  int _CMD_CSGetPInfoRound = 28;
	public final static  int _CMD_CSGetPInfoBatch = 29;
	public final static  int _CMD_CSGetNearbyFriends = 30;
	public final static  int _CMD_CSExChangeBusinessCards = 31;
	public final static  int _CMD_CSDispatchBusinessCard = 32;
	public final static  int _CMD_CSTransGroup = 33;
	/**
	 * The client-to-server numbering skips 34 to 37 here, so convert(34) through convert(37) find
	 * no object and end in the miss path.
	 */
	public final static  int _CMD_CSTransQute = 38;
	public final static  int _CMD_CSTransQuteActive = 39;
	public final static  int _CMD_CSGetSmartStatus = 40;
	public final static  int _CMD_CSGetSmsVerifyCode = 42;
	public final static  int _CMD_CSCheckSmsVerifyCode = 43;
	public final static  int _CMD_CSGetTcpVerifyCode = 44;
	/**
	 * After 44 the numbering resumes at 50; 45 to 49, like 41 just above, have no constant and no
	 * object.
	 */
	public final static  int _CMD_CSGetFriWithCookie = 50;
	public final static  int _CMD_CSTransLivePlugin = 51;
	public final static  int _CMD_CSGetCommonStatus = 52;
	public final static  int _CMD_CSRegisterOut = 53;
	public final static  int _CMD_CSGetBatchLBSPos = 54;
	public final static  int _CMD_CSTransNotice = 55;
	public final static  int _CMD_CSSearchByIResult = 56;
	public final static  int _CMD_CSPeekMyMsg = 57;
	public final static  int _CMD_CSZoneSvrPkg = 58;
	public final static  int _CMD_CSCollectSvrPkg = 59;
	public final static  int _CMD_CSLoginQQ = 60;
	public final static  int _CMD_CSCheckQQCode = 61;
	public final static  int _CMD_CSUnBind = 62;
	public final static  int _CMD_CSGetQQFriList = 63;
	public final static  int _CMD_CSBumpSvrPkg = 64;
	public final static  int _CMD_CSHelloV2 = 65;
	public final static  int _CMD_CSPreDisConnect = 66;
	public final static  int _CMD_CSTransMicroBlog = 67;
	public final static  int _CMD_CSTransWeather = 68;
	public final static  int _CMD_CSGetBindQQ = 69;
	public final static  int _CMD_CSGetQQFriGroups = 70;
	public final static  int _CMD_CSGetQQinFriGroup = 71;
	public final static  int _CMD_CSLogoutQQ = 72;
	public final static  int _CMD_CSTransSns = 73;
	public final static  int _CMD_CSMatch = 74;
	public final static  int _CMD_CSKeyActive = 75;
	public final static  int _CMD_CSGetMobileLBSPos = 76;
	public final static  int _CMD_CSGetClientConf = 77;
	public final static  int _CMD_CSSetClientConf = 78;
	public final static  int _CMD_CSGetBatchMapPos = 79;
	public final static  int _CMD_CSReportEvil = 80;
	public final static  int _CMD_CSGetEvilNumber = 81;
	/**
	 * Highest client-to-server code. Its object sits at table index 71, the last slot of the
	 * client-to-server block, so the server-to-client objects begin at index 72.
	 */
	public final static  int _CMD_CSReportStatData = 82;
	
	
	
	//Svr Client命令字
	public final static  int _CMD_SCSendMsgRet = 1001;
	public final static  int _CMD_SCPushMsg = 1002;
	public final static  int _CMD_SCMsgRecved = 1003;
	public final static  int _CMD_SCMsgReaded = 1004;
	public final static  int _CMD_SCSetStuff = 1005;
	public final static  int _CMD_SCRequireStuff = 1006;
	public final static  int _CMD_SCResetStream = 1007;
	public final static  int _CMD_SCGroupMemberChanged = 1008;
	public final static  int _CMD_SCReLogin = 1009;
	public final static  int _CMD_SCGetSessionKeyRet = 1010;
	public final static  int _CMD_SCGetSmsActiveCodeRet = 1011;
	public final static  int _CMD_SCCheckActiveCodeRet = 1012;
	public final static  int _CMD_SCCheckUserActivedRet = 1013;
	public final static  int _CMD_SCGetUserInfoRet = 1014;
	public final static  int _CMD_SCLoginRet = 1015;
	public final static  int _CMD_SCUpdateConfig = 1016;
	public final static  int _CMD_SCPushVerifyCode = 1017;
	public final static  int _CMD_SCCheckVerifyCodeRet = 1018;
	public final static  int _CMD_SCMsgReadedRet = 1019;
	public final static  int _CMD_SCGetResetInfoRet = 1020;
	public final static  int _CMD_SCSetUserInfoRet = 1021;
	public final static  int _CMD_SCGetTcpActiveCodeRet = 1022;
	public final static  int _CMD_SCSetPSigRet = 1023;
	public final static  int _CMD_SCGetPSigRoundRet = 1024;
	public final static  int _CMD_SCGetPSigBatchRet = 1025;
	public final static  int _CMD_SCGetRecommendRet = 1026;
	public final static  int _CMD_SCTransChatRoom = 1027;
	public final static  int _CMD_SCTransVoip = 1028;
	public final static  int _CMD_SCSetCliConf = 1029;
	public final static  int _CMD_SCSetPInfoRet = 1030;
	public final static  int _CMD_SCGetPInfoRoundRet = 1031;
	public final static  int _CMD_SCGetPInfoBatchRet = 1032;
	public final static  int _CMD_SCGetNearbyFriends = 1033;
	public final static  int _CMD_SCExChangeBusinessCards = 1034;
	public final static  int _CMD_SCDispatchBusinessCard = 1035;
	public final static  int _CMD_SCTransGroup = 1036;
	/**
	 * This code is 1041 while the same-named client code is 38, an offset of 1003. CMD_CSSendMsg 1
	 * and CMD_SCSendMsgRet 1001 differ by 1000, and CMD_CSMsgReaded 2 and CMD_SCMsgReaded 1004
	 * differ by 1002, so no fixed formula maps a client code to a server code.
	 */
	public final static  int _CMD_SCTransQute = 1041;
	public final static  int _CMD_SCTransQuteActive = 1042;
	public final static  int _CMD_SCGetSmartStatusRet = 1043;
	public final static  int _CMD_SCGetQxinFriendsNew = 1044;
	public final static  int _CMD_SCChangeMainAccountRet = 1045;
	public final static  int _CMD_SCGetSmsVerifyCodeRet = 1046;
	public final static  int _CMD_SCGetTcpVerifyCodeRet = 1047;
	public final static  int _CMD_SCGetFriWithCookieRet = 1053;
	public final static  int _CMD_SCTransLivePlugin = 1054;
	public final static  int _CMD_SCKeyError = 1055;
	public final static  int _CMD_SCGetCommonStatusRet = 1056;
	public final static  int _CMD_SCSendCommonStatus = 1057;
	public final static  int _CMD_SCRegisterOutRet = 1058;
	public final static  int _CMD_SCRedirect = 1059;
	public final static  int _CMD_SCGetBatchLBSPosRet = 1060;
	public final static  int _CMD_SCTransNotice = 1061;
	public final static  int _CMD_SCSearchByIResultRet = 1062;
	public final static  int _CMD_SCPeekMyMsgRet = 1063;
	public final static  int _CMD_SCZoneSvrPkgRet = 1064;
	public final static  int _CMD_SCCollectSvrPkgRet = 1065;
	public final static  int _CMD_SCLoginQQRet = 1066;
	public final static  int _CMD_SCSendQQCode = 1067;
	public final static  int _CMD_SCUnBindRet = 1068;
	public final static  int _CMD_SCGetQQFriListRet = 1069;
	public final static  int _CMD_SCBumpSvrPkgRet = 1070;
	public final static  int _CMD_SCHelloV2Ret = 1071;
	public final static  int _CMD_SCPreDisConnectRet = 1072;
	public final static  int _CMD_SCTransMicroBlog = 1073;
	public final static  int _CMD_SCTransWeather = 1074;
	public final static  int _CMD_SCGetBindQQRet = 1075;
	public final static  int _CMD_SCGetQQFriGroupsRet = 1076;
	public final static  int _CMD_SCGetQQinFriGroupRet = 1077;
	public final static  int _CMD_SCQQKeyError = 1078;
	public final static  int _CMD_SCLogoutQQRet = 1079;
	public final static  int _CMD_SCSendMatched = 1080;
	public final static  int _CMD_SCTransSns = 1081;
	public final static  int _CMD_SCSysError = 1082;	
	public final static  int _CMD_SCBackUpActive = 1083;
	public final static  int _CMD_SCGetMobileLBSPos = 1084;
	public final static  int _CMD_SCGetClientConf = 1085;
	public final static  int _CMD_SCSetClientConf = 1086;	
	public final static  int _CMD_SCGetBatchMapPosRet = 1087;
	public final static  int _CMD_SCReportEvilRet = 1088;
	/**
	 * Highest server-to-client code; its object is at index 151, the last slot of the
	 * server-to-client block.
	 */
	public final static  int _CMD_SCGetEvilNumberRet = 1089;

	
	//Data 命令字
	public final static  int _DAT_CSGetPic = 10001;
	
	/**
	 * Data codes have their own range, 10001 for the request and 11001 for the reply, well above
	 * every command code, and their objects take the last two table slots, 152 and 153.
	 */
	public final static  int _DAT_SCGetPicRet = 11001;
		
	
	
	/**
	 * Printable name returned by toString and matched by convert(String). The constructor replaces
	 * the initial empty string with the name passed in, and for every object below that name
	 * equals its field name.
	 */
	private String name = new String();
	/**
	 * Numeric code, taken from one of the int constants above and returned unchanged by value().
	 */
	private int value;
	/**
	 * Lookup table shared by all objects, with one slot per object. Indices 0 to 153 are each
	 * assigned exactly once by the constructor calls below, so the length 154 must equal the
	 * number of objects. The table must stay declared above those calls, because static fields are
	 * initialized in textual order and a constructor that ran earlier would write into a null
	 * array. Adding a command means growing this length and giving the new object an unused index.
	 */
	private static  CMD[] values = new CMD[154];
	/**
	 * Private, so the objects below are the only instances and can be compared with ==. The index
	 * is the slot in values, not the code. Two objects given the same index would leave the
	 * earlier one unreachable by convert. An index of 154 or more throws
	 * ArrayIndexOutOfBoundsException inside the static initializer, which surfaces as
	 * ExceptionInInitializerError the first time the class is used.
	 */
	private CMD(int index,int val,String name) { this.name = name; this.value = val; this.values[index] = this; }


	/**
	 * Scans the table from index 0 and returns the first object whose code equals val, so its cost
	 * grows with the table. For example, convert(1001) passes the 72 client-to-server slots and
	 * returns CMD_SCSendMsgRet at index 72, and convert(10001) returns DAT_CSGetPic at index 152.
	 * For an unknown code such as 34 the loop ends without a match: with assertions enabled (-ea)
	 * assert(false) throws AssertionError, otherwise the method returns null, so callers must
	 * handle null. Because the loop calls value() on each slot it reaches, every index must hold
	 * an object before the first call.
	 */
	public static CMD convert(int val){for(int i = 0; i < values.length; i ++) if(values[i].value() == val) return values[i]; assert(false); return null;}
	/**
	 * Same scan keyed by name, using String.equals on toString(), so matching is exact and
	 * case-sensitive. convert("CMD_SCLoginRet") returns the object at index 86, while
	 * "cmd_scloginret" or "SCLoginRet" finds nothing. A miss behaves as in convert(int):
	 * AssertionError under -ea, null otherwise. A null argument does not throw inside the loop,
	 * because equals(null) is false for every name, so it reaches the same miss path.
	 */
	public static CMD convert(String val){for(int i = 0; i < values.length; i ++) if(values[i].toString().equals(val)) return values[i]; assert(false); return null;}


	/**
	 * toString returns the name rather than the code, so string concatenation and printing show
	 * names such as CMD_CSHello instead of the number 13; value() is the way to get the number.
	 */
	public int value() { return value; }	public String toString(){ return name; } 
	
	/**
	 * Each object below is built during class initialization from its table index, its code and
	 * its name. The indices run from 0 to 153 without gaps or repeats, in the same order as the
	 * int constants above, and that is why a table of length 154 ends up with every slot filled.
	 */
	public final static  CMD CMD_CSSendMsg = new CMD( 0,_CMD_CSSendMsg,"CMD_CSSendMsg"); 
	public final static  CMD CMD_CSMsgReaded = new CMD( 1,_CMD_CSMsgReaded,"CMD_CSMsgReaded"); 
	public final static  CMD CMD_CSUploadStuff = new CMD( 2,_CMD_CSUploadStuff,"CMD_CSUploadStuff"); 
	public final static  CMD CMD_CSReConnected = new CMD( 3,_CMD_CSReConnected,"CMD_CSReConnected"); 
	public final static  CMD CMD_CSCheckGroupMember = new CMD( 4,_CMD_CSCheckGroupMember,"CMD_CSCheckGroupMember"); 
	public final static  CMD CMD_CSGetSessionKey = new CMD( 5,_CMD_CSGetSessionKey,"CMD_CSGetSessionKey"); 
	public final static  CMD CMD_CSSetUserInfo = new CMD( 6,_CMD_CSSetUserInfo,"CMD_CSSetUserInfo"); 
	public final static  CMD CMD_CSGetResetInfo = new CMD( 7,_CMD_CSGetResetInfo,"CMD_CSGetResetInfo"); 
	public final static  CMD CMD_CSGetSmsActiveCode = new CMD( 8,_CMD_CSGetSmsActiveCode,"CMD_CSGetSmsActiveCode"); 
	public final static  CMD CMD_CSCheckSmsActiveCode = new CMD( 9,_CMD_CSCheckSmsActiveCode,"CMD_CSCheckSmsActiveCode"); 
	public final static  CMD CMD_CSCheckUserActived = new CMD( 10,_CMD_CSCheckUserActived,"CMD_CSCheckUserActived"); 
	public final static  CMD CMD_CSGetUserInfo = new CMD( 11,_CMD_CSGetUserInfo,"CMD_CSGetUserInfo"); 
	public final static  CMD CMD_CSHello = new CMD( 12,_CMD_CSHello,"CMD_CSHello"); 
	public final static  CMD CMD_CSLogin = new CMD( 13,_CMD_CSLogin,"CMD_CSLogin"); 
	public final static  CMD CMD_CSGetConfig = new CMD( 14,_CMD_CSGetConfig,"CMD_CSGetConfig"); 
	public final static  CMD CMD_CSGetVerifyCode = new CMD( 15,_CMD_CSGetVerifyCode,"CMD_CSGetVerifyCode"); 
	public final static  CMD CMD_CSCheckVerifyCode = new CMD( 16,_CMD_CSCheckVerifyCode,"CMD_CSCheckVerifyCode"); 
	public final static  CMD CMD_CSMsgRecved = new CMD( 17,_CMD_CSMsgRecved,"CMD_CSMsgRecved"); 
	public final static  CMD CMD_CSGetTcpActiveCode = new CMD( 18,_CMD_CSGetTcpActiveCode,"CMD_CSGetTcpActiveCode"); 
	public final static  CMD CMD_CSSetPSig = new CMD( 19,_CMD_CSSetPSig,"CMD_CSSetPSig"); 
	public final static  CMD CMD_CSGetPSigRound = new CMD( 20,_CMD_CSGetPSigRound,"CMD_CSGetPSigRound"); 
	public final static  CMD CMD_CSGetPSigBatch = new CMD( 21,_CMD_CSGetPSigBatch,"CMD_CSGetPSigBatch"); 
	public final static  CMD CMD_CSGetRecommend = new CMD( 22,_CMD_CSGetRecommend,"CMD_CSGetRecommend"); 
	public final static  CMD CMD_CSTransChatRoom = new CMD( 23,_CMD_CSTransChatRoom,"CMD_CSTransChatRoom"); 
	public final static  CMD CMD_CSTransVoip = new CMD( 24,_CMD_CSTransVoip,"CMD_CSTransVoip"); 
	public final static  CMD CMD_CSSetCliConf = new CMD( 25,_CMD_CSSetCliConf,"CMD_CSSetCliConf"); 
	public final static  CMD CMD_CSSetPInfo = new CMD( 26,_CMD_CSSetPInfo,"CMD_CSSetPInfo"); 
	public final static  CMD CMD_CSGetPInfoRound = new CMD( 27,_CMD_CSGetPInfoRound,"CMD_CSGetPInfoRound"); 
	public final static  CMD CMD_CSGetPInfoBatch = new CMD( 28,_CMD_CSGetPInfoBatch,"CMD_CSGetPInfoBatch"); 
	public final static  CMD CMD_CSGetNearbyFriends = new CMD( 29,_CMD_CSGetNearbyFriends,"CMD_CSGetNearbyFriends"); 
	public final static  CMD CMD_CSExChangeBusinessCards = new CMD( 30,_CMD_CSExChangeBusinessCards,"CMD_CSExChangeBusinessCards"); 
	public final static  CMD CMD_CSDispatchBusinessCard = new CMD( 31,_CMD_CSDispatchBusinessCard,"CMD_CSDispatchBusinessCard"); 
	public final static  CMD CMD_CSTransGroup = new CMD( 32,_CMD_CSTransGroup,"CMD_CSTransGroup"); 
	/**
	 * Index 33 holds code 38. Up to index 32 every code equals its index plus one (code 33 at
	 * index 32), but codes 34 to 37 have no object, so from here on neither value can be derived
	 * from the other.
	 */
	public final static  CMD CMD_CSTransQute = new CMD( 33,_CMD_CSTransQute,"CMD_CSTransQute"); 
	public final static  CMD CMD_CSTransQuteActive = new CMD( 34,_CMD_CSTransQuteActive,"CMD_CSTransQuteActive"); 
	public final static  CMD CMD_CSGetSmartStatus = new CMD( 35,_CMD_CSGetSmartStatus,"CMD_CSGetSmartStatus"); 
	public final static  CMD CMD_CSGetSmsVerifyCode = new CMD( 36,_CMD_CSGetSmsVerifyCode,"CMD_CSGetSmsVerifyCode"); 
	public final static  CMD CMD_CSCheckSmsVerifyCode = new CMD( 37,_CMD_CSCheckSmsVerifyCode,"CMD_CSCheckSmsVerifyCode"); 
	public final static  CMD CMD_CSGetTcpVerifyCode = new CMD( 38,_CMD_CSGetTcpVerifyCode,"CMD_CSGetTcpVerifyCode"); 
	public final static  CMD CMD_CSGetFriWithCookie = new CMD( 39,_CMD_CSGetFriWithCookie,"CMD_CSGetFriWithCookie"); 
	public final static  CMD CMD_CSTransLivePlugin = new CMD( 40,_CMD_CSTransLivePlugin,"CMD_CSTransLivePlugin"); 
	public final static  CMD CMD_CSGetCommonStatus = new CMD( 41,_CMD_CSGetCommonStatus,"CMD_CSGetCommonStatus"); 
	public final static  CMD CMD_CSRegisterOut = new CMD( 42,_CMD_CSRegisterOut,"CMD_CSRegisterOut"); 
	public final static  CMD CMD_CSGetBatchLBSPos = new CMD( 43,_CMD_CSGetBatchLBSPos,"CMD_CSGetBatchLBSPos"); 
	public final static  CMD CMD_CSTransNotice = new CMD( 44,_CMD_CSTransNotice,"CMD_CSTransNotice"); 
	public final static  CMD CMD_CSSearchByIResult = new CMD( 45,_CMD_CSSearchByIResult,"CMD_CSSearchByIResult"); 
	public final static  CMD CMD_CSPeekMyMsg = new CMD( 46,_CMD_CSPeekMyMsg,"CMD_CSPeekMyMsg"); 
	public final static  CMD CMD_CSZoneSvrPkg = new CMD( 47,_CMD_CSZoneSvrPkg,"CMD_CSZoneSvrPkg"); 
	public final static  CMD CMD_CSCollectSvrPkg = new CMD( 48,_CMD_CSCollectSvrPkg,"CMD_CSCollectSvrPkg"); 
	public final static  CMD CMD_CSLoginQQ = new CMD( 49,_CMD_CSLoginQQ,"CMD_CSLoginQQ"); 
	public final static  CMD CMD_CSCheckQQCode = new CMD( 50,_CMD_CSCheckQQCode,"CMD_CSCheckQQCode"); 
	public final static  CMD CMD_CSUnBind = new CMD( 51,_CMD_CSUnBind,"CMD_CSUnBind"); 
	public final static  CMD CMD_CSGetQQFriList = new CMD( 52,_CMD_CSGetQQFriList,"CMD_CSGetQQFriList"); 
	public final static  CMD CMD_CSBumpSvrPkg = new CMD( 53,_CMD_CSBumpSvrPkg,"CMD_CSBumpSvrPkg"); 
	public final static  CMD CMD_CSHelloV2 = new CMD( 54,_CMD_CSHelloV2,"CMD_CSHelloV2"); 
	public final static  CMD CMD_CSPreDisConnect = new CMD( 55,_CMD_CSPreDisConnect,"CMD_CSPreDisConnect"); 
	public final static  CMD CMD_CSTransMicroBlog = new CMD( 56,_CMD_CSTransMicroBlog,"CMD_CSTransMicroBlog"); 
	public final static  CMD CMD_CSTransWeather = new CMD( 57,_CMD_CSTransWeather,"CMD_CSTransWeather"); 
	public final static  CMD CMD_CSGetBindQQ = new CMD( 58,_CMD_CSGetBindQQ,"CMD_CSGetBindQQ"); 
	public final static  CMD CMD_CSGetQQFriGroups = new CMD( 59,_CMD_CSGetQQFriGroups,"CMD_CSGetQQFriGroups"); 
	public final static  CMD CMD_CSGetQQinFriGroup = new CMD( 60,_CMD_CSGetQQinFriGroup,"CMD_CSGetQQinFriGroup"); 
	public final static  CMD CMD_CSLogoutQQ = new CMD( 61,_CMD_CSLogoutQQ,"CMD_CSLogoutQQ"); 
	public final static  CMD CMD_CSTransSns = new CMD( 62,_CMD_CSTransSns,"CMD_CSTransSns"); 
	public final static  CMD CMD_CSMatch = new CMD( 63,_CMD_CSMatch,"CMD_CSMatch"); 	
	public final static  CMD CMD_CSKeyActive = new CMD( 64,_CMD_CSKeyActive,"CMD_CSKeyActive");
	public final static  CMD CMD_CSGetMobileLBSPos = new CMD( 65,_CMD_CSGetMobileLBSPos,"CMD_CSGetMobileLBSPos");
	public final static  CMD CMD_CSGetClientConf = new CMD( 66,_CMD_CSGetClientConf,"CMD_CSGetClientConf");
	public final static  CMD CMD_CSSetClientConf = new CMD( 67,_CMD_CSSetClientConf,"CMD_CSSetClientConf");	
	public final static  CMD CMD_CSGetBatchMapPos = new CMD( 68,_CMD_CSGetBatchMapPos,"CMD_CSGetBatchMapPos");	
	public final static  CMD CMD_CSReportEvil = new CMD( 69,_CMD_CSReportEvil,"CMD_CSReportEvil");	
	public final static  CMD CMD_CSGetEvilNumber = new CMD( 70,_CMD_CSGetEvilNumber,"CMD_CSGetEvilNumber");
	/**
	 * Last client-to-server object, at index 71. The server-to-client objects continue the same
	 * index sequence from 72. A new client-to-server object placed here therefore needs every
	 * later index renumbered, or it must take index 154 at the end of the list; either way the
	 * length of values must grow with it.
	 */
	public final static  CMD CMD_CSReportStatData = new CMD( 71,_CMD_CSReportStatData,"CMD_CSReportStatData");
	/**
	 * Index 72 begins the server-to-client block, which runs through index 151 and holds 80
	 * objects, one for each constant from 1001 to 1089.
	 */
	public final static  CMD CMD_SCSendMsgRet = new CMD( 72,_CMD_SCSendMsgRet,"CMD_SCSendMsgRet"); 
	public final static  CMD CMD_SCPushMsg = new CMD( 73,_CMD_SCPushMsg,"CMD_SCPushMsg"); 
	public final static  CMD CMD_SCMsgRecved = new CMD( 74,_CMD_SCMsgRecved,"CMD_SCMsgRecved"); 
	public final static  CMD CMD_SCMsgReaded = new CMD( 75,_CMD_SCMsgReaded,"CMD_SCMsgReaded"); 
	public final static  CMD CMD_SCSetStuff = new CMD( 76,_CMD_SCSetStuff,"CMD_SCSetStuff"); 
	public final static  CMD CMD_SCRequireStuff = new CMD( 77,_CMD_SCRequireStuff,"CMD_SCRequireStuff"); 
	public final static  CMD CMD_SCResetStream = new CMD( 78,_CMD_SCResetStream,"CMD_SCResetStream"); 
	public final static  CMD CMD_SCGroupMemberChanged = new CMD( 79,_CMD_SCGroupMemberChanged,"CMD_SCGroupMemberChanged"); 
	public final static  CMD CMD_SCReLogin = new CMD( 80,_CMD_SCReLogin,"CMD_SCReLogin"); 
	public final static  CMD CMD_SCGetSessionKeyRet = new CMD( 81,_CMD_SCGetSessionKeyRet,"CMD_SCGetSessionKeyRet"); 
	public final static  CMD CMD_SCGetSmsActiveCodeRet = new CMD( 82,_CMD_SCGetSmsActiveCodeRet,"CMD_SCGetSmsActiveCodeRet"); 
	public final static  CMD CMD_SCCheckActiveCodeRet = new CMD( 83,_CMD_SCCheckActiveCodeRet,"CMD_SCCheckActiveCodeRet"); 
	public final static  CMD CMD_SCCheckUserActivedRet = new CMD( 84,_CMD_SCCheckUserActivedRet,"CMD_SCCheckUserActivedRet"); 
	public final static  CMD CMD_SCGetUserInfoRet = new CMD( 85,_CMD_SCGetUserInfoRet,"CMD_SCGetUserInfoRet"); 
	public final static  CMD CMD_SCLoginRet = new CMD( 86,_CMD_SCLoginRet,"CMD_SCLoginRet"); 
	public final static  CMD CMD_SCUpdateConfig = new CMD( 87,_CMD_SCUpdateConfig,"CMD_SCUpdateConfig"); 
	public final static  CMD CMD_SCPushVerifyCode = new CMD( 88,_CMD_SCPushVerifyCode,"CMD_SCPushVerifyCode"); 
	public final static  CMD CMD_SCCheckVerifyCodeRet = new CMD( 89,_CMD_SCCheckVerifyCodeRet,"CMD_SCCheckVerifyCodeRet"); 
	public final static  CMD CMD_SCMsgReadedRet = new CMD( 90,_CMD_SCMsgReadedRet,"CMD_SCMsgReadedRet"); 
	public final static  CMD CMD_SCGetResetInfoRet = new CMD( 91,_CMD_SCGetResetInfoRet,"CMD_SCGetResetInfoRet"); 
	public final static  CMD CMD_SCSetUserInfoRet = new CMD( 92,_CMD_SCSetUserInfoRet,"CMD_SCSetUserInfoRet"); 
	public final static  CMD CMD_SCGetTcpActiveCodeRet = new CMD( 93,_CMD_SCGetTcpActiveCodeRet,"CMD_SCGetTcpActiveCodeRet"); 
	public final static  CMD CMD_SCSetPSigRet = new CMD( 94,_CMD_SCSetPSigRet,"CMD_SCSetPSigRet"); 
	public final static  CMD CMD_SCGetPSigRoundRet = new CMD( 95,_CMD_SCGetPSigRoundRet,"CMD_SCGetPSigRoundRet"); 
	public final static  CMD CMD_SCGetPSigBatchRet = new CMD( 96,_CMD_SCGetPSigBatchRet,"CMD_SCGetPSigBatchRet"); 
	public final static  CMD CMD_SCGetRecommendRet = new CMD( 97,_CMD_SCGetRecommendRet,"CMD_SCGetRecommendRet"); 
	public final static  CMD CMD_SCTransChatRoom = new CMD( 98,_CMD_SCTransChatRoom,"CMD_SCTransChatRoom"); 
	public final static  CMD CMD_SCTransVoip = new CMD( 99,_CMD_SCTransVoip,"CMD_SCTransVoip"); 
	public final static  CMD CMD_SCSetCliConf = new CMD( 100,_CMD_SCSetCliConf,"CMD_SCSetCliConf"); 
	public final static  CMD CMD_SCSetPInfoRet = new CMD( 101,_CMD_SCSetPInfoRet,"CMD_SCSetPInfoRet"); 
	public final static  CMD CMD_SCGetPInfoRoundRet = new CMD( 102,_CMD_SCGetPInfoRoundRet,"CMD_SCGetPInfoRoundRet"); 
	public final static  CMD CMD_SCGetPInfoBatchRet = new CMD( 103,_CMD_SCGetPInfoBatchRet,"CMD_SCGetPInfoBatchRet"); 
	public final static  CMD CMD_SCGetNearbyFriends = new CMD( 104,_CMD_SCGetNearbyFriends,"CMD_SCGetNearbyFriends"); 
	public final static  CMD CMD_SCExChangeBusinessCards = new CMD( 105,_CMD_SCExChangeBusinessCards,"CMD_SCExChangeBusinessCards"); 
	public final static  CMD CMD_SCDispatchBusinessCard = new CMD( 106,_CMD_SCDispatchBusinessCard,"CMD_SCDispatchBusinessCard"); 
	public final static  CMD CMD_SCTransGroup = new CMD( 107,_CMD_SCTransGroup,"CMD_SCTransGroup"); 
	/**
	 * Index 108 holds code 1041. The unused codes 1037 to 1040 get no objects, so the index
	 * sequence continues without a hole.
	 */
	public final static  CMD CMD_SCTransQute = new CMD( 108,_CMD_SCTransQute,"CMD_SCTransQute"); 
	public final static  CMD CMD_SCTransQuteActive = new CMD( 109,_CMD_SCTransQuteActive,"CMD_SCTransQuteActive"); 
	public final static  CMD CMD_SCGetSmartStatusRet = new CMD( 110,_CMD_SCGetSmartStatusRet,"CMD_SCGetSmartStatusRet"); 
	public final static  CMD CMD_SCGetQxinFriendsNew = new CMD( 111,_CMD_SCGetQxinFriendsNew,"CMD_SCGetQxinFriendsNew"); 
	public final static  CMD CMD_SCChangeMainAccountRet = new CMD( 112,_CMD_SCChangeMainAccountRet,"CMD_SCChangeMainAccountRet"); 
	public final static  CMD CMD_SCGetSmsVerifyCodeRet = new CMD( 113,_CMD_SCGetSmsVerifyCodeRet,"CMD_SCGetSmsVerifyCodeRet"); 
	public final static  CMD CMD_SCGetTcpVerifyCodeRet = new CMD( 114,_CMD_SCGetTcpVerifyCodeRet,"CMD_SCGetTcpVerifyCodeRet"); 
	/**
	 * Code 1053 at index 115 follows code 1047 at index 114, skipping the unused 1048 to 1052 in
	 * the same way.
	 */
	public final static  CMD CMD_SCGetFriWithCookieRet = new CMD( 115,_CMD_SCGetFriWithCookieRet,"CMD_SCGetFriWithCookieRet"); 
	public final static  CMD CMD_SCTransLivePlugin = new CMD( 116,_CMD_SCTransLivePlugin,"CMD_SCTransLivePlugin"); 
	public final static  CMD CMD_SCKeyError = new CMD( 117,_CMD_SCKeyError,"CMD_SCKeyError"); 
	public final static  CMD CMD_SCGetCommonStatusRet = new CMD( 118,_CMD_SCGetCommonStatusRet,"CMD_SCGetCommonStatusRet"); 
	public final static  CMD CMD_SCSendCommonStatus = new CMD( 119,_CMD_SCSendCommonStatus,"CMD_SCSendCommonStatus"); 
	public final static  CMD CMD_SCRegisterOutRet = new CMD( 120,_CMD_SCRegisterOutRet,"CMD_SCRegisterOutRet"); 
	public final static  CMD CMD_SCRedirect = new CMD( 121,_CMD_SCRedirect,"CMD_SCRedirect"); 
	public final static  CMD CMD_SCGetBatchLBSPosRet = new CMD( 122,_CMD_SCGetBatchLBSPosRet,"CMD_SCGetBatchLBSPosRet"); 
	public final static  CMD CMD_SCTransNotice = new CMD( 123,_CMD_SCTransNotice,"CMD_SCTransNotice"); 
	public final static  CMD CMD_SCSearchByIResultRet = new CMD( 124,_CMD_SCSearchByIResultRet,"CMD_SCSearchByIResultRet"); 
	public final static  CMD CMD_SCPeekMyMsgRet = new CMD( 125,_CMD_SCPeekMyMsgRet,"CMD_SCPeekMyMsgRet"); 
	public final static  CMD CMD_SCZoneSvrPkgRet = new CMD( 126,_CMD_SCZoneSvrPkgRet,"CMD_SCZoneSvrPkgRet"); 
	public final static  CMD CMD_SCCollectSvrPkgRet = new CMD( 127,_CMD_SCCollectSvrPkgRet,"CMD_SCCollectSvrPkgRet"); 
	public final static  CMD CMD_SCLoginQQRet = new CMD( 128,_CMD_SCLoginQQRet,"CMD_SCLoginQQRet"); 
	public final static  CMD CMD_SCSendQQCode = new CMD( 129,_CMD_SCSendQQCode,"CMD_SCSendQQCode"); 
	public final static  CMD CMD_SCUnBindRet = new CMD( 130,_CMD_SCUnBindRet,"CMD_SCUnBindRet"); 
	public final static  CMD CMD_SCGetQQFriListRet = new CMD( 131,_CMD_SCGetQQFriListRet,"CMD_SCGetQQFriListRet"); 
	public final static  CMD CMD_SCBumpSvrPkgRet = new CMD( 132,_CMD_SCBumpSvrPkgRet,"CMD_SCBumpSvrPkgRet"); 
	public final static  CMD CMD_SCHelloV2Ret = new CMD( 133,_CMD_SCHelloV2Ret,"CMD_SCHelloV2Ret"); 
	public final static  CMD CMD_SCPreDisConnectRet = new CMD( 134,_CMD_SCPreDisConnectRet,"CMD_SCPreDisConnectRet"); 
	public final static  CMD CMD_SCTransMicroBlog = new CMD( 135,_CMD_SCTransMicroBlog,"CMD_SCTransMicroBlog"); 
	public final static  CMD CMD_SCTransWeather = new CMD( 136,_CMD_SCTransWeather,"CMD_SCTransWeather"); 
	public final static  CMD CMD_SCGetBindQQRet = new CMD( 137,_CMD_SCGetBindQQRet,"CMD_SCGetBindQQRet"); 
	public final static  CMD CMD_SCGetQQFriGroupsRet = new CMD( 138,_CMD_SCGetQQFriGroupsRet,"CMD_SCGetQQFriGroupsRet"); 
	public final static  CMD CMD_SCGetQQinFriGroupRet = new CMD( 139,_CMD_SCGetQQinFriGroupRet,"CMD_SCGetQQinFriGroupRet"); 
	public final static  CMD CMD_SCQQKeyError = new CMD( 140,_CMD_SCQQKeyError,"CMD_SCQQKeyError"); 
	public final static  CMD CMD_SCLogoutQQRet = new CMD( 141,_CMD_SCLogoutQQRet,"CMD_SCLogoutQQRet");
	public final static  CMD CMD_SCSendMatched = new CMD( 142,_CMD_SCSendMatched,"CMD_SCSendMatched"); 
	public final static  CMD CMD_SCTransSns = new CMD( 143,_CMD_SCTransSns,"CMD_SCTransSns"); 
	public final static  CMD CMD_SCSysError = new CMD( 144,_CMD_SCSysError,"CMD_SCSysError");		
	public final static  CMD CMD_SCBackUpActive = new CMD( 145,_CMD_SCBackUpActive,"CMD_SCBackUpActive");	
	public final static  CMD CMD_SCGetMobileLBSPos = new CMD( 146,_CMD_SCGetMobileLBSPos,"CMD_SCGetMobileLBSPos");
	public final static  CMD CMD_SCGetClientConf = new CMD( 147,_CMD_SCGetClientConf,"CMD_SCGetClientConf");
	public final static  CMD CMD_SCSetClientConf = new CMD( 148,_CMD_SCSetClientConf,"CMD_SCSetClientConf");	
	public final static  CMD CMD_SCGetBatchMapPosRet = new CMD( 149,_CMD_SCGetBatchMapPosRet,"CMD_SCGetBatchMapPosRet");
	public final static  CMD CMD_SCReportEvilRet = new CMD( 150,_CMD_SCReportEvilRet,"CMD_SCReportEvilRet");
	public final static  CMD CMD_SCGetEvilNumberRet = new CMD( 151,_CMD_SCGetEvilNumberRet,"CMD_SCGetEvilNumberRet");
	/**
	 * The two data objects take the last indices, 152 and 153. With them every slot of the
	 * 154-entry table is filled, which convert depends on when it dereferences each slot.
	 */
	public final static  CMD DAT_CSGetPic = new CMD( 152,_DAT_CSGetPic,"DAT_CSGetPic"); 	
	/**
	 * Highest code in the last slot. Because convert scans from index 0, convert(11001) is the
	 * slowest lookup and matches only after 153 failed comparisons.
	 */
	public final static  CMD DAT_SCGetPicRet = new CMD( 153,_DAT_SCGetPicRet,"DAT_SCGetPicRet"); 	
	}
