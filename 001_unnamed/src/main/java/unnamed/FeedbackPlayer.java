/*
 * Plays keypad tones and short vibrations, with one shared instance per process. The DTMF system
 * setting, the ringer mode and a vibrate flag in the dial config are read in the constructor and
 * again by reload. playTone and cancelVibration hand their work to a worker pool, and TonePlayTask
 * builds the ToneGenerator lazily through playToneNow. ToneHandler stops a tone when the older
 * playback path fails.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Vibrator;

public final class FeedbackPlayer
{

    private Handler handler;
    private AudioManager audioManager;
    private boolean dtmfToneEnabled;
    ToneGenerator toneGenerator;
    private boolean silentRinger;
    private boolean vibrateEnabled;
    Vibrator vibrator;
    private long vibratePattern[];
    Context context;
    private WorkerThreadPool worker;

    /**
     * Instances come from getInstance. The ToneHandler created here uses the looper of the thread
     * that first calls getInstance, so that thread must have one.
     */
    FeedbackPlayer()
    {
        worker = new WorkerThreadPool(1, 1, 0);
        handler = new ToneHandler(this);
        context = AppContext.context;
        // The config flag is read first, and a missing or empty pattern resource then turns
        // vibration off regardless.
        checkVibrateSetting();
        audioManager = (AudioManager)AppContext.context.getSystemService("audio");
        try
        {
            int pattern[] = context.getResources().getIntArray(0x7f080000);
            if(pattern == null || pattern.length <= 0)
            {
                vibrateEnabled = false;
            } else
            {
                vibratePattern = new long[pattern.length];
                for(int i = 0; i < pattern.length; i++)
                    vibratePattern[i] = pattern[i];

            }
        }
        catch(android.content.res.Resources.NotFoundException notfoundexception)
        {
            vibrateEnabled = false;
        }
        if(vibrator == null)
            vibrator = (Vibrator)context.getSystemService("vibrator");
        checkDtmfSetting();
        checkRingerMode();
        // With DTMF off or the ringer not normal, the generator and idle worker threads are
        // released straight away.
        if(!dtmfToneEnabled || silentRinger)
            release();
    }

    public static FeedbackPlayer getInstance()
    {
        return FeedbackPlayerHolder.instance;
    }

    public void initToneGenerator(boolean releaseFirst)
    {
        if(releaseFirst)
            release();
        if(toneGenerator == null)
            try
            {
                if(AppConfig.useFixedToneVolume)
                {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 200);
                } else
                {
                    // Maps the music stream volume onto 40 to 90. For example, volume 7 of 15
                    // gives 40 + 50 × 0.467 = 63.
                    int volume = (int)(40F + 50F * ((float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
                }
            }
            catch(RuntimeException runtimeexception)
            {
                // A failed construction leaves the field null, so the next call tries again.
                toneGenerator = null;
            }
    }

    public void release()
    {
        if(toneGenerator != null)
        {
            toneGenerator.release();
            toneGenerator = null;
        }
        worker.releaseIdleThreads();
    }

    public void playTone(int tone)
    {
        if(dtmfToneEnabled && !silentRinger)
            worker.execute(new TonePlayTask(this, tone));
    }

    final void playToneNow(int tone)
    {
        // Builds the generator lazily, at the current volume, on the thread running the task.
        if(toneGenerator == null)
            initToneGenerator(false);
        // SDK levels above 4 play through ToneGeneratorPlayer. Older ones use
        // ReflectToneGenerator, and if that throws, message 8 asks ToneHandler to stop the tone.
        if(AppContext.getSdkVersion() > 4)
            (new ToneGeneratorPlayer(toneGenerator)).playTone(tone, 100);
        else
            try
            {
                (new ReflectToneGenerator(toneGenerator)).playTone(tone, 100);
                return;
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                handler.sendEmptyMessage(8);
            }
    }

    public void cancelVibration()
    {
        if(vibrateEnabled)
            worker.execute(new VibrateCancelTask(this));
    }

    public synchronized void vibrate()
    {
        if(vibrateEnabled)
            VibrateUtil.vibrateWithMode(vibrator, new long[] {
                0L, 100L
            }, -1);
    }

    public void checkRingerMode()
    {
        // Every ringer mode other than normal, vibrate included, counts as silent and suppresses
        // tones.
        silentRinger = true;
        AudioManager audiomanager = (AudioManager)context.getSystemService("audio");
        if(audiomanager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
            silentRinger = false;
    }

    public void checkDtmfSetting()
    {
        // Stays true when the system setting is absent.
        dtmfToneEnabled = true;
        try
        {
            dtmfToneEnabled = android.provider.Settings.System.getInt(context.getContentResolver(), "dtmf_tone") != 0;
            return;
        }
        catch(android.provider.Settings.SettingNotFoundException settingnotfoundexception)
        {
            settingnotfoundexception.printStackTrace();
        }
    }

    public void checkVibrateSetting()
    {
        vibrateEnabled = !ConfigManager.getInstance().getDialConfig().getBoolean("disable_dial_vibrate");
    }

    /**
     * Only refreshes the flags; the tone generator is neither created nor released here.
     */
    public void reload()
    {
        checkVibrateSetting();
        checkRingerMode();
        checkDtmfSetting();
    }
}
