/*
 * Routing modes, each carrying a fixed int value from 0 to 2.
 */
package unnamed;

/**
 * 路由模式
 */
public enum RouteMode
{
	SMART_ROUTER_MODE(0), 
	ONLY_SYS_MSG_MODE(1),
	ONLY_QXIN_MSG_MODE(2);

	int modeValue;

	private RouteMode(int modeValue)
	{
		this.modeValue = modeValue;
	}
}
