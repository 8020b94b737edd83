package unnamed;

/** Told when a settings row's switch turns on or off. */
public interface SwitchChangeListener {
    void onSwitchChanged(boolean isChecked);
}
