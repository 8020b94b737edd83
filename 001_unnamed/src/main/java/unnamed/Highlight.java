/*
 * Plain data holder pairing a label with two int bounds, start and end.
 */
package unnamed;

public class Highlight {
	public String label;
	public int start;
	public int end;
}
