package unnamed;

/**
 * A name and number pair, as kept in the list of numbers dialed without the IP prefix.
 */
public class Contact {
	public String name = "";
	public String mobile = "";
}
