/*
 * Callbacks for a friend, identified by uin, that is added, updated or removed.
 */
package unnamed;

public interface FriendListListener
{
   public void onAdded(long uin);
   public void onUpdated(long uin);
   public void onRemoved(long uin);
}
