/*
 * Drives SIM contact display and import dialogs for a given context. startSelect shows the per-SIM
 * visibility list on a device with two listed SIMs, and otherwise runs ShowSimContactTask.
 * resumeCheck shows a no-SIM message or an import prompt whose click listener leads to
 * showAllSimChoice or showProgress. showProgress lazily builds one ProgressTaskController that
 * reports to SimSelectorHandler. The canceled flag, set by pauseCheck and cleared by startSelect
 * and resumeCheck, makes that handler drop late results.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public class SimSelector {
    Context context;

    /**
     * Supplied by the caller and may be null; SimContactConfirmListener sends it message 50 after
     * saving choices.
     */
    Handler listener;

    /**
     * Fixed at construction from the SIM count; refreshSimSlots does not update it.
     */
    boolean dualSim;

    ProgressTaskController progressDialog;

    /**
     * Starts at -1. refreshSimSlots sets it to 2 for a two-entry list or to the single entry's
     * value for a one-entry list. A null or empty list leaves the previous value in place.
     */
    int simSlot = -1;

    /**
     * SimSelectorHandler ignores the result message while this is true.
     */
    boolean canceled = false;

    public SimSelector(Context context, Handler listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.dualSim = DualSimManager.getInstance().getSimCount() > 1;
        this.refreshSimSlots();
    }

    private void refreshSimSlots() {
        // For example, a list [1] gives simSlot 1, while any two-entry list gives 2 whatever its
        // contents.
        ArrayList simSlots = DualSimManager.getInstance().getSimInfoList();
        if (simSlots != null) {
            if (simSlots.size() == 2) {
                this.simSlot = 2;
            } else if (simSlots.size() == 1) {
                this.simSlot = (Integer) simSlots.get(0);
            }
        }
    }

    /**
     * SimSelectorHandler uses Handler's no-argument constructor. A SimSelector must therefore be
     * built on a thread with a Looper, and count results are handled on that thread.
     */
    private Handler handler = new SimSelectorHandler(this);

    public void startSelect() {
        this.canceled = false;
        this.refreshSimSlots();
        // The choice dialog needs both a dual-SIM device and two listed SIM entries; any other
        // combination executes ShowSimContactTask instead.
        if (this.dualSim && this.simSlot == 2) {
            showSimChoiceDialog();
        } else {
            new ShowSimContactTask(this).execute(new Object());
        }
    }

    public void resumeCheck() {
        this.canceled = false;
        // Refreshing here lets SimSelectorClickListener read the current simSlot when the prompt
        // is answered.
        this.refreshSimSlots();
        showNoSimDialog();
    }
    
    public void pauseCheck() {
        // canceled is set before the dialog is touched, so a result message arriving later is
        // ignored by SimSelectorHandler.
        this.canceled = true;
        if (this.progressDialog != null) {
            this.progressDialog.start();
            this.progressDialog.dismissDialog();
        }
    }
    
    public void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismissDialog();
        }
    }

    /**
     * 弹出没有SIM卡对话框
     */
    private void showNoSimDialog() {
        // "phone" is the value of Context.TELEPHONY_SERVICE.
        TelephonyManager m = (TelephonyManager) context.getSystemService(
                "phone");
        // An absent SIM gets a one-button message. Any other state gets a two-button prompt whose
        // positive button is handled by SimSelectorClickListener.
        if (m.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            DialogUtil.showMessageDialog(context, 2131166198,
                    2131166359,
                    2131166247, null);
        } else {
            DialogUtil.showMessageDialog(context, 2131166198,
                    2131166360,
                    2131166247, 2131166259,
                    new SimSelectorClickListener(this));
        }
    }


    final void showProgress(int simType) {
        // The controller is created once and reused, so its title and progress text are set only
        // on the first call. Every call starts a new count for simType, for example 2 for both
        // SIMs or -1 on a single-SIM device.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressTaskController(this.context, this.handler);
            this.progressDialog.setProgress(2131166364);
            this.progressDialog.setTitle(2131166365);
        }
        this.progressDialog.countContacts(simType);
    }

    /**
     * 显示显示哪个SIM卡联系人选择对话框
     */
    private void showSimChoiceDialog() {
        String[] items;
        items = context.getResources().getStringArray(
                2131230770);
        
        List resultItems = new ArrayList();
        CheckItem item;

        ConfigStore store = ConfigManager.getInstance().getContactPrefs();
        boolean showSimContact = store.getBoolean(
                "show_sim_contact");
        boolean showFirstSim = store.getBoolean(
                "show_first_sim_contact");
        boolean showSecondSim = store.getBoolean(
                "show_second_sim_contact");

        // When show_sim_contact is false, every item starts checked. When it is true, the two
        // saved per-SIM states are restored.
        if (showSimContact) {
            item = new CheckItem();
            item.checked = showFirstSim;
            // While isSimReady is false, the label is the serial that DualSimManager reports for
            // that slot; otherwise it is the string-array entry.
            if (!DualSimManager.getInstance().isSimReady()) {
                item.text = DualSimManager.getInstance().getSimSerialAt(0);
            } else {
                item.text = items[0];
            }
            resultItems.add(item);

            item = new CheckItem();
            item.checked = showSecondSim;
            if (!DualSimManager.getInstance().isSimReady()) {
                item.text = DualSimManager.getInstance().getSimSerialAt(1);
            } else {
                item.text = items[1];
            }
            resultItems.add(item);
        } else {
            // This branch builds one item per string-array entry, while the other always builds
            // exactly two. SimContactConfirmListener reads indexes 0 and 1. With isSimReady false,
            // items past the second get no text assigned.
            for (int i = 0; i < items.length; i++) {
                item = new CheckItem();
                item.checked = true;
                if (!DualSimManager.getInstance().isSimReady()) {
                    if (0 == i) {
                        item.text = DualSimManager.getInstance().getSimSerialAt(0);
                    } else if (1 == i) {
                        item.text = DualSimManager.getInstance().getSimSerialAt(1);
                    }
                } else {
                    item.text = items[i];
                }
                resultItems.add(item);
            }

        }
        DialogUtil.showCheckListDialog(context,
                context.getString(2131166408),
                resultItems, new SimContactConfirmListener(this, resultItems));
    }

    /**
     * 显示选择从哪张SIM卡导入联系人的对话框
     */
    final void showAllSimChoice() {
        String[] items;
        items = context.getResources()
                .getStringArray(2131230769);

        List resultItems = new ArrayList();
        CheckItem item;
        // Every entry starts checked. Labels are serials while isSimReady is false (first two
        // entries only), serials by index when AppConfig.showSimNames is set, and array strings
        // otherwise.
        for (int i = 0; i < items.length; i++) {
            item = new CheckItem();
            item.checked = true;
            if (!DualSimManager.getInstance().isSimReady()) {
                if (0 == i) {
                    item.text = DualSimManager.getInstance().getSimSerialAt(0);
                } else if (1 == i) {
                    item.text = DualSimManager.getInstance().getSimSerialAt(1);
                }
            } else {
                if (AppConfig.showSimNames) {
                    item.text = DualSimManager.getInstance().getSimSerialAt(i);
                } else {
                    item.text = items[i];
                }
            }
            resultItems.add(item);
        }

        DialogUtil.showCheckListDialog(context,
                context.getString(2131167153),
                resultItems, new SimChoiceConfirmListener(this, resultItems));
    }

}
