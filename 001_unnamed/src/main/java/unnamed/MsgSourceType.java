package unnamed;

/**
 * 本地短信/HS短信/
 */

public enum MsgSourceType {
    SYSMSG,//本地短信
    EXT_MSG_QXIN;//积木短信

}
