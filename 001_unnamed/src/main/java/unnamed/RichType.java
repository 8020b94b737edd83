package unnamed;

public enum RichType
{
	UNKNOWN,
	RICHFLAGS;

	public static RichType[] cloneValues()
	{
		return (RichType[]) values().clone();
	}

}
