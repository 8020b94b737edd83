/*
 * Runs a keyword message search on the database loop. It adds an extra condition chosen from mod
 * and the facade's store type, and the fallback is null.
 */
package unnamed;

import java.util.List;

class KeywordMessageListTask extends BlockingStorageTask {

	final MessageStorageFacade storage;
	final String keyWord;
	final int mod;

	KeywordMessageListTask(MessageStorageFacade storage, int mod, String keyWord){
		this.storage = storage;
		this.mod = mod;
		this.keyWord = keyWord;
	}

	@Override
	public String getTitle(){
		return "getMessageList";
	}
	
	@Override
	public Object computeResult(){
		return loadMessageList();
	}

	@Override
	public Object computeFallback(){
		return emptyMessageList();
	}

	public List loadMessageList(){
		List lst = null;
		// Store type 0 only honours mod 8. Any other mod there sends an empty condition string.
		if (storage.storeType == 0) {
			StringBuilder where = new StringBuilder();
			if (mod == 8)
				where.append("locked").append("=").append(1);
			lst = storage.storage.getMsgsByColumn(keyWord, where.toString());
		} else {
			StringBuilder where = new StringBuilder();
			// For other stores, 3 gives "grp_id <= 0", 4 gives "grp_id > 0", and 8 gives
			// "locked=1". Any other value leaves the condition empty, so the search is by keyword
			// alone.
			switch (mod) {
			case 3:
				where.append("grp_id").append(" <= 0");
				break;
			case 4:
				where.append("grp_id").append(" > 0");
				break;
			case 8:
				where.append("locked").append("=").append(1);
				break;
			}
			lst = storage.storage.getMsgsByColumn(keyWord, where.toString());
		}
		return lst;
	}

	public List emptyMessageList(){
		return null;
	}

}
