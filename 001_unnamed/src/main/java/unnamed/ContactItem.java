/*
 * Contract for a contact row as lists and search see it: display and sort data such as the
 * initial, name, numbers, email, type and priority, plus a set of flags, several of which can only
 * be set through this interface.
 */
package unnamed;

import java.util.List;

public interface ContactItem {

    int getPosition();

    /**
     * Boxed return: callers that compare it numerically unbox it, which throws if null comes back.
     */
    Integer getTimesContacted();

    boolean isSelectable();

    boolean isHidden();

    char getInitial();

    boolean isVisible();

    boolean isFavorite();

    void setFavorite(boolean favorite);

    @Deprecated
    boolean isLegacy();

    void setStarred(boolean starred);

    boolean isPinned();

    void setPinned(boolean pinned);

    void setChecked(boolean checked);

    void setSortKey(String sortKey);

    void setType(byte type);

    void setDirty(boolean dirty);

    boolean hasAvatar();

    boolean hasPhone();

    String getDisplayName();

    List getNumbers();

    String getEmail();

    byte getType();

    boolean isEnabled();

    int getPriority();

    void setHasFriend(boolean hasFriend);

    void setMayKnow(boolean mayKnow);

    void setSpecial(boolean special);

    void setSignature(String signature);

    boolean isSimContact();

    void setSimContact(boolean simContact);

    void setSharedNumber(boolean shared);
}
