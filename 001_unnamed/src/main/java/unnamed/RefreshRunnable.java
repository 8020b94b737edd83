/*
 * Posted by CallLogClickListener to redraw the call-log adapter through notifyDataSetChanged after
 * the selected row changes.
 */
package unnamed;

public class RefreshRunnable implements Runnable {
    private final CallLogClickListener owner;

    public RefreshRunnable(CallLogClickListener parent) {
        owner = parent;
    }

    @Override
    public void run() {
        owner.owner.notifyDataSetChanged();
    }
}
