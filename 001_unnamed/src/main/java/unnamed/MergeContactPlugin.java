package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The merge-contacts plug-in: its tile's "enter" (or "func_1") looks for duplicate contacts
 * through ContactMerger, which then opens the auto-merge or the merge list screen, or says there
 * is nothing to merge.
 */
public class MergeContactPlugin extends EventCallback {
	@Override
	public void onEvent(String eid, PluginContext pc) {
		Context context = pc.context;
		if (context instanceof Activity && ("enter".equals(eid) || "func_1".equals(eid))) {
			ContactMerger.startMerge((Activity) context);
		}
	}
}
