package unnamed;

/**
 * Wheel items shown through toString(), with optional exclusive limits.
 */
public class TextWheelAdapter implements WheelAdapter {

	private Object[] items;
	private int rangeStart;
	private int rangeEnd;
	private int itemLength;
	
	public TextWheelAdapter(Object[]paramArrayOfInteger, int paramInt) {
		this.items = paramArrayOfInteger;
		this.rangeStart = -1;
		this.rangeEnd = -1;
		this.itemLength = paramInt;
	}
	
	@Override
	public String getItem(int paramInt) {
		// An index outside the array gives null rather than throwing.
		if ((paramInt < 0) || (paramInt >= this.items.length))
			return null;
		return items[paramInt].toString();
	}

	@Override
	public int getItemCount() {
		return items.length;
	}

	@Override
	public int getMaxTextLength() {
		return itemLength;
	}

	public boolean isEnabled(int paramInt) {
		// Both bounds are exclusive and a negative bound means none. Limits (2, 5) enable only 3
		// and 4.
		return (((this.rangeStart < 0) || (paramInt > this.rangeStart))
				&& ((this.rangeEnd < 0) || (paramInt < this.rangeEnd)));
	}

	@Override
	public void setLimits(int paramInt1, int paramInt2) {
		this.rangeStart = paramInt1;
		this.rangeEnd = paramInt2;
	}

}
