/*
 * Plain pair of an integer code and a text string.
 */
package unnamed;

public class NamedValue
{
	public int code;
	public String text;
}
