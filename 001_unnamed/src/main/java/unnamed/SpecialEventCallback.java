/*
 * Receiver for DesktopCallService.notifyCallback, which sends type 1 when the call features become
 * active and type 0 when both become inactive.
 */
package unnamed;

public interface SpecialEventCallback {

  void onCallback(int type, int arg0, int arg1, Object payload);
}
