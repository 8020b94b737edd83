/*
 * Stores keyword entries through PrivateContactDao and fills in missing names from a contact
 * search. Batch inserts normalize each number with PhoneFormatter and drop numbers shorter than
 * two characters, numbers already in the private contact cache and repeats within the batch. The
 * remaining entries are written in one call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class KeywordManager implements KeywordDao 
{
	private PrivateContactDao db;
	
	public KeywordManager()
	{
		db = new PrivateContactDao(AppContext.context);
	}
	
    @Override
    public int insertKeyword(String keyword, String name)
    {
    	// A null or blank keyword returns -1 without touching the database. A blank name is
    	// replaced by the display name of the first contact match.
    	if (keyword == null || keyword.trim().length() == 0) {
    		return -1;
    	}
    	
    	KeywordEntry entry = new KeywordEntry();
    	entry.setKeyword(keyword);
    	
    	if (name == null || name.trim().length() == 0) {
    		name = lookupName(keyword);
    	}
    	
    	entry.setName(name);
    	return (int) db.insertContact(entry);
    }
    
    // Falls back to the keyword itself when no contact matches
    private String lookupName(String keyword)
    {
    	String name = keyword;
    	ContactEngine engine = ContactEngine.getInstance();
		List resultList = engine.search(keyword);
		if (resultList != null && resultList.size() > 0) {
			ContactItem item = (ContactItem) resultList.get(0);
			name = item.getDisplayName();
		}
		
		return name;
    }

    @Override
    public boolean deleteKeyword(int id)
    {
        return db.deleteContact(id);
    }

    @Override
    public KeywordEntry findKeyword(String keyword)
    {
        return db.findByNumber(keyword);
    }
    
    @Override
    public List getAllKeywords()
    {
    	return db.queryAll();
    }
 
    @Override
    public List insertKeywords(List keywords)
    {
    	KeywordNumberMap map = PrivateContactCache.getInstance().getCache();
    	
    	String phone;
    	Set normalSet =  new HashSet();
    	List result = new ArrayList();
    	Iterator iter = keywords.iterator();
    	while (iter.hasNext()) {
    		KeywordEntry entry = (KeywordEntry) iter.next();
    		phone = entry.getKeyword();
    		if (phone == null) {
    			continue;
    		}

    		phone = PhoneFormatter.normalize(phone);
    		// The normalized form is used only for these checks; the stored entry keeps its
    		// original keyword. Example: when two entries normalize to the same string, only the
    		// first is kept.
    		if (phone.length() < 2 || map.find(phone) != null || normalSet.contains(phone)) {
    			continue;
    		}
    		
    		if (entry.getName() == null || entry.getName().trim().length() == 0) {
    			entry.setName(lookupName(phone));
    		}
    		
    		result.add(entry);
    		normalSet.add(phone);
    	}
    	
    	// An empty result returns the empty list with no database call; a failed batch write
    	// returns null.
    	if (result.size() == 0 || db.insertContacts(result)) {
    		return result;
    	}
    	
    	return null;
    }

    /**
     * Applies the same filters as insertKeywords but returns the normalized strings themselves and
     * writes nothing.
     */
    public List normalizeKeywords(List keywords)
    {
    	KeywordNumberMap map = PrivateContactCache.getInstance().getCache();
    	
    	String phone;
    	List result = new ArrayList();
    	Iterator iter = keywords.iterator();
    	while (iter.hasNext()) {
    		phone = (String) iter.next();
    		if (phone == null) {
    			continue;
    		}

    		phone = PhoneFormatter.normalize(phone);
    		if (phone.length() < 2 || map.find(phone) != null || result.contains(phone)) {
    			continue;
    		}
    		
    		result.add(phone);
    	}
    	
    	return result;
    }

    public List insertStrings(List keywords)
    {
    	// The entries get no name, so insertKeywords looks up a name for each.
    	List entryList = new ArrayList();
    	
    	Iterator iter = keywords.iterator();
    	while (iter.hasNext()) {
    		KeywordEntry entry = new KeywordEntry();
    		entry.setKeyword((String) iter.next());
    		entryList.add(entry);
    	}
    	
    	return insertKeywords(entryList);
    }
    
    @Override
    public boolean updateKeyword(KeywordEntry kwe)
    {
        return db.updateContact(kwe);
    }  
    
    public int countKeywords()
    {
    	return db.count();
    }
    
    public boolean isEmpty()
    {
        return db.deleteAll();
    }
}
