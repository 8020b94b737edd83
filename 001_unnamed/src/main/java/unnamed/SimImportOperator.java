/*
 * Imports chosen SIM contacts into the contact database and skips those that already exist.
 * importFromSim loads every database contact and indexes it by name, or by first phone number when
 * the name is blank. It then classifies each SIM entry as a duplicate or a new contact, and writes
 * the new contacts through the contact DAO in batches of PIECE. The cancelled flag set by
 * userCancel is checked between stages and before each batch. Progress, the saved count and a
 * state code go to the observer at the start, before each batch, and at finish, cancel or error.
 */
package unnamed;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;
import com.tencent.qqpim.sdk.accesslayer.interfaces.sim.ISimImportObserver;
import com.tencent.qqpim.sdk.accesslayer.interfaces.sim.ISimImportProcessor;
import com.tencent.qqpim.sdk.interfaces.IEntity;
import com.tencent.qqpim.sdk.localsync.utils.ContactUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimImportOperator implements ISimImportProcessor {

	private static final int NOTIFY_TYPE_START = 0;
	private static final int NOTIFY_TYPE_CONTACT_ADDING = 1;
	private static final int NOTIFY_TYPE_FINISH = 2;
	private static final int NOTIFY_TYPE_ERROR = 3;
	private static final int NOTIFY_TYPE_USER_CANCEL = 4;
	/**
	 * Set by importFromSim; its size is the total reported to the observer and the amount divided
	 * up in updateProgress.
	 */
	private List importList = null;
	private List simItems = null;
	/**
	 * SIM entries that matched no existing contact, in classification order; write batches are
	 * sliced from it by index.
	 */
	private List toBeInserted = new ArrayList();
	private List toBeUpdated = new ArrayList();
	private ContactCursorReader[] dbContacts = null;
	private static final int PIECE = 10;
	private ISimImportObserver observer = null;	
	private int progress = 0;
	private int savedCount = 0;
	/**
	 * Set by userCancel; checked before and after classification, before each write batch, and
	 * between inserts and updates.
	 */
	private boolean cancelled = false;
	/**
	 * Maps a name or first phone to a single ContactCursorReader, or to a List once a second
	 * contact shares that key.
	 */
	private Map nameIndex = null;

	public SimImportOperator(ISimImportObserver observer) {
		this.observer = observer;
	}

	@Override
	public List getSimItem() {
		simItems = SimContacts.readSimContacts();
		return simItems;
	}

	@Override
	public List SimItemToEntity(List simItems) {	
		// Converts the list cached by the last getSimItem call, not the argument, so getSimItem
		// must run first.
		List vcards = SimContacts.toVCards(this.simItems);
		return vcards;
	}

	@Override
	public void importFromSim(List toImportList) {
		// Null or empty input returns without any observer call.
		if (toImportList == null || toImportList.size() == 0) {
			return;
		}
		importList = toImportList;
		notifyObserver(NOTIFY_TYPE_START);
		try {
			dbContacts = (ContactCursorReader[]) (Object) ContactUtil.getAllContactsFromDB();
			int result = runImport();			
			// A non-zero result means runImport has already sent the cancel notice.
			if (result != 0) {
				return;
			} else if (cancelled) {
				notifyObserver(NOTIFY_TYPE_USER_CANCEL);
				return;
			}
			result = persistChanges();
			// Every -1 from persistChanges comes after a cancel notice from its own path, so no
			// further notice is sent.
			if (result != 0) {
				return;
			}
		} catch (Throwable t) {
			notifyObserver(NOTIFY_TYPE_ERROR);
			return;
		}
		notifyObserver(NOTIFY_TYPE_FINISH);
	}

	@Override
	public void userCancel() {
		cancelled = true;
	}


	private int runImport() {
		// With existing contacts the index is seeded from the database first; with none,
		// classifyEntity creates the index on demand and only removes duplicates within the SIM
		// list.
		if (dbContacts != null && dbContacts.length != 0) {
			if (cancelled) {
				notifyObserver(NOTIFY_TYPE_USER_CANCEL);
				return -1;
			}
			buildNameIndex();
			List vcards = importList;

			ContactCursorReader entityFromSim = null;
			int size = vcards.size();
			for (int i = 0; i < size; i++) {
				entityFromSim = (ContactCursorReader) vcards.get(i);
				classifyEntity(entityFromSim);
			}
		} else {
			int size = importList.size();
			for (int i = 0; i < size; i++) {
				ContactCursorReader entityFromSim = (ContactCursorReader) importList
						.get(i);
				classifyEntity(entityFromSim);
			}
		}

		return 0;
	}

	private void classifyEntity(ContactCursorReader entity) {
		if (entity == null) {
			return;
		}

		// The key falls back to the first phone number when the name is blank; an entry with
		// neither is dropped.
		String name = ContactUtil.getNameFromEntity((IEntity) entity);
		if (BlankStringUtil.isBlankTrim(name)) {
			name = ContactUtil.getFirstPhone((IEntity) entity);
		}
		if(BlankStringUtil.isBlankTrim(name)){
			return;
		}else{
			FileLogger.info("SimImportOperator", "name from sim:" + name);
		}
		if (nameIndex == null) {
			nameIndex = new HashMap();
		}
		Object existObj = nameIndex.get(name);
		// An unseen key is queued and indexed at once, so a later SIM entry with the same key is
		// compared against it.
		if (existObj == null) {
			toBeInserted.add(entity);
			indexEntity(entity);
			FileLogger.info("SimImportOperator",
					"toBeInserted.add(entityFromSim) 1");
			return;
		} else {
			List sameNameEntities = null;
			if (existObj instanceof ContactCursorReader) {
				sameNameEntities = new ArrayList();
				sameNameEntities.add(existObj);
			} else if (existObj instanceof List) {
				sameNameEntities = (List) existObj;
			}
			int size = sameNameEntities != null ? sameNameEntities.size() : 0;
			ContactCursorReader exEntity = null;
			for (int i = 0; i < size; i++) {
				exEntity = (ContactCursorReader) sameNameEntities.get(i);
				// Any same-key contact that isSameContactSim judges equal drops the entry; when
				// none matches, the entry is queued as a new contact that shares a name.
				if (ContactUtil.isSameContactSim((IEntity) entity, (IEntity) exEntity)) {
					FileLogger.info("SimImportOperator", "SameContact");
					return;
				}
			}
			toBeInserted.add(entity);
			indexEntity(entity);
			FileLogger.info("SimImportOperator",
					"toBeInserted.add(entityFromSim) 2");
		}
	}

	private void indexEntity(ContactCursorReader entity) {
		String name = ContactUtil.getNameFromEntity((IEntity) entity);
		if (BlankStringUtil.isBlankTrim(name)) {
			name = ContactUtil.getFirstPhone((IEntity) entity);
		}
		if (BlankStringUtil.isBlankTrim(name)) {
			return;
		}
		FileLogger.info("SimImportOperator", "addContact2Map(),name of entity:"
				+ name);
		// A key first maps to the entity itself; a second entity turns the value into a
		// two-element list, and later ones are appended, so three entries named "Ann" give [a1,
		// a2, a3].
		Object sameNameOjb = nameIndex.get(name);
		if (sameNameOjb == null) {
			nameIndex.put(name, entity);
		} else if (sameNameOjb instanceof ContactCursorReader) {
			List sameNameEntities = new ArrayList();
			sameNameEntities.add(sameNameOjb);
			sameNameEntities.add(entity);
			nameIndex.remove(name);
			nameIndex.put(name, sameNameEntities);
		} else {
			List sameNameEntities = (List) sameNameOjb;
			sameNameEntities.add(entity);
			nameIndex.remove(name);
			nameIndex.put(name, sameNameEntities);
		}
	}

	private void buildNameIndex() {
		nameIndex = new HashMap();

		int size = dbContacts.length;
		ContactCursorReader dbEntity = null;
		for (int i = 0; i < size; i++) {
			dbEntity = dbContacts[i];
			indexEntity(dbEntity);
		}
	}


	private int persistChanges() {
		int result = 0;
		int total = 0;
		if (toBeInserted != null) {
			total += toBeInserted.size();
		}
		if (toBeUpdated != null) {
			total += toBeUpdated.size();
		}
		if (toBeInserted != null && toBeInserted.size() > 0) {
			FileLogger.info("SimImportOperator",
					"toBeInserted size:" + toBeInserted.size());
			result = insertContacts(total);
		}
		// A non-zero result comes only from a cancel inside insertContacts, which has already sent
		// its notice.
		if (result != 0) {
			return -1;
		} else if (cancelled) {
			notifyObserver(NOTIFY_TYPE_USER_CANCEL);
			return -1;
		}
		if (toBeUpdated != null && toBeUpdated.size() > 0) {
			FileLogger.info("SimImportOperator",
					"toBeUpdated size:" + toBeUpdated.size());
			result = updateContacts(total);
		}
		if (result != 0) {
			return -1;
		}
		return 0;
	}

	/*
	 * 批量更新联系人
	 */
	private int updateContacts(int total) {
		int ret = 0;
		long cost = System.currentTimeMillis();

		IDao contactDao = DataDaoFactory.getDataDaoByType(
				1, SyncSdkContext.appContext);
		int num2Update = toBeUpdated.size();
		if (num2Update == 0) {
			return ret;
		}
		int batches = num2Update / PIECE + (num2Update % PIECE == 0 ? 0 : 1);
		for (int i = 1; i <= batches; i++) {
			if (cancelled) {
				notifyObserver(NOTIFY_TYPE_USER_CANCEL);
				return -1;
			} else {
				notifyObserver(NOTIFY_TYPE_CONTACT_ADDING);
			}
			int onceIt;
			if (i != batches) {
				onceIt = PIECE;
			} else {
				onceIt = ((num2Update % PIECE) == 0) ? PIECE : num2Update
						% PIECE;
			}
			int start = (i - 1) * PIECE;
			int end = start + onceIt;
			ArrayList objs = sliceList(toBeUpdated, start, end);
			if (objs == null || objs.size() <= 0) {
				continue;
			}
			int[] ids = new int[objs.size()];
			contactDao.update(objs, ids);
			this.savedCount = this.savedCount + objs.size();
			updateProgress();
		}
		cost = System.currentTimeMillis() - cost;
		FileLogger.info("SimImportOperator", "executeUpdate time:" + cost);
		return ret;
	}
	
	private int insertContacts(int total) {
		int ret = 0;
		long cost = System.currentTimeMillis();

		IDao contactDao = DataDaoFactory.getDataDaoByType(
				1, SyncSdkContext.appContext);
		int num2Insert = toBeInserted.size();
		if (num2Insert == 0) {
			return ret;
		}
		// Ceiling division by PIECE: 23 entries give 23 / 10 = 2, plus 1 for the remainder, so 3
		// batches.
		int batches = num2Insert / PIECE + (num2Insert % PIECE == 0 ? 0 : 1);
		for (int i = 1; i <= batches; i++) {
			// Cancel stops the import between batches, and the batches already written stay
			// written; otherwise the adding notice goes out with a saved count that does not yet
			// include this batch.
			if (cancelled) {
				notifyObserver(NOTIFY_TYPE_USER_CANCEL);
				return -1;
			} else {
				notifyObserver(NOTIFY_TYPE_CONTACT_ADDING);
			}
			int onceIt = 0;
			ArrayList addResults = new ArrayList();
			// Full batches take PIECE entries, and the last takes the remainder, or PIECE when the
			// count divides evenly; for 23 entries the slices are [0,10), [10,20) and [20,23).
			if (i != batches) {
				onceIt = PIECE;
			} else {
				onceIt = (((num2Insert % PIECE) == 0) ? PIECE : num2Insert
						% PIECE);
			}
			// ids and addResults are created for each batch, and nothing reads them after the add.
			int[] ids = new int[onceIt];
			int start = (i - 1) * PIECE;
			int end = start + onceIt;
			ArrayList objs = sliceList(toBeInserted, start, end);
			if (objs == null || objs.size() <= 0) {
				continue;
			}
			contactDao.add(objs, addResults, ids);
			this.savedCount = this.savedCount + objs.size();
			updateProgress();
		}
		cost = System.currentTimeMillis() - cost;
		FileLogger.info("SimImportOperator", "executeInsert time:" + cost);
		return ret;
	}

	/**
	 * Returns null for an empty list, a negative start or an end past the size; the batch
	 * arithmetic keeps end within the size.
	 */
	private ArrayList sliceList(List vcards, int start, int end) {
		if (vcards == null || vcards.size() == 0 || start < 0
				|| end > vcards.size()) {
			return null;
		}
		ArrayList ret = new ArrayList();
		for (int i = start; i < end; i++) {
			ret.add((ContactCursorReader) vcards.get(i));
		}
		return ret;
	}

	/**
	 * Adds importList.size() divided by the total batch count, using integer division. With 25 SIM
	 * entries and 23 queued, times is 3, so each batch adds 25 / 3 = 8 and progress ends at 24. It
	 * runs only after a batch, so times is at least 1.
	 */
	private void updateProgress() {
		int addCount = toBeInserted.size();
		int updateCount = toBeUpdated.size();
		int addTimes = addCount / PIECE;
		if (addCount % PIECE != 0) {
			addTimes += 1;
		}
		int updateTimes = updateCount / PIECE;
		if (updateCount % PIECE != 0) {
			updateTimes += 1;
		}
		int times = addTimes + updateTimes;
		this.progress = progress + (importList.size() / times);
	}

	/**
	 * The last argument to simImportChange equals the notify type; finish, cancel and error also
	 * record a statistics feature, each with its own outcome argument, even when there is no
	 * observer.
	 */
	private void notifyObserver(int notifyType) {
		switch (notifyType) {
		case NOTIFY_TYPE_START:
			if (observer != null) {
				observer.simImportChange(this.progress, importList.size(),
						this.savedCount, 0);
			}
			break;
		case NOTIFY_TYPE_CONTACT_ADDING:
			if (observer != null) {
				observer.simImportChange(this.progress, importList.size(),
						this.savedCount, 1);
			}
	
			break;
		case NOTIFY_TYPE_FINISH:
			SoftUseInfoUploadModel.getInstance().recordFeatureWithDefault(30041, -1, 1, 1, 0);
			if (observer != null) {
				observer.simImportChange(this.progress, importList.size(),
						this.savedCount, 2);
			}		
			break;
		case NOTIFY_TYPE_USER_CANCEL:
			SoftUseInfoUploadModel.getInstance().recordFeatureWithDefault(30041, -1, 2, 1, 0);
			if (observer != null) {
				observer.simImportChange(this.progress, importList.size(),
						this.savedCount, 4);
			}
			break;
		case NOTIFY_TYPE_ERROR:
			SoftUseInfoUploadModel.getInstance().recordFeatureWithDefault(30041, -1, 0, 1, 0);
			if (observer != null) {
				observer.simImportChange(this.progress, importList.size(),
						this.savedCount, 3);
			}
			break;
		default:
			break;
		}
	}
}
