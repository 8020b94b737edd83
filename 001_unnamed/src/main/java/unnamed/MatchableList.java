package unnamed;

import java.util.List;

/**
 * onQuery takes the search keyword, and onResult delivers the matching list.
 */
public interface MatchableList extends ItemSource {
	public int getItemCount();
	public void onQuery(String keyword);
	public void onResult(List result);
}
