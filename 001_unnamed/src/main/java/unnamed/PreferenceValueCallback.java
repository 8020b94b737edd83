/*
 * Callback run after a list-preference value is picked.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.ListPreferenceView;

public interface PreferenceValueCallback {
	public abstract boolean onValueChosen(ListPreferenceView preference, Object obj);
}
