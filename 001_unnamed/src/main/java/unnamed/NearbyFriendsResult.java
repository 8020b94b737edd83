package unnamed;

import java.util.ArrayList;

/**
 * The nearby-friends reply (command 1033), posted as qxin event 59: its UI version and the users
 * (SimpleUser) found.
 */
public class NearbyFriendsResult
{
	public byte uiVersion;
	public ArrayList users;
}
