/*
 * Matches phone numbers to names. add files a number without * under the hashCode of its
 * normalized match key in exactMatches, and a number with * as a regular expression in
 * wildcardPatterns; lookup tries the exact key first and then each pattern in turn. For a repeated
 * key the first name added is kept.
 */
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
    public String lookup(String number)
    {
        String name;
        // Null, empty or one-character numbers return null, and so does any number containing *,
        // since both steps below require its absence.
        if(number != null && number.length() >= 2)
        {
            if(number.indexOf('*') < 0)
                name = (String)exactMatches.get(PhoneFormatter.toMatchKey(PhoneFormatter.normalize(number)).hashCode());
            else
                name = null;
            if(name == null && number.indexOf('*') < 0 && !wildcardPatterns.isEmpty())
            {
                try
                {
                    if(PhoneFormatter.isDialPattern(number))
                    {
                        String normalized = PhoneFormatter.normalize(number);
                        // Dial-pattern numbers are tested in normalized and raw forms, so a
                        // pattern built from normalized digits still matches; the first matching
                        // pattern in HashMap iteration order wins.
                        for(String regex : (Set<String>)wildcardPatterns.keySet())
                        {
                            Pattern pattern = Pattern.compile(regex);
                            if(!pattern.matcher(normalized).matches() && !pattern.matcher(number).matches())
                                continue;
                            return (String)wildcardPatterns.get(regex);
                        }
                    } else
                    {
                        for(String regex : (Set<String>)wildcardPatterns.keySet())
                        {
                            if(Pattern.compile(regex).matcher(number).matches())
                                return (String)wildcardPatterns.get(regex);
                        }
                    }
                }
                catch(PatternSyntaxException e)
                {
                    // A bad stored pattern ends the whole pattern search with null rather than
                    // moving on to the next one.
                    Logger.error("ContactMap", new Object[] {
                        e
                    });
                    name = null;
                }
            }
        } else
        {
            name = null;
        }
        return name;
    }

    public void add(String number, String name)
    {
        if(number == null)
        {
            return;
        }
        if(number.indexOf("*") < 0)
        {
            String matchKey = PhoneFormatter.toMatchKey(PhoneFormatter.normalize(number));
            // Integer hash codes are the keys, so two numbers whose match keys share a hash code
            // count as duplicates; an empty match key is not stored at all.
            if(matchKey.length() > 0 && !exactMatches.containsKey(matchKey.hashCode()))
            {
                exactMatches.put(matchKey.hashCode(), name);
                return;
            }
        } else
        {
            if(PhoneFormatter.isDialPattern(number))
            {
                if(PhoneFormatter.isInternationalNumber(number))
                {
                    // The + signs are removed and each * becomes .*, e.g. +8613* would give the
                    // pattern 8613.*.
                    String regex = number.replace("+", "").replace("*", ".*");
                    if(!wildcardPatterns.containsKey(regex))
                    {
                        wildcardPatterns.put(regex, name);
                        return;
                    }
                } else
                {
                    // The normalized form is used before * becomes .*, matching the normalized
                    // text that lookup also tries.
                    String regex = PhoneFormatter.normalize(number).replace("*", ".*");
                    if(!wildcardPatterns.containsKey(regex))
                    {
                        wildcardPatterns.put(regex, name);
                        return;
                    }
                }
            } else
            {
                // Other characters are quoted, so only * keeps a regex meaning.
                String regex = Pattern.quote(number).replace("*", "\\E.*\\Q");
                // For example ab*c is quoted as \Qab*c\E and becomes \Qab\E.*\Qc\E, which matches
                // ab, then anything, then c.
                if(!wildcardPatterns.containsKey(regex))
                {
                    wildcardPatterns.put(regex, name);
                    return;
                }
            }
        }
    }

    public int size()
    {
        // Counts exact keys plus patterns; ContactCache treats 0 as an empty list that may need
        // reloading.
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
        // Both maps are written whole, exact matches first; a reader must take them back in the
        // same order.
        parcel.writeMap(exactMatches);
        parcel.writeMap(wildcardPatterns);
    }

    public static HashMap setExactMatches(ContactMap contactMap, HashMap map)
    {
        contactMap.exactMatches = map;
        return map;
    }

    public static HashMap setWildcardPatterns(ContactMap contactMap, HashMap map)
    {
        contactMap.wildcardPatterns = map;
        return map;
    }
}
