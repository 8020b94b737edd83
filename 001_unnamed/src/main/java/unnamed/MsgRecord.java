/*
 * Message record holding a uin, integer type, integer time and text content.
 */
package unnamed;

public class MsgRecord
{
	public long uin;
	public int type;
	public int time;
	public String content;
	
}
