package unnamed;

public class FlagField extends SortableItem {
    
    private boolean enabled;
    /**
     * -1 means no index has been set.
     */
    private int index = -1;
    /** The phone number, when the field holds one of a contact's phones. */
    private String number;

    
    public boolean isEnabled() {
        return enabled;
    }

    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    
    public int getIndex() {
        return index;
    }

    
    public void setIndex(int index) {
        this.index = index;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
