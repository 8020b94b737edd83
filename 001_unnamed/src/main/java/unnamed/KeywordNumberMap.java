/*
 * Maps phone numbers and star-wildcard numbers to KeywordEntry values and looks them up. put
 * routes plain numbers into an exact table keyed by their normalized form, and starred numbers
 * into a table keyed by regular expressions it builds. findMatching tries the exact table first,
 * then the wildcard expressions, and returns one entry; findAll gathers every hit. Queries
 * containing '*' never match anything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class KeywordNumberMap
{
	private final String tag = "ContactMap";
	/**
	 * Keys are normalized numbers, so a lookup must normalize its query the same way.
	 */
	private HashMap exactMatches;
	/**
	 * Keys are regex strings built by put, not the starred text the caller supplied.
	 */
	private HashMap wildcardMatches;

	public KeywordNumberMap()
	{
		this.exactMatches = new HashMap();
		this.wildcardMatches = new HashMap();
	}

	public KeywordEntry find(String number)
	{
		return findMatching(number, false);
	}

	public KeywordEntry findMatching(String number, boolean exactOnly)
	{
		KeywordEntry contact;
		// Null or one-character queries return null without touching either map.
		if ((number != null) && (number.length() >= 2))
		{
			if (number.indexOf('*') < 0)
				contact = (KeywordEntry)this.exactMatches.get(PhoneFormatter.normalize(number));
			else
				contact = null;
			if (!exactOnly && contact == null && number.indexOf('*') < 0 && !this.wildcardMatches.isEmpty())
			{
				try
				{
					if (PhoneFormatter.isDialPattern(number))
					{
						String normalized = PhoneFormatter.normalize(number);
						// HashMap iteration order is unspecified, so if several patterns match,
						// which entry is returned is not defined; each pattern is also recompiled
						// on every call.
						for (String regex : (Set<String>)this.wildcardMatches.keySet())
						{
							Pattern pattern = Pattern.compile(regex);
							if ((!pattern.matcher(normalized).matches()) && (!pattern.matcher(number).matches()))
								continue;
							return (KeywordEntry)this.wildcardMatches.get(regex);
						}
					}
					else
					{
						for (String regex : (Set<String>)this.wildcardMatches.keySet())
						{
							if (Pattern.compile(regex).matcher(number).matches())
								return (KeywordEntry)this.wildcardMatches.get(regex);
						}
					}
				}
				catch (PatternSyntaxException e)
				{
					// A bad stored pattern ends the scan, and the method returns null.
					Logger.log("ContactMap", new Object[] { e });
					contact = null;
				}
			}
		}
		else
		{
			contact = null;
		}
		return contact;
	}

	public List findAll(String number)
	{
		List contacts;
		// Null or too-short input gives null rather than an empty list.
		if ((number != null) && (number.length() >= 2))
		{
			contacts = new ArrayList();
			if (number.indexOf('*') < 0)
			{
				KeywordEntry contact = (KeywordEntry)this.exactMatches.get(PhoneFormatter.normalize(number));
				if (contact != null)
					contacts.add(contact);
			}
			if ((number.indexOf('*') < 0) && (!this.wildcardMatches.isEmpty()))
			{
				try
				{
					if (PhoneFormatter.isDialPattern(number))
					{
						String normalized = PhoneFormatter.normalize(number);
						for (String regex : (Set<String>)this.wildcardMatches.keySet())
						{
							Pattern pattern = Pattern.compile(regex);
							if ((!pattern.matcher(normalized).matches()) && (!pattern.matcher(number).matches()))
								continue;
							contacts.add(this.wildcardMatches.get(regex));
						}
					}
					else
					{
						for (String regex : (Set<String>)this.wildcardMatches.keySet())
						{
							if (Pattern.compile(regex).matcher(number).matches())
								contacts.add(this.wildcardMatches.get(regex));
						}
					}
				}
				catch (PatternSyntaxException e)
				{
					// Matches collected before the failing pattern stay in the returned list.
					Logger.log("ContactMap", new Object[] { e });
				}
			}
		}
		else
		{
			contacts = null;
		}
		return contacts;
	}

	public void put(String number, KeywordEntry contact)
	{
		if (number == null)
			return;
		if (number.indexOf("*") < 0)
		{
			String normalized = PhoneFormatter.normalize(number);
			// The first entry put for a number wins; later duplicates and numbers that normalize
			// to empty are ignored.
			if ((normalized.length() > 0) && (!this.exactMatches.containsKey(normalized)))
				this.exactMatches.put(normalized, contact);
		}
		else if (PhoneFormatter.isDialPattern(number))
		{
			if (PhoneFormatter.isInternationalNumber(number))
			{
				// For example, "+44*" becomes the regex "44.*".
				String regex = number.replace("+", "").replace("*", ".*");
				if (!this.wildcardMatches.containsKey(regex))
					this.wildcardMatches.put(regex, contact);
			}
			else
			{
				String regex = PhoneFormatter.normalize(number).replace("*", ".*");
				if (!this.wildcardMatches.containsKey(regex))
					this.wildcardMatches.put(regex, contact);
			}
		}
		else
		{
			// Quoting keeps other characters literal; "ab*c" becomes \Qab\E.*\Qc\E.
			String regex = Pattern.quote(number).replace("*", "\\E.*\\Q");
			if (!this.wildcardMatches.containsKey(regex))
				this.wildcardMatches.put(regex, contact);
		}
	}

	public int size()
	{
		// Counts keys in both tables, so one entry stored under several numbers is counted once
		// per key.
		return this.exactMatches.size() + this.wildcardMatches.size();
	}
}
