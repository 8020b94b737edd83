package unnamed;

public class Contact2 extends PinyinItem
{
	/**
	 * 联系人在列表中的位置
	 */
	public int position;

}
