/*
 * Record with title, url, count, selected flag, id, ret code and key.
 */
package unnamed;

public class PhoneRecord
{
	public String title;
	public String url;
	public int count = 0;
	public boolean selected = false;
	public String id;
	public int ret;
	public String activeKey;
}
