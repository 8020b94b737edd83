package unnamed;

/**
 * 状态回调接口
 * 
 */
public interface StatusCallback {
	/**
	 * 处理状态
	 * @param status
	 *            状态码
	 * @param msg
	 *            状态信息
	 * @param result
	 *            结果信息
	 */
	public abstract void onStatus(int status, String msg, String result);
}
