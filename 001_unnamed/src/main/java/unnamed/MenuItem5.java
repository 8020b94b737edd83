package unnamed;

/**
 * One menu entry: its position, its resources, and its checked state.
 */
public class MenuItem5 {

    public int index;
    public int labelRes;
    public int iconRes;
    public boolean checked;
    final MenuItemFactory factory;

    public MenuItem5(MenuItemFactory menuFactory) {
        factory = menuFactory;
    }
}
