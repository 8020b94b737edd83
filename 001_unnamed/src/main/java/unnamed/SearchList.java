/*
 * Contract for a searchable, filterable list of contacts: set a filter mode and query, read the
 * count and contact ids, manage a selection, and derive a new list from a FilterQuery.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface SearchList {

    public SearchList copyWith(FilterQuery searchQuery);

    public void collectIds();

    public boolean isAllCollected();

    public void setFilter(int mode, boolean emptyFirst);

    public void setQuery(String query);

    public void setMode(int mode);

    public int getCount();

    public void setCount(int count);

    public List getResults();

    public Set getIds();

    public void clearSelection();

    public int getContactId(int position);

    public int getMode();

    public String getLabel();
}
