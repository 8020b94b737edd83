/*
 * Holds the single ProtocolMeasure, created when this class is first initialized.
 */
package unnamed;

public class ProtocolMeasureHolder
{
	public static final ProtocolMeasure instance = new ProtocolMeasure();
}
