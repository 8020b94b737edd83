/*
 * Kinds of navigation item; NULL is the default for a new NavItem.
 */
package unnamed;

public enum ItemType {
    PERSONAL_CENTER,
    SO_LIB,
    DATA_FILE,
    NULL;

    public static ItemType[] clonedValues() {
        return values().clone();
    }
}
