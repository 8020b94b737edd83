/*
 * A table indexed by PhoneType ordinal that gives CDMA 1, GSM 2 and UNKNOWN 3. Other slots stay 0,
 * and a constant missing at run time is skipped.
 */
package unnamed;

public class SimTypeSwitchMap {
	public static final int[] $SwitchMap$unnamed$PhoneType = new int[PhoneType.getAllTypes().length];

	static {
		try {
			$SwitchMap$unnamed$PhoneType[PhoneType.CDMA.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$PhoneType[PhoneType.GSM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$unnamed$PhoneType[PhoneType.UNKNOWN.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
