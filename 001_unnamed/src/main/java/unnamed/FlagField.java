package unnamed;

public class FlagField extends SortableItem {
    
    private boolean enabled;
    /**
     * -1 means no index has been set.
     */
    private int index = -1;

    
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

    /** The phone number, when the field holds one of a contact's phones: the field's title, as the card shows it. */
    public String getNumber() {
        return getTitle();
    }

    public void setNumber(String number) {
        setTitle(number);
    }

}
