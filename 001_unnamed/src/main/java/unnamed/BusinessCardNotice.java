package unnamed;

import java.util.Map;

/**
 * A business card pushed by the server (command 1035), posted as qxin event 61: who sent it to
 * whom, the card's fields and the sender's profile.
 */
public class BusinessCardNotice
{
	public byte version;
	public QxinId receiver;
	public QxinId sender;
	public Map<Integer, String> card;
	public SimpleUser senderInfo;
}
