/*
 * Callback for the search result list becoming visible or being hidden.
 */
package unnamed;

public interface SearchListener
{

    public abstract void onSearchShown();

    public abstract void onSearchHidden();
}
