package unnamed;

public class PhoneRecord
{
	public String title;
	public String url;
	public int count = 0;
	public boolean selected = false;
}
