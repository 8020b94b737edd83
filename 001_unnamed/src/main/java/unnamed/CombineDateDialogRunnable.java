/*
 * Posted by ScheduleTaskDatePickerListener after a solar date is accepted; it shows the edit
 * activity's managed dialog with id 1.
 */
package unnamed;

class CombineDateDialogRunnable implements Runnable {
    final ScheduleTaskDatePickerListener owner;

    CombineDateDialogRunnable(ScheduleTaskDatePickerListener granOwner) {
        this.owner = granOwner;
    }

    @Override
    public void run() {
        this.owner.activity.showDialog(1);
    }
}
