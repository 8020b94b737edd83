/*
 * Shared catalog of icon resource ids and their names, the names loaded from a string array
 * resource. The base image span helper reads both through the two getters. Name lookups reject any
 * name that is not exactly four characters long before asking the base class.
 */
package unnamed;

import android.content.Context;

public final class ThemeIconCatalog extends ImageSpanHelper {
    private final int[] iconIds;
    private final String[] names;

    public static ThemeIconCatalog getInstance() {
        return CatalogHolder.instance;
    }

    ThemeIconCatalog(Context context) {
        super(context);
        int[] ids = new int[]{2130837534, 2130837533, 2130837535, 2130837520, 2130837530, 2130837525, 2130837521, 2130837526, 2130837527, 2130837529, 2130837518, 2130837516, 2130837522, 2130837532, 2130837517, 2130837523, 2130837528, 2130837524, 2130837531, 2130837519, 2130837556, 2130837557, 2130837558, 2130837559, 2130837560};
        this.iconIds = ids;
        // Names come from the context's resources when the catalog is built, and the id list is
        // fixed in code.
        this.names = context.getResources().getStringArray(2131230740);
    }

    @Override
    public int[] getResIds() {
        return this.iconIds;
    }

    @Override
    public String[] getNames() {
        return this.names;
    }

    @Override
    public boolean containsName(String name) {
        boolean contains;
        // Any other length returns false without a base lookup; a five-character name, for
        // example, is rejected at once.
        if(name.length() != 4) {
            contains = false;
        } else {
            contains = super.containsName(name);
        }

        return contains;
    }
}
