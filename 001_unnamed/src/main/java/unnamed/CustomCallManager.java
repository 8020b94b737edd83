/*
 * Process-wide singleton that decides whether the custom call screen may be used and carries out
 * its call actions. A platform-specific answer controller is chosen once at construction.
 * handleIntent records the incoming SIM slot and passes it on, so it has to run before answering
 * or ending the call to target that slot. The class also sends quick SMS replies, and saves,
 * changes and later restores call audio state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.tencent.qqphonebook.component.dualsim.CoolPadDualSim;
import com.tencent.qqphonebook.component.dualsim.MTKDualSimV2;
import com.tencent.qqphonebook.component.dualsim.SingleSim;
import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;

import java.util.ArrayList;

public class CustomCallManager implements CustomCallController {

     private static CustomCallManager instance = null;
     
     private static Object LOCK = new Object();
     
     private CallAnswerController answerController;
     
     /**
      * Saved audio mode, where -1 means nothing is saved; restoreAudio checks this before
      * restoring.
      */
     private int audioMode = -1;
     
     private int streamVolume = -1;
     
     private boolean speakerWasOn;
     
     private int simSlot;
     
     private CustomCallManager() {
          initController();
     }

     /**
      * Double-checked lazy creation. The unlocked read skips the lock once the instance exists,
      * and the second null check inside the lock stops two threads from each building one.
      */
     public static CustomCallManager getInstance() {
          CustomCallManager result;
          if (instance != null) {
               result = instance;
          } else {
               synchronized (LOCK) {
                    if (instance == null) {
                         instance = new CustomCallManager();
                    }
                    result = instance;
               }
          }
          return result;
     }

     private void initController() {
          int sdkInt = AppContext.getSdkInt();
          // SDK below 9 gets the legacy controller, 9 to 15 the mid one, and 16 and up the modern
          // one. Every int falls in one branch, so answerController is never left null.
          if (sdkInt < 9) {
               answerController = new CallAnswerControllerLegacy();
          } else if (sdkInt >= 9 && sdkInt < 16) {
               answerController = new CallAnswerControllerMid();
          } else if (sdkInt >= 16) {
               answerController = new CallAnswerControllerModern();
          }
     }

     public boolean isCustomCallEnabled() {
          // Every condition must hold: not suspended, SIM available, a stored theme value other
          // than 0 (the default comes from the settings screen), and not a tablet.
          return ! isSuspended() && isSimAvailable()
                    && ConfigManager.getInstance().getPrefs().getInt("custom_call_theme",
                              CustomCallSettingActivity.getDefaultThemeType()) != 0
                    && ! DeviceUtils.isTablet();
     }

     public boolean isSimAvailable() {
          DualSimDevice dualSim = DualSimManager.getInstance().getSimHelper().getSimInterface();

          // This method only ever clears the shared availability flag and never sets it back to
          // true. A ready dual-SIM interface of either listed kind clears it.
          if ((dualSim instanceof MTKDualSimV2 || dualSim instanceof CoolPadDualSim) && dualSim.isReady()) {
               AppConfig.simAvailable = false;
          }

          // Called only for its side effect; the returned instance is unused.
          CallStateManager.getInstance();
          boolean multipleActiveCalls = CallStateManager.getActiveCalls().size() > 1;
          // On a single-SIM device, more than one active call also clears availability.
          if (dualSim instanceof SingleSim && multipleActiveCalls) {
               AppConfig.simAvailable = false;
          }

          return AppConfig.simAvailable;
     }

     public boolean isSuspended() {
          return AppConfig.customCallSuspended;
     }

     public void handleIntent(Intent intent) {
          // The slot is stored here for getSimType and in the answer controller for answering and
          // ending.
          simSlot = DualSimManager.getInstance().getSimHelper().getSlotFromIntent(intent);
          answerController.setSlot(simSlot);
     }

     @Override
     public PhoneType getSimType() {
          SimManager helper = DualSimManager.getInstance().getSimHelper();
          // Single-SIM devices and an unavailable SIM both report UNKNOWN; otherwise the helper
          // maps the slot stored by handleIntent.
          if (helper.getSimInterface() instanceof SingleSim) {
               return PhoneType.UNKNOWN;
          }

          if (! AppConfig.simAvailable) {
               return PhoneType.UNKNOWN;
          }

          return helper.getPhoneType(simSlot);
     }

     @Override
     public void endCall() {
          answerController.endCall();
     }

     @Override
     public void answerCall(Context ctx) {
          answerController.answerCall(ctx);
     }

     @Override
     public void sendQuickReply(Context ctx, String phone, String message) {
          ArrayList recipients = new ArrayList(1);
          recipients.add(phone);
          MsgUtil.startSmsIntent(ctx, recipients, message, true, true, false, true);

          CallCleanupHandler cleanupHandler = new CallCleanupHandler(this, ctx);
          // Cleanup runs after 3000 ms when delayed sending is configured, otherwise as soon as
          // the looper reaches it. The handler is bound to the calling thread's looper.
          cleanupHandler.sendEmptyMessageDelayed(0, AppConfig.delayedSend ? 3000 : 0);
     }

     public void routeAudioToSpeaker(Context ctx, boolean wantSpeaker) {
          AudioManager mgr = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
          // Saves speaker state, mode and voice volume before changing them so restoreAudio can
          // put them back. Calling this twice without restoring in between overwrites the saved
          // values with already-changed ones.
          speakerWasOn = mgr.isSpeakerphoneOn();
          audioMode = mgr.getMode();
          streamVolume = mgr.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
          mgr.setMode(AudioManager.MODE_IN_CALL);

          if (wantSpeaker) {
               mgr.setSpeakerphoneOn(true);
               mgr.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mgr.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
          } else {
               mgr.setSpeakerphoneOn(false);
               // Sets the voice volume to its current value, so the volume stays as it was.
               mgr.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mgr.getStreamVolume(AudioManager.STREAM_VOICE_CALL), 0);
          }
     }

     public void restoreAudio(Context ctx) {
          // Restores only when a save is pending, then clears the marker so a second call does
          // nothing.
          if (audioMode != -1) {
               AudioManager mgr = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
               mgr.setMode(audioMode);
               mgr.setSpeakerphoneOn(speakerWasOn);
               mgr.setStreamVolume(AudioManager.STREAM_VOICE_CALL, streamVolume, 0);
               audioMode = -1;
          }
     }

     public boolean isHeadsetOpen() {
          // The headset counts as open only when the stored value is exactly 1; a missing value
          // reads as 0.
          return ConfigManager.getInstance().getPrefs()
                    .getInt("HEADSET_STATE_OPEN", 0) == 1;
     }
}
