package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile items of an IM user: the photo (type 1) is the photo of the saved contact that has
 * the user's number.
 */
public class ProfileDao {
    public ArrayList loadProfileItems(long userId, boolean withPhoto) {
        ArrayList items = new ArrayList();
        DownloadTask friend = FriendEngine.getInstance().getFriend(userId);
        if (friend == null || !withPhoto) {
            return items;
        }
        List contacts = ContactEngine.getInstance().findContacts(friend.getNumber(), false);
        if (contacts != null && contacts.size() > 0) {
            ProfileItem photo = new ProfileItem();
            photo.type = 1;
            photo.data = ContactEngine.getInstance().getContactPhoto(((RecordEntry) contacts.get(0)).rank);
            if (photo.data != null) {
                items.add(photo);
            }
        }
        return items;
    }
}
