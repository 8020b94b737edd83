/*
 * Plays short feedback clips and notification ringtones through one lazily created instance.
 * Construction loads the ring, start, end and error clips into a SoundPool and records the ring
 * clip's resource URI in currentSoundUri. The three clip methods play their clip at the music
 * stream's volume. playRingAsync hands a URI to a RingPlayThread, which calls playMediaSound; that
 * falls back to playRingtone on any exception. Both of those call stopSound first, so the
 * MediaPlayer and Ringtone fields hold only the latest sound.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;
import com.tencent.qqphonebook.R;

/**
 * 鈴聲播放器。 <code>
 * RingtonePlayer.getInstance().playRingAsync(uri);
 * </code>
 */
public final class RingtonePlayer {
	
	private static RingtonePlayer instance;
	
	private AudioManager audioManager ; // 聲音管理器
	
	public static String currentSoundUri = null;

	private SoundPool soundPool; // default play ring

	private int ringSoundId;

	private int startSoundId;

	private int endSoundId;

	private int errorSoundId;

	private Thread playThread;

	private long lastPlayTime = 0;
	/**
	 * Written by RingPlayThread: the start time in ms while it runs, and -1 once playMediaSound
	 * returns. playRingAsync reads it for the 20-second check.
	 */
	long playStartTime;
	
	private MediaPlayer mediaPlayer = null;
	
	private Ringtone ringtone = null;
	
	private Context context;

	private RingtonePlayer(Context context) {
		this.context = context;
		soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100); // 聲音池
	
		audioManager  = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The vibrate setting only picks which ring clip is loaded and which URI currentSoundUri
        // reports.
        if (!VibrateUtil.isVibrateEnabled()) {
            ringSoundId = soundPool.load(context, R.raw.rawspring, 1);
            currentSoundUri = "android.resource://" + context.getPackageName() + "/" + R.raw.rawspring;
        } else { // 震動方式
            ringSoundId = soundPool.load(context, R.raw.yinxiao_bg, 1);
            currentSoundUri = "android.resource://" + context.getPackageName() + "/" + R.raw.yinxiao_bg;
        }

		startSoundId = soundPool.load(context,
				R.raw.whistle_start3, 1);
		endSoundId = soundPool.load(context,
				R.raw.whistle_end3, 1);
		errorSoundId = soundPool.load(context, R.raw.action_failure_sound,
				1);
	}

	public static RingtonePlayer getInstance() {
		if (instance == null) {
			instance = new RingtonePlayer(AppContext.appContext);
		}

		return instance;
	}
	/**
	 * 得到當前音頻信息
	 */
	public String getCurrentSoundUri() {
		return currentSoundUri;
	}
	public boolean isDefaultRing(String soundUri) {
		// True for null, for empty, or for exactly "DefalutRing"; compareTo is case-sensitive.
		return TextUtils.isEmpty(soundUri)
				|| soundUri.compareTo("DefalutRing") == 0;
	}

	public void playStartSound() {
		// The ratio is current over maximum music volume, so 7 of 15 gives about 0.47. It is
		// applied to both channels with priority 1, no loop and normal rate.
		float volRatio = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
		/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(startSoundId, volRatio, volRatio, 1,0,1f);
	}

	public void playEndSound() {
		float volRatio = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(endSoundId, volRatio, volRatio,1,0,1f);
	}

	public void playErrorSound() {
		float volRatio = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(errorSoundId, volRatio, volRatio,1,0,1f);
	}

	/**
	 * 创建单独线程，播放铃声
	 * 
	 * @param soundUriString
	 *            铃声Uri链接字串
	 */
	public void playRingAsync(String soundUriString) {

		if (soundUriString == null)
			return;

		boolean needPlay = true; // 如果上一次的線程在播放，且已經超過了最大時間

		if ((playThread != null) && playThread.isAlive() && (lastPlayTime > 0)) {
			long currentTime = System.currentTimeMillis();
			// Example: a thread stamped at t is still alive. A request at t+5000 is dropped, while
			// one at t+25000 interrupts the old thread and starts a new one.
			if (currentTime > playStartTime
					&& currentTime - playStartTime > 20000) {
				playThread.interrupt();
			} else {
				needPlay = false;
			}
		}

		if (needPlay) {
			lastPlayTime = System.currentTimeMillis();
			playThread = new RingPlayThread(this, soundUriString);
			playThread.start();
		}
	}

	void playMediaSound(Uri soundUri) {
		
		if (null == soundUri) {
			return;
		}

		try {
			stopSound();

			// An empty URI string stops the current sound and plays nothing.
			if (soundUri.toString().length() > 0) {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
				mediaPlayer.setDataSource(context, soundUri);
				mediaPlayer.setLooping(false);
				// prepare blocks until the source is ready, and start returns while the sound
				// keeps playing, so the worker ends soon after.
				mediaPlayer.prepare();
				mediaPlayer.start();
			}
		} catch (Exception e) {
			Logger.logError("playMediaSound", e);
			// Any failure, including an unreadable URI, falls back to the system Ringtone path
			// with the same URI.
			playRingtone(soundUri);
		}
	}

	private void playRingtone(Uri soundUri) {

		if (null == soundUri) {
			return;
		}

		try {
			stopSound();

			ringtone = RingtoneManager.getRingtone(context, soundUri);
			ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
			ringtone.play(); // 播放鈴聲
		} catch (Exception e) {
			Logger.logError("play", "exception");
			e.printStackTrace();
		}
	}

	/**
	 * 停止播放(停止MediaPlayer，同時停止Ringtone播放。)
	 */
	public void stopSound() {
		// If a stop call throws, the rest of this block, including the Ringtone stop, is skipped
		// and the fields keep their values.
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}

			if (ringtone != null) {
				ringtone.stop();
				ringtone = null;
			}
		}catch (Throwable t) {
			Logger.logError("gyz", t);
		}
	}

}
