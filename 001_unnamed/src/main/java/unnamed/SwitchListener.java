package unnamed;

/** Told the new mode (on or off) when a SwitchButton is flipped. */
public interface SwitchListener {
    void onSwitchChanged(int mode);
}
