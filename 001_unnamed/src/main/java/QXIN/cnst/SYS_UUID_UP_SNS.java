/*
 * Holds one long constant, 406, which is inlined into callers when they compile.
 */
package QXIN.cnst;

/**
 * SNS上传信息
 */
public interface SYS_UUID_UP_SNS {
	public static final long value = 406;
}
