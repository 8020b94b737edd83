package unnamed;

/**
 * 下载任务
 */
public class RangeDownloadTask
{
	/**
	 * 资源ID
	 */
	public String resId;

	/**
	 * 请求的路url
	 */
	public String url;

	/**
	 * 存储路径
	 */
	public String saveDir;

	/**
	 * 下载监听器
	 */
	public ResourceListener listener;
}
