package unnamed;

/**
 * Redraws the call log adapter after a delayed selection change.
 */
class RefreshRunnable implements Runnable {
    private final CallLogClickListener owner;

    RefreshRunnable(CallLogClickListener parent) {
        owner = parent;
    }

    @Override
    public void run() {
        owner.owner.notifyDataSetChanged();
    }
}
