/*
 * Saves or updates contacts in one of three DAO stores chosen by contact kind, asking the user
 * first when needed. addContact and removeContact first check the opposite store; on a hit they
 * show a confirm dialog whose positive button re-enters through saveToStore or updateInStore.
 * Those methods check the target store and either show an exists dialog or start a worker thread.
 * Each finished save or dialog answer calls onStepDone, which updates the SMS log, starts the next
 * contact of a batch begun by addContacts, or posts the batch result. The callback,
 * pendingContacts and pendingPhones are shared between UI and worker threads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import java.util.ArrayList;
import java.util.List;

public final class ContactSaver {
    /**
     * Message templates are loaded once per instance and are each formatted with the contact's
     * phone number.
     */
    String mobileMessage = AppContext.context.getResources().getString(2131165598);
    String landlineMessage = AppContext.context.getResources().getString(2131165599);
    String blockMessage = AppContext.context.getResources().getString(2131165600);
    ReportListener callback = null;
    private final ContactDao whiteDao;
    private final ContactDao contactDao;
    private final ContactDao secureDao;
    Context context;
    Handler handler;
    /**
     * Remaining contacts of a batch from addContacts. It is null when no batch is running, which
     * makes onStepDone report the result right away.
     */
    private List pendingContacts = null;
    /**
     * Numbers passed to insert since the last report, added by SaveThread whether or not the
     * insert succeeded. The list is handed off and replaced in notifyBatchResult.
     */
    List pendingPhones = new ArrayList();
    private int batchType;

    public ContactSaver(Activity context, ReportListener callback) {
        this.context = context;
        this.callback = callback;
        this.whiteDao = DaoFactory.getWhiteContactDao();
        this.contactDao = DaoFactory.getContactDao();
        this.secureDao = DaoFactory.getSecureContactDao();
        // Uses the main looper, so finish and batch runnables run on the UI thread even when a
        // worker thread posts them.
        this.handler = new Handler(this.context.getMainLooper());
    }

    public void setCallback(ReportListener callback) {
        this.callback = callback;
    }

    public void addContact(Contact contact, int type) {
        // The kind is overwritten with type before any store is chosen, because storeFor and
        // isNotInStore both read it.
        contact.kind = type;
        // Kind 2 skips the opposite-store check and clears the SMS tag, so onStepDone makes no SMS
        // update for it.
        if (type == 2) {
            contact.tag = null;
            this.saveToStore(contact);
        } else if (this.isNotInStore(contact)) {
            this.saveToStore(contact);
        } else {
            this.showConfirmDialog(contact, new SaveAction(this, contact));
        }
    }

    public void addContacts(List contacts, int type) {
        // The list is kept and consumed in place: this call starts one contact and onStepDone
        // starts each next one. An empty list does nothing, not even a callback.
        this.pendingContacts = contacts;
        this.batchType = type;
        if (this.pendingContacts.size() > 0) {
            this.addContact((Contact)this.pendingContacts.remove(0), this.batchType);
        }
    }

    public void removeContact(Contact contact, int type) {
        contact.kind = type;
        // With the tag cleared, a finished update never touches an SMS log.
        contact.tag = null;
        if (this.isNotInStore(contact)) {
            this.updateInStore(contact);
        } else {
            this.showConfirmDialog(contact, new UpdateAction(this, contact));
        }
    }

    private boolean isNotInStore(Contact contact) {
        // The store checked is the opposite one: kind 1 checks contactDao and other kinds check
        // whiteDao.
        return contact.kind == 2 ? true : !(contact.kind == 1 ? this.contactDao : this.whiteDao).containsNumber(contact.phonenum);
    }

    private void runStep(Contact contact, Step step) {
        // When the target store already holds the number, the step is not run; instead an exists
        // dialog is shown from a new thread, and its buttons decide the outcome.
        if (step.needsConfirmation()) {
            ShowExistsThread thread = new ShowExistsThread(this, contact);
            thread.start();
        } else {
            step.perform();
        }
    }

    private void showConfirmDialog(Contact contact, Step step) {
        ((Activity)this.context).runOnUiThread(new ConfirmDialogRunnable(this, contact, step));
    }

    final void showExistsDialog(Contact contact) {
        ((Activity)this.context).runOnUiThread(new ExistsDialogRunnable(this, contact));
    }

    final void saveToStore(Contact contact) {
        this.runStep(contact, new SaveTask(this, contact));
    }

    final void updateInStore(Contact contact) {
        this.runStep(contact, new UpdateTask(this, contact));
    }

    /**
     * Kind 1 maps to whiteDao, 0 to contactDao and 2 to secureDao; any other kind returns null.
     */
    final ContactDao storeFor(Contact contact) {
        ContactDao dao = null;
        switch (contact.kind) {
            case 1: {
                dao = this.whiteDao;
                break;
            }
            case 0: {
                dao = this.contactDao;
                break;
            }
            case 2: {
                dao = this.secureDao;
            }
        }
        return dao;
    }

    ContactDao otherStore(ContactDao currentStore) {
        // Any store other than contactDao, including secureDao, maps to contactDao.
        return currentStore == this.contactDao ? this.whiteDao : this.contactDao;
    }

    final void finish() {
        // Without a callback nothing is posted; with one, FinishRunnable calls it on the main
        // thread with null.
        if (this.callback != null) {
            this.handler.post(new FinishRunnable(this));
        }
    }

    void onStepDone(Contact contact, boolean success) {
        // A successful step whose contact carries a SmsLogEntry tag updates that SMS through the
        // remote proxy, when a proxy exists.
        if (success) {
            SmsLogEntry smsLogEntry = (SmsLogEntry)contact.tag;
            if (smsLogEntry != null && AppBootstrap.remoteProxy != null) {
                AppBootstrap.remoteProxy.updateSms(smsLogEntry.smsLog, smsLogEntry.flag, smsLogEntry.kind);
            }
        }
        // Three cases: with no batch, the result is reported now; a batch with contacts left
        // starts the next one on the calling thread; an emptied batch is cleared and then
        // reported.
        if (this.pendingContacts == null) {
            this.notifyBatchResult(contact.kind);
        } else if (this.pendingContacts.size() > 0) {
            this.addContact((Contact)this.pendingContacts.remove(0), this.batchType);
        } else {
            this.pendingContacts = null;
            this.notifyBatchResult(contact.kind);
        }
    }

    private void notifyBatchResult(int kind) {
        // Kind 2 posts the collected numbers as a succeeded batch and kind 0 as a failed one; kind
        // 1 posts nothing but still discards the list.
        if (kind == 2) {
            List phones = this.pendingPhones;
            this.handler.post(new SucceededBatchRunnable(this, phones));
        } else if (kind == 0) {
            List phones = this.pendingPhones;
            this.handler.post(new FailedBatchRunnable(this, phones));
        }
        // A new list replaces the old one instead of clearing it, because the posted runnable
        // still holds the old list.
        this.pendingPhones = new ArrayList();
    }
}
