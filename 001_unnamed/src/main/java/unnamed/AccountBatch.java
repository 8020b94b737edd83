/*
 * Holds a result code, an account id and an untyped list.
 */
package unnamed;

import java.util.ArrayList;

public class AccountBatch
{
	public int resultCode;
	public QxinId account;
	public ArrayList list;
}
