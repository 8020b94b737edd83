/*
 * Background task that reloads the quick-dial grid. The background step records whether to rebuild
 * the adapter and calls refreshGrid. The post step sets the activity's loading flag, dismisses any
 * progress dialog that is showing, and then either builds and attaches a new adapter or notifies
 * the existing one.
 */
package unnamed;

import android.app.Activity;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

public class QuickDialLoadTask extends ActivityBackgroundTask {
    final QuickDialSettingsActivity activity;
    /**
     * Set in the background step from the first Boolean passed to execute, and read in the post
     * step.
     */
    private boolean rebuildAdapter;

    public QuickDialLoadTask(QuickDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        Boolean[] params = (Boolean[]) objects;
        return loadData(params);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        onPostLoad(activity, (Integer) result);
    }

    @Override
    protected void onPreExecute(Activity activity) {
    }

    protected Integer loadData(Boolean... args) {
        // args must hold at least one non-null Boolean, or the unboxing throws.
        rebuildAdapter = args[0].booleanValue();

        QuickDialSettingsActivity.refreshGrid(activity);

        // The result is always 1, and onPostLoad does not use it.
        return Integer.valueOf(1);
    }

    protected void onPostLoad(Activity arg1, Integer result) {
        QuickDialSettingsActivity.setLoading(activity, true);
        // The dialog is dismissed only when the activity is not paused and the dialog exists and
        // is showing.
        if (!QuickDialSettingsActivity.isPaused(activity) && QuickDialSettingsActivity.getProgressDialog(activity) != null
                && QuickDialSettingsActivity.getProgressDialog(activity).isShowing()) {

            QuickDialSettingsActivity.getProgressDialog(activity).dismiss();
        }

        if (rebuildAdapter) {
            // rebuild the adapter and attach it to the grid
            QuickDialSettingsActivity.setAdapter(activity, new QuickDialAdapter(activity, activity,
                    QuickDialSettingsActivity.getEntries(activity)));

            QuickDialSettingsActivity.getGridView(activity).setAdapter(QuickDialSettingsActivity.getAdapter(activity));
        } else {
            // This branch needs an adapter that already exists, so a first load must pass true.
            QuickDialSettingsActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
}
