package unnamed;

/**
 * Delayed action that shows dialog 1 again after a lunar date is picked.
 */
class CustomDateDialogRunnable implements Runnable {
    final ScheduleTaskDatePickerListener owner;

    CustomDateDialogRunnable(ScheduleTaskDatePickerListener granOwner) {
        this.owner = granOwner;
    }

    @Override
    public void run() {
        this.owner.activity.showDialog(1);
    }
}
