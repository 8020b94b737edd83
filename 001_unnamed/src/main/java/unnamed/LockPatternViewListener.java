/*
 * Callbacks for start, finish, and loaded or changed result lists.
 */
package unnamed;

import java.util.List;

public interface LockPatternViewListener {

	void onStart();
	
	void onLoaded(List resultList);

	void onFinish();

	void onChanged(List resultList);
}
