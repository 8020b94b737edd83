/*
 * Id with RichFlags; hasAbility tests bit 0x100 of the ability field.
 */
package unnamed;

import QXIN.RichFlags;

public class RichItem
{
	public QxinId id;
	public RichFlags flags;

	public boolean hasAbility()
	{
		if (flags == null)
			return false;
		return ((flags.ability & 0x100) != 0);
	}
}
