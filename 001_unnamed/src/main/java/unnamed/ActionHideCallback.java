/*
 * Callback that DialSearchListAdapter.dialPosition passes to ContactCallUtils.dialContact; when it
 * completes, it clears the dial activity's input.
 */
package unnamed;

class ActionHideCallback
        implements Callback
{

    ActionHideCallback(DialSearchListAdapter dialsearchlistadapter)
    {
        super();
        adapter = dialsearchlistadapter;
    }

    @Override
    public void onComplete()
    {
        adapter.dialActivity.clearInput();
    }

    final DialSearchListAdapter adapter;
}
