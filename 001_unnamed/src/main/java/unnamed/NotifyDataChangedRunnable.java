/*
 * Runnable that DialClickListener posts after the selection changes; running it redraws the
 * adapter's rows.
 */
package unnamed;

class NotifyDataChangedRunnable
        implements Runnable
{

    NotifyDataChangedRunnable(DialClickListener dialclicklistener)
    {
        super();
        listener = dialclicklistener;
    }

    @Override
    public void run()
    {
        listener.adapter.notifyDataSetChanged();
    }

    final DialClickListener listener;
}
