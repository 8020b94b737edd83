/*
 * One entry of a grid menu: its position, label and icon values, a checked state, and the factory
 * that built it.
 */
package unnamed;

public class GridMenuItem {

    public int index;
    public int labelRes;
    public int iconRes;
    public boolean checked;
    final MenuItemFactory factory;

    public GridMenuItem(MenuItemFactory menuFactory) {
        factory = menuFactory;
    }
}
