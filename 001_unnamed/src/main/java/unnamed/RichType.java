/*
 * Tags ItemWrapper contents; cloneValues returns a copy of the constant array.
 */
package unnamed;

public enum RichType
{
	UNKNOWN,
	RICHFLAGS;

	public static RichType[] cloneValues()
	{
		return values().clone();
	}

}
