/*
 * Callback receiving a picked date as either a Date or a GanzhiTables value, with a flag saying
 * which one.
 */
package unnamed;

import java.util.Date;

public abstract interface DateSelectListener {
	public abstract void onDateSelected(Date solarDate,
			GanzhiTables lunarDate, boolean isLunar);
}
