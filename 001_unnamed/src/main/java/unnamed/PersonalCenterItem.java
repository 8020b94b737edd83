/*
 * Factory for NavItems of kind PERSONAL_CENTER whose payload is a PersonalCenterInfo built from
 * the arguments.
 */
package unnamed;

public class PersonalCenterItem extends NavItem {
    private PersonalCenterItem() {
    }

    public static PersonalCenterItem create(int id, String title, String iconUrl, String intentAction, String sublineText, int position, boolean bNotice, String navTitle) {
        PersonalCenterInfo info = new PersonalCenterInfo();
        info.id = id;
        info.title = title;
        info.iconUrl = iconUrl;
        info.intentAction = intentAction;
        // sublineText is stored as summary and bNotice as enabled; navTitle becomes the item's own
        // title, separate from info.title.
        info.summary = sublineText;
        info.position = position;
        info.enabled = bNotice;
        PersonalCenterItem item = new PersonalCenterItem();
        item.type = ItemType.PERSONAL_CENTER;
        item.payload = info;
        item.setTitle(navTitle);
        return item;
    }
}
