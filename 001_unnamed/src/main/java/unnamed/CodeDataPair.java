/*
 * Pairs an integer code with an untyped list, both set at construction.
 */
package unnamed;

import java.util.ArrayList;

public class CodeDataPair
{
	public int code;
	public ArrayList data;

	public CodeDataPair(int code, ArrayList data)
	{
		this.code = code;
		this.data = data;
	}
}
