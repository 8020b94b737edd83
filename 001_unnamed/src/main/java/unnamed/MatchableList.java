package unnamed;

import java.util.List;

/**
 * filter takes the search keyword, and setItems delivers the list to search.
 */
public interface MatchableList extends ItemSource {
	public int getMatchCount();
	public void filter(String keyword);
	public void setItems(List result);
}
