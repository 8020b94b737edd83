/*
 * Callback run after a long-click removal; it reopens the duplicate dialog for the long-clicked
 * number and Qxin flag, passing false as the third argument.
 */
package unnamed;

class ConfirmCallback implements Callback {
    final ItemLongClickListener owner;

    ConfirmCallback(ItemLongClickListener itemLongClickListener) {
        owner = itemLongClickListener;
    }

    @Override
    public void onComplete() {
        owner.owner.showDuplicateDialog(owner.number, owner.fromQxin, false);
    }
}
