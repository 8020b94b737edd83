/*
 * Plain mutable holder pairing a text label with an integer count.
 */
package unnamed;

public class LabeledValue extends Object {
    public String label;
    
    public int count;
}
