/*
 * Holds one long constant, 404, which is inlined into callers when they compile.
 */
package QXIN.cnst;

/**
 * 联系人上传信息
 */
public interface SYS_UUID_UP_CONTACTS {
	public static final long value = 404;
}
