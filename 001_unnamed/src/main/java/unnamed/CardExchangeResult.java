package unnamed;

import java.util.ArrayList;

/**
 * The business-card exchange reply (command 1034), posted as qxin event 60: the users (QxinId)
 * the card reached and those it did not.
 */
public class CardExchangeResult
{
	public ArrayList successList;
	public ArrayList failedList;
}
