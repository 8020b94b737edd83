/*
 * Abstract cache that maps numeric ids to address strings; subclasses supply the map and fill it
 * through loadCache. findIdByAddress loads the cache once the loaded flag is false, then scans
 * every entry. getNamesFromIds resolves space-separated ids and reloads when an id is unknown.
 * invalidate only clears the flag, so the next lookup by address reloads the cache.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class RecipientsCache
{
    protected Boolean loaded;

    public RecipientsCache()
    {
        loaded = Boolean.valueOf(false);
    }

    public void invalidate()
    {
        loaded = Boolean.valueOf(false);
    }

    /**
     * Returns the id whose address equals the given one exactly, or else the one in +86 or plain 11-digit
     * form, or else the first loose match; -1 when none is found.
     */
    public long findIdByAddress(String address)
    {
        Logger.e("RecipientsCache", "getIdByAddress|begin.. address = ", address);
        if(address != null)
        {
            Map map = getAddressMap();
            if(!loaded.booleanValue())
            {
                synchronized(RecipientsCache.class)
                {
                	// A second check inside the class-wide lock keeps two threads that both saw
                	// the flag false from both loading.
                	if (!loaded.booleanValue())
                		loadCache();
                }
            }
            ArrayList matchedIds;
            int matchCount;
            Iterator iterator = map.keySet().iterator();
            List matchedAddresses = new ArrayList();
            matchedIds = new ArrayList();
            do
            {
                if(!iterator.hasNext())
                    break;
                Long id = (Long)iterator.next();
                String candidate = (String)map.get(id);
                if(candidate == null)
                    continue;
                if(!candidate.equals(address))
                {
                    // Outside overseas mode, numbers that PhoneNumberUtils.compare treats as the
                    // same also count as matches; in overseas mode, only identical strings do.
                    if(!CountryCodeManager.getInstance().isOverseas() && PhoneNumberUtils.compare(address, candidate))
                    {
                        matchedAddresses.add(candidate);
                        matchedIds.add(id);
                    }
                } else
                {
                    matchedAddresses.add(candidate);
                    matchedIds.add(id);
                }
            } while(true);
            matchCount = matchedIds.size();
            if(matchCount > 0)
            {
                boolean exactMatch;
                // The first match, in the map's iteration order, is the fallback when neither the
                // exact nor the other form is found.
                long foundId = ((Long)matchedIds.get(0)).longValue();
                String altAddress;
                int i;
                // Alternate form of the address with or without the +86 prefix
                if(address.length() == 11)
                    altAddress = (new StringBuilder()).append("+86").append(address).toString();
                else
                if(address.startsWith("+86"))
                    altAddress = address.substring(3);
                else
                    altAddress = "";
                exactMatch = false;
                i = 0;
                while(i < matchCount) 
                {
                    if(address.equals((String)matchedAddresses.get(i)))
                    {
                        foundId = ((Long)matchedIds.get(i)).longValue();
                        exactMatch = true;
                        break;
                    }
                    i++;
                }
                // Tries the other +86 form: an 11-character "12345678901" is looked up as
                // "+8612345678901", and "+8612345678901" as "12345678901"; if that form also
                // misses, the first match stays.
                if(!exactMatch)
                {
                    for(int j = 0; j < matchCount; j++)
                    {
                        if(altAddress.equals((String)matchedAddresses.get(j)))
                        {
                            foundId = ((Long)matchedIds.get(j)).longValue();
                            break;
                        }
                    }
                }
                Logger.e("RecipientsCache", "getIdByAddress|ending. found key = ", foundId);
                return foundId;
            }
        }
        Logger.e("RecipientsCache", "getIdByAddress|ending. no found!");
        return -1L;
    }

    /**
     * Splits on single spaces after trimming; tokens that are not longs, such as the empty ones
     * between double spaces, are skipped. An id missing from the map triggers loadCache and one
     * more lookup, and ids that are still unknown or map to empty text are left out, so "3  x 7"
     * gives at most two names. A null input gives null.
     */
    public List getNamesFromIds(String ids)
    {
        ArrayList names;
        if(ids == null)
            names = null;
        else
        {
            long id;
            String name;
            names = new ArrayList();
            String idTokens[] = ids.trim().split(" ");
            int i = idTokens.length;
            for(int j = 0; j < i; j++)
            {
                String token = idTokens[j];
                try
                {
                    id = Long.parseLong(token);
                }
                catch(NumberFormatException numberformatexception)
                {
                    continue;
                }
                Map map = getAddressMap();
                name = (String)map.get(Long.valueOf(id));
                if(name == null)
                {
                    loadCache();
                    name = (String)getAddressMap().get(Long.valueOf(id));
                }
                if(!TextUtils.isEmpty(name))
                    names.add(name);
            }

        }
        return names;
    }

    /**
     * Keys must be Long and values String, because both lookups cast them that way.
     */
    public abstract Map getAddressMap();

    protected abstract void loadCache();

    public abstract long queryIdByAddress(String s);

    public abstract void reload();
}
