/*
 * Integer result code carried alongside an untyped list of items.
 */
package unnamed;

import java.util.ArrayList;

public class ListResult
{
	public int result;
	public ArrayList items;
}
