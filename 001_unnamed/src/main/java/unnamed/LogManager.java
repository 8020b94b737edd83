/*
 * Front end for deleting, clearing, blocking and importing phone log data. Each confirm method
 * shows a DialogUtil button dialog whose listener calls back into this object's DAOs and reports
 * through the caller's ReportListener. The import path filters and counts addresses here, then
 * hands off to ImportLogsThread, which posts progress to uiHandler on the main looper.
 * blacklistManager is one shared ContactSaver, so each add sets its callback before calling
 * addContact.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.tmsecure.module.aresengine.TelephonyEntity;

import java.util.Iterator;
import java.util.List;
import com.tencent.qqphonebook.R;

public class LogManager {
	/**
	 * Type codes used by the delete and clear methods; TYPE_CONTACT has no branch there, so
	 * deleteEntity and deleteList return false for it.
	 */
	public final int TYPE_SMS = 0;
	public final int TYPE_CALL = 1;
	public final int TYPE_CONTACT = 2;
	/**
	 * Message codes that ImportLogsThread sends and LogHandler handles.
	 */
	private final int MSG_SHOW_LOADING_PROGRESS = 0;
	private final int MSG_SET_LOADING_PROGRESS = 1;
	private final int MSG_HIDE_LOADING_PROGRESS = 2;
	private final int MSG_SHOW_IMPORT_RESULT_TOAST = 3;
	Context context;
	/**
	 * Bound to the main looper so the import thread can post UI work from its own thread.
	 */
	Handler uiHandler = new LogHandler(this, Looper.getMainLooper());
	CallLogDao callLogDao;
	SmsDao smsDao;
	SysDataDao sysDataDao;
	ContactSaver blacklistManager;

	/**
	 * Only the two factories call this; the DAOs passed in decide which stores every delete, clear
	 * and import touches.
	 */
	private LogManager(Activity activity, boolean v, CallLogDao callLogDao, SmsDao smsDao) {
		context = activity;
		this.callLogDao = callLogDao;
		this.smsDao = smsDao;
		sysDataDao = DaoFactory.getSysDataDao();
		blacklistManager = new ContactSaver(activity, null);
	}

	public static LogManager create(Activity activity) {
		return new LogManager(activity, true, DaoFactory.getCallLogDao(), DaoFactory.getSmsDao());
	}

	public static LogManager createAlt(Activity activity) {
		return new LogManager(activity, false, DaoFactory.getAltCallLogDao(), DaoFactory.getSecureSmsDao());
	}

	/**
	 * Returns false for any type other than TYPE_SMS or TYPE_CALL; the entity must fit the cast
	 * for its type.
	 */
	public boolean deleteEntity(int type, TelephonyEntity entity) {
		boolean deleted = false;
		switch (type) {
		case TYPE_SMS:
			deleted = smsDao.delete((SmsLog) entity);
			break;
		case TYPE_CALL:
			deleted = callLogDao.deleteLog((CallLogx) entity);
			break;
		}
		return deleted;
	}

	/**
	 * TYPE_SMS passes the list to smsDao.deleteAll and TYPE_CALL passes it to
	 * callLogDao.deleteByIds; other types return false.
	 */
	public boolean deleteList(int type, List list) {
		boolean deleted = false;
		switch (type) {
		case TYPE_SMS:
			deleted = smsDao.deleteAll(list);
			break;
		case TYPE_CALL:
			deleted = callLogDao.deleteByIds(list);
			break;
		}
		return deleted;
	}

	/**
	 * Nothing is deleted until the user presses OK; RemoveEntityListener then calls deleteEntity
	 * and, on success, the callback.
	 */
	public void confirmDeleteEntity(int type, TelephonyEntity entity, ReportListener callback) {
		String clearText = context.getString(R.string.confirm_clear);
		String body = context.getString(R.string.delete_or_not);
		RemoveEntityListener listener = new RemoveEntityListener(this, type, entity, callback);
		String cancel = context.getString(R.string.os_cancel_new);
		DialogUtil.showButtonDialog(context, clearText, body, context.getString(R.string.dialog_ok), cancel, listener, false);
	}

	public void confirmDeleteList(int type, List list, ReportListener callback) {
		String clearText = context.getString(R.string.confirm_clear);
		String body = context.getString(R.string.delete_or_not);
		RemoveListListener listener = new RemoveListListener(this, type, list, callback);
		String cancel = context.getString(R.string.os_cancel_new);
		DialogUtil.showButtonDialog(context, clearText, body, context.getString(R.string.dialog_ok), cancel, listener, false);
	}

	/**
	 * The message is sms_log_clear_all followed by the sms or call string and a question mark;
	 * other types get no type name.
	 */
	public void confirmClearType(int type, ReportListener callback) {
		String title = context.getString(R.string.phone_book_clear_one_key);
		String typeName = context.getString(R.string.sms_log_clear_all);
		switch (type) {
		case TYPE_SMS:
			String sms = context.getString(R.string.sms);
			typeName += sms;
			break;
		case TYPE_CALL:
			String call = context.getString(R.string.call);
			typeName += call;
			break;
		}
		String fullMsg = typeName + "?";
		ClearTypeListener listener = new ClearTypeListener(this, type, callback);
		String cancel = context.getString(R.string.os_cancel_new);
		DialogUtil.showButtonDialog(context, title, fullMsg, context.getString(R.string.dialog_ok), cancel, listener, true);
	}

	public void confirmAddBlacklist(String name, String text, SmsLogEntry entry) {
		String clearText = context.getString(R.string.confirm_add_blacklist_short);
		String body = context.getString(R.string.confirm_add_blacklist, new Object[] { PhoneFormatter.normalize(text) });
		// Numbers the composite store marks as special get an information dialog instead of the
		// confirmation.
		if (CompositeStore.getInstance().isSpecialNumber(text)) {
			DialogUtil.showMessageDialog(context, "系统提示", "未知号码，无法加入黑名单！", R.string.dialog_confirm, null);
		} else {
			AddBlacklistListener listener = new AddBlacklistListener(this, name, text, entry);
			DialogUtil.showButtonDialog(context, clearText, body, context.getString(R.string.dialog_ok), context.getString(R.string.os_cancel_new), listener, false);
		}
	}

	public void addNumber(String name, String text, int type, SmsLogEntry entry, ReportListener callback, boolean isSms) {
		addNumberWithCallback(name, text, type, entry, callback, null, isSms);
	}

	/**
	 * SMS mode only shows a confirmation and leaves the add to AddContactListener; type 0 uses the
	 * blacklist texts and any other type uses the whitelist texts.
	 */
	public void addNumberWithCallback(String name, String text, int type, SmsLogEntry entry, ReportListener callback1, ReportListener callback2, boolean isSms) {
		if (isSms) {
			String clearText;
			String body;
			if (type == 0) {
				clearText = context.getString(R.string.confirm_add_blacklist_short);
				body = context.getString(R.string.confirm_add_blacklist, new Object[] { text });
			} else {
				clearText = context.getString(R.string.confirm_add_whitelist_short);
				body = context.getString(R.string.confirm_add_whitelist, new Object[] { text });
			}
			AddContactListener listener = new AddContactListener(this, name, text, type, entry, isSms, callback1, callback2);
			DialogUtil.showButtonDialog(context, clearText, body, context.getString(R.string.dialog_ok), context.getString(R.string.os_cancel_new), listener, false);
		} else {
			Contact contact = new Contact(name, text, type);
			contact.tag = entry;
			// Otherwise the contact is added at once. A type 1 number without '*' (char 42) wraps
			// both callbacks in a ForwardCallback; in every other case only callback2 is set, so
			// callback1 is not used.
			if (type == 1 && contact.phonenum.indexOf(42) < 0) {
				blacklistManager.setCallback(new ForwardCallback(this, text, callback1, callback2));
			} else {
				blacklistManager.setCallback(callback2);
			}
			blacklistManager.addContact(contact, type);
		}
	}

	/**
	 * An empty list does nothing. A single number gets no second callback, while a longer list
	 * adds the first number and gives BatchAddCallback the whole list.
	 */
	public void addNumbers(String name, List list, int type, SmsLogEntry entry, ReportListener callback, boolean isSms) {
		if (list.size() == 1) {
			addNumberWithCallback(name, (String) list.get(0), type, entry, callback, null, isSms);
		} else if (list.size() > 1) {
			addNumberWithCallback(name, (String) list.get(0), type, entry, callback, new BatchAddCallback(this, list, name, type, entry, callback, isSms), isSms);
		}
	}

	public void confirmDeleteNumberLogs(String number, ReportListener callback1, ReportListener callback2) {
		// The texts come from AppContext resources, while the button labels come from this
		// manager's context.
		String clearText = AppContext.context.getResources().getString(R.string.confirm_delete_short);
		String body = AppContext.context.getResources().getString(R.string.delete_num_msg) + number + AppContext.context.getResources().getString(R.string.or_not);
		DeleteNumberLogsListener listener = new DeleteNumberLogsListener(this, number, callback1, callback2);
		String cancel = context.getString(R.string.os_cancel_new);
		DialogUtil.showButtonDialog(context, clearText, body, context.getString(R.string.dialog_ok), cancel, listener, false);
	}

	/**
	 * Removes '*' numbers from the caller's own list in place, then sums the system SMS count over
	 * the numbers that remain. A null or emptied list, or a zero total, imports nothing.
	 */
	public void importLogs(List list, boolean skip_confirm) {
		if (list != null) {
			// drop numbers containing '*'
			for (int index = list.size() - 1; index >= 0; --index) {
				String piece = (String) list.get(index);
				if (piece.indexOf(42) >= 0) {
					list.remove(index);
				}
			}
			if (list.size() != 0) {
				Iterator iterator = list.iterator();
				int sum = 0;
				while (iterator.hasNext()) {
					sum += sysDataDao.getSmsCountByAddress((String) iterator.next());
				}
				if (sum != 0) {
					// skip_confirm starts the import straight away; otherwise
					// ImportConfirmListener starts it on OK.
					if (skip_confirm) {
						startImport(list);
					} else {
						String clearText = context.getString(R.string.confirm_import_short);
						String body = context.getString(R.string.confirm_import);
						ImportConfirmListener listener = new ImportConfirmListener(this, list);
						DialogUtil.showButtonDialog(context, clearText, body, context.getString(R.string.dialog_ok), context.getString(R.string.os_cancel_new), listener, false);
					}
				}
			}
		}
	}

	/**
	 * Each call starts a new ImportLogsThread, so two calls run two imports at once.
	 */
	void startImport(List list) {
		Logger.error("LogManager", "importLogs");
		new ImportLogsThread(this, list).start();
	}
}
