package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Address cache keyed by id, loaded lazily with a check, a lock and a second check.
 */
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
     * Returns the id whose address equals s exactly, or else the one in +86 or plain 11-digit
     * form, or else the first loose match; -1 when none is found.
     */
    public long findIdByAddress(String s)
    {
        Logger.e("RecipientsCache", "getIdByAddress|begin.. address = ", s);
        if(s != null)
        {
            Map map = getAddressMap();
            if(!loaded.booleanValue())
            {
                synchronized(RecipientsCache.class)
                {
                	if (!loaded.booleanValue())
                		loadCache();
                }
            }
            ArrayList arraylist1;
            int j;
            Iterator iterator = map.keySet().iterator();
            List list = new ArrayList();
            arraylist1 = new ArrayList();
            do
            {
                if(!iterator.hasNext())
                    break;
                Long long1 = (Long)iterator.next();
                String s2 = (String)map.get(long1);
                if(s2 == null)
                    continue;
                if(!s2.equals(s))
                {
                    // Loose number comparison is used only when not overseas.
                    if(!CountryCodeManager.getInstance().isOverseas() && PhoneNumberUtils.compare(s, s2))
                    {
                        list.add(s2);
                        arraylist1.add(long1);
                    }
                } else
                {
                    list.add(s2);
                    arraylist1.add(long1);
                }
            } while(true);
            j = arraylist1.size();
            if(j > 0)
            {
                boolean flag;
                long l1 = ((Long)arraylist1.get(0)).longValue();
                String s4;
                int i1;
                // Alternate form of the address with or without the +86 prefix
                if(s.length() == 11)
                    s4 = (new StringBuilder()).append("+86").append(s).toString();
                else
                if(s.startsWith("+86"))
                    s4 = s.substring(3);
                else
                    s4 = "";
                flag = false;
                i1 = 0;
                while(i1 < j) 
                {
                    if(s.equals((String)list.get(i1)))
                    {
                        l1 = ((Long)arraylist1.get(i1)).longValue();
                        flag = true;
                        break;
                    }
                    i1++;
                }
                if(!flag)
                {
                    for(int j1 = 0; j1 < j; j1++)
                    {
                        if(s4.equals((String)list.get(j1)))
                        {
                            l1 = ((Long)arraylist1.get(j1)).longValue();
                            break;
                        }
                    }
                }
                Logger.e("RecipientsCache", "getIdByAddress|ending. found key = ", l1);
                return l1;
            }
        }
        Logger.e("RecipientsCache", "getIdByAddress|ending. no found!");
        return -1L;
    }

    /**
     * Maps space-separated ids to addresses, skipping tokens that do not parse and empty results;
     * an unknown id triggers a reload first.
     */
    public List getNamesFromIds(String s)
    {
        ArrayList arraylist;
        if(s == null)
            arraylist = null;
        else
        {
            long l;
            String s2;
            arraylist = new ArrayList();
            String as[] = s.trim().split(" ");
            int i = as.length;
            for(int j = 0; j < i; j++)
            {
                String s5 = as[j];
                try
                {
                    l = Long.parseLong(s5);
                }
                catch(NumberFormatException numberformatexception)
                {
                    continue;
                }
                Map map = getAddressMap();
                s2 = (String)map.get(Long.valueOf(l));
                if(s2 == null)
                {
                    loadCache();
                    s2 = (String)getAddressMap().get(Long.valueOf(l));
                }
                if(!TextUtils.isEmpty(s2))
                    arraylist.add(s2);
            }

        }
        return arraylist;
    }

    public abstract Map getAddressMap();

    protected abstract void loadCache();

    public abstract long queryIdByAddress(String s);

    public abstract void reload();
}
