/*
 * Holds a static table from ComposeEvent ordinals to case numbers 1 to 5, sized by
 * ComposeEvent.allValues() and filled once when the class loads.
 */
package unnamed;

// Maps ComposeEvent ordinals to the case labels of a switch over ComposeEvent.
public class SwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ComposeEvent = new int[ComposeEvent.allValues().length];

    static {
        // Each entry has its own try, so a missing constant throwing NoSuchFieldError skips only
        // that entry; ordinals not filled stay 0.
        try {
            $SwitchMap$unnamed$ComposeEvent[ComposeEvent.RECIPIENT_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComposeEvent[ComposeEvent.UNFOLD_EDITOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComposeEvent[ComposeEvent.CLICK_ADD_RECIPIENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComposeEvent[ComposeEvent.SHOWKEYBORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ComposeEvent[ComposeEvent.INPUTING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
