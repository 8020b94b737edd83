/*
 * Callback that DialSearchListAdapter.openContactDetail passes to MsgUtil.callContact; when it
 * completes, it clears the dial activity's input through the adapter.
 */
package unnamed;

class DialHideCallback
        implements Callback
{

    DialHideCallback(DialSearchListAdapter dialsearchlistadapter)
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
