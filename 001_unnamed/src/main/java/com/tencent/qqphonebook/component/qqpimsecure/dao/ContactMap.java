package com.tencent.qqphonebook.component.qqpimsecure.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import unnamed.ContactMapCreator;
import unnamed.Logger;
import unnamed.PhoneFormatter;

/**
 * Phone number to name lookup. Plain numbers are keyed by the hash of their match key, and numbers
 * with * are stored as regex patterns.
 */
public class ContactMap implements Parcelable{

    private final String tag = "ContactMap";
    private HashMap exactMatches;
    private HashMap wildcardPatterns;
    public static final android.os.Parcelable.Creator CREATOR = new ContactMapCreator();

    public ContactMap()
    {
        exactMatches = new HashMap();
        wildcardPatterns = new HashMap();
    }

    // exact numbers are tried first, then the wildcard patterns
    public String lookup(String s)
    {
        String s1;
        if(s != null && s.length() >= 2)
        {
            if(s.indexOf('*') < 0)
                s1 = (String)exactMatches.get(PhoneFormatter.toMatchKey(PhoneFormatter.normalize(s)).hashCode());
            else
                s1 = null;
            if(s1 == null && s.indexOf('*') < 0 && !wildcardPatterns.isEmpty())
            {
                try
                {
                    if(PhoneFormatter.isDialPattern(s))
                    {
                        String s2 = PhoneFormatter.normalize(s);
                        // Numbers with a prefix are tested both in normalized and raw form, since
                        // patterns may have been stored either way.
                        for(String s3 : (Set<String>)wildcardPatterns.keySet())
                        {
                            // Patterns are compiled on every lookup, and the first matching key in
                            // HashMap order wins, so overlapping patterns give no fixed result.
                            Pattern pattern = Pattern.compile(s3);
                            if(!pattern.matcher(s2).matches() && !pattern.matcher(s).matches())
                                continue;
                            return (String)wildcardPatterns.get(s3);
                        }
                    } else
                    {
                        for(String s2 : (Set<String>)wildcardPatterns.keySet())
                        {
                            if(Pattern.compile(s2).matcher(s).matches())
                                return (String)wildcardPatterns.get(s2);
                        }
                    }
                }
                catch(PatternSyntaxException patternsyntaxexception)
                {
                    Logger.error("ContactMap", new Object[] {
                        patternsyntaxexception
                    });
                    s1 = null;
                }
            }
        } else
        {
            s1 = null;
        }
        return s1;
    }

    /**
     * The first entry for a key wins; later duplicates are ignored. Different numbers whose match
     * keys have equal hashCodes also collide, and the earlier one is kept.
     */
    public void add(String s, String s1)
    {
        if(s == null)
        {
            return;
        }
        if(s.indexOf("*") < 0)
        {
            String s5 = PhoneFormatter.toMatchKey(PhoneFormatter.normalize(s));
            // Numbers that reduce to an empty match key are dropped.
            if(s5.length() > 0 && !exactMatches.containsKey(s5.hashCode()))
            {
                exactMatches.put(s5.hashCode(), s1);
                return;
            }
        } else
        {
            if(PhoneFormatter.isDialPattern(s))
            {
                if(PhoneFormatter.isInternationalNumber(s))
                {
                    // For a + number the + is removed rather than normalized, and each * becomes
                    // .*. For example, "+86*" becomes "86.*".
                    String s3 = s.replace("+", "").replace("*", ".*");
                    if(!wildcardPatterns.containsKey(s3))
                    {
                        wildcardPatterns.put(s3, s1);
                        return;
                    }
                } else
                {
                    String s2 = PhoneFormatter.normalize(s).replace("*", ".*");
                    if(!wildcardPatterns.containsKey(s2))
                    {
                        wildcardPatterns.put(s2, s1);
                        return;
                    }
                }
            } else
            {
                // Other characters are quoted, so only * keeps a regex meaning.
                String s4 = Pattern.quote(s).replace("*", "\\E.*\\Q");
                if(!wildcardPatterns.containsKey(s4))
                {
                    wildcardPatterns.put(s4, s1);
                    return;
                }
            }
        }
    }

    public int size()
    {
        // This counts both maps; ContactCache relies on 0 to detect a load that came back empty.
        return exactMatches.size() + wildcardPatterns.size();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The order is exact, then wildcard; the creator must read in the same order.
        parcel.writeMap(exactMatches);
        parcel.writeMap(wildcardPatterns);
    }

    public static HashMap setExactMatches(ContactMap contactmap, HashMap hashmap)
    {
        contactmap.exactMatches = hashmap;
        return hashmap;
    }

    public static HashMap setWildcardPatterns(ContactMap contactmap, HashMap hashmap)
    {
        contactmap.wildcardPatterns = hashmap;
        return hashmap;
    }
}
