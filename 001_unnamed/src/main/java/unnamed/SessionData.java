/*
 * Bundles a long id, a QxinId and an untyped list.
 */
package unnamed;

import java.util.ArrayList;

public class SessionData
{
	public long id;
	public QxinId info;
	public ArrayList list;
}
