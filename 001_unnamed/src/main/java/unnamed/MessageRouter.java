/*
 * Declares a message router that filters and updates lists, counts system and Qxin messages,
 * accepts ByteFlags and holds a RouteMode.
 */
package unnamed;

import java.util.List;

public interface MessageRouter
{
	List filterList(List photoWallList);

	void reset();

	void setRouteMode(RouteMode routeMode);

	void logEvent(String event, long param1, long param2, long param3);

	boolean accepts(ByteFlags flags);

	void refresh();

	void updateList(List list);

	int getSysCount();

	int getQxinCount();

	RouteMode getRouteMode();
}
