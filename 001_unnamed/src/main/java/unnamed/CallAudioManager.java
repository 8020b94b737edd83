package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * The audio of a VTalk call: the ring and vibration of an incoming call, the ring-back tone of an
 * outgoing one, the speaker and the call volume.
 */
public class CallAudioManager {
    private static CallAudioManager instance;
    private Ringtone ringtone;
    private ToneGenerator tone;
    private String dialNumber;

    public static synchronized CallAudioManager getInstance() {
        if (instance == null) {
            instance = new CallAudioManager();
        }
        return instance;
    }

    private AudioManager audio() {
        return (AudioManager) AppGlobals.context.getSystemService(Context.AUDIO_SERVICE);
    }

    private Vibrator vibrator() {
        return (Vibrator) AppGlobals.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * An incoming call: the audio goes to ringing mode.
     */
    public void prepare() {
        audio().setMode(AudioManager.MODE_RINGTONE);
    }

    /**
     * An incoming call: rings the default ringtone and vibrates until answered or ended.
     */
    public void setup() {
        this.ringtone = RingtoneManager.getRingtone(AppGlobals.context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (this.ringtone != null) {
            this.ringtone.play();
        }
        vibrator().vibrate(new long[] {0, 1000, 1000}, 0);
    }

    /**
     * An outgoing call: communication mode and the ring-back tone while the peer is called.
     */
    public void prepareOutgoing() {
        audio().setMode(AudioManager.MODE_IN_COMMUNICATION);
        this.tone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
        this.tone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public void setDialNumber(String number) {
        this.dialNumber = number;
    }

    public void setHandsFree(boolean on) {
        audio().setSpeakerphoneOn(on);
    }

    public boolean isHandsFree() {
        return audio().isSpeakerphoneOn();
    }

    public void stopRingtone() {
        if (this.ringtone != null) {
            this.ringtone.stop();
            this.ringtone = null;
        }
    }

    public void stopTone() {
        if (this.tone != null) {
            this.tone.stopTone();
            this.tone.release();
            this.tone = null;
        }
    }

    public void stopVibrate() {
        vibrator().cancel();
    }

    public void raiseVolume() {
        audio().adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE,
                AudioManager.FLAG_SHOW_UI);
    }

    public void lowerVolume() {
        audio().adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI);
    }

    /**
     * The call is over: vibration and speaker go off and the audio back to normal mode.
     */
    public void release() {
        vibrator().cancel();
        audio().setSpeakerphoneOn(false);
        audio().setMode(AudioManager.MODE_NORMAL);
        this.dialNumber = null;
    }
}
