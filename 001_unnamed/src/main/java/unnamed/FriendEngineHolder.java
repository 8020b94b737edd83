/*
 * Holds a FriendEngine that is created once, when this class first loads.
 */
package unnamed;

class FriendEngineHolder
{
	public static FriendEngine instance = new FriendEngine();	
}
