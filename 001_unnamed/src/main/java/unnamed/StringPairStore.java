/*
 * Holds four lists: ids, values, keys and extras. values and keys are matched by index. save hands
 * all four lists to PhoneLocationFinder's getYellowPages. The getters return the lists themselves,
 * so changes made through them show up here.
 */
package unnamed;

import java.util.ArrayList;

public class StringPairStore
{
    private ArrayList values = new ArrayList();
    private ArrayList keys = new ArrayList();
    private ArrayList ids = new ArrayList();
    ArrayList extras = new ArrayList();

    public void save()
    {
        PhoneLocationFinder.getInstance().getYellowPages(ids, values, keys, extras);
        return;
    }

    /**
     * Scans the keys in order and returns the value at the first index whose key equals the
     * argument, or null if none does.
     */
    public String findValueByKey(String key)
    {
        for (int i = 0; i < keys.size(); i++)
        {
            if (((String)keys.get(i)).equals(key))
            {
                return (String)values.get(i);
            }
        }
        return null;
    }

    public ArrayList getValues()
    {
        return values;
    }

    public ArrayList getKeys()
    {
        return keys;
    }

    public ArrayList getIds()
    {
        return ids;
    }

    public ArrayList getExtras()
    {
        return extras;
    }
}
