/*
 * Wheel adapter over an object array. It shows each item's toString, returns null for indexes
 * outside the array and reports a fixed maximum text length.
 */
package unnamed;

public class TextWheelAdapter implements WheelAdapter {

	private Object[] items;
	private int rangeStart;
	private int rangeEnd;
	private int itemLength;
	
	public TextWheelAdapter(Object[]items, int itemLength) {
		this.items = items;
		this.rangeStart = -1;
		this.rangeEnd = -1;
		this.itemLength = itemLength;
	}
	
	@Override
	public String getItem(int index) {
		if ((index < 0) || (index >= this.items.length))
			return null;
		return items[index].toString();
	}

	@Override
	public int getItemCount() {
		return items.length;
	}

	@Override
	public int getMaxTextLength() {
		return itemLength;
	}

	public boolean isEnabled(int value) {
		// Limits are exclusive and a negative bound is ignored. With limits 2 and 5 only 3 and 4
		// are enabled, and the constructor's -1 pair enables every value.
		return (((this.rangeStart < 0) || (value > this.rangeStart))
				&& ((this.rangeEnd < 0) || (value < this.rangeEnd)));
	}

	@Override
	public void setLimits(int rangeStart, int rangeEnd) {
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
	}

}
