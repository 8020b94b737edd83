/*
 * Holds the shared icon catalog, built from the application context when this holder is first
 * used.
 */
package unnamed;

class CatalogHolder {
    public static ThemeIconCatalog instance = new ThemeIconCatalog(AppContext.context);
}
