/*
 * Plays recorded voice messages one at a time through MediaPlayer, keeping a queue of PlayRequests
 * and switching between speaker and earpiece output by proximity. enqueue() adds to playQueue and,
 * when not busy, playNext() pops the head and runs play() on a new PlaybackThread. play() marks
 * busy, builds a fresh MediaPlayer and installs a CompletionListener that continues the queue or
 * shuts down. A Timer-driven ProgressTask and stopPlayer() report through notifyProgress() to
 * listeners. EarModeHandler changes streamType and restarts the current message; shutdown() stops
 * the sensor and restores the audio mode saved at construction.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.Timer;
import java.util.Vector;

public class AudioPlayer
{
    /**
     * Set by play() and cleared only by stop(true) or by CompletionListener when the queue is
     * empty; while it is set, enqueue() only queues.
     */
    boolean busy = false;
    
    /**
     * When true, enqueue() drops new requests; whatever is already playing goes on.
     */
    private boolean disabled = false;
    
    /**
     * False when a message starts from an empty queue, true when it follows another one or is
     * restarted. play() switches to normal mode only when it is false, so a mode chosen mid-queue
     * carries over to the following messages.
     */
    boolean queued = false; //是否正在播只是列表中尚有未播放消息
    
    /**
     * Saves the audio mode current at construction so restoreDefaultMode() can return to it; the
     * proximity sensor is wired to an EarModeHandler but only started by play().
     */
    public AudioPlayer()
    {
        streamType = AudioManager.STREAM_MUSIC; // 扬声器
        rememberMode();
        listeners = new Vector<PlaybackProgressListener>();
        playQueue = new ObjectQueue();
        sensorController = new ProximitySensorManager(AppContext.context, new EarModeHandler(this));
        
    }
    
    /**
     * Puts the last request given to play() back at the head of the queue and plays it from the
     * start on a new thread, so a changed streamType takes effect. It does nothing unless the
     * player is actually playing.
     */
    void restartCurrent()
    {
        if (current != null)
        {
            if (isPlaying())
            {
                this.playQueue.pushFront(current);
                this.queued = true;
                playNext(false);
            }
        }
    }
    
    /**
     * A null player, or an exception from MediaPlayer.isPlaying() such as in an illegal state,
     * counts as not playing.
     */
    final boolean isPlaying()
    {
        boolean ret = false;
        
        if (player != null)
        {
            try
            {
                ret = player.isPlaying();
            }
            catch (Throwable ex)
            {
                Logger.logError("HiAudioPlayer", ex);
            }
        }
        
        return ret;
    }
    
    public long getCurrentMsgId()
    {
        return currentMsgId;
    }
    
    /**
     * The new stream type only reaches a MediaPlayer in the next play(), which is why the mode
     * callers restart the current message after switching.
     */
    public void setEarMode()
    {
        Logger.d("HiAudioPlayer", "setEarMode");
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        streamType = AudioManager.STREAM_VOICE_CALL;
    }
    
    public void setNormalMode()
    {
        Logger.d("HiAudioPlayer", "setNormalMode");
        audioManager.setMode(AudioManager.MODE_NORMAL);
        streamType = AudioManager.STREAM_MUSIC;
    }
    
    public boolean isEarMode()
    {
        return streamType == AudioManager.STREAM_VOICE_CALL;
    }
    
    /**
     * Pops the head request, records its id as current and plays it on a new PlaybackThread; an
     * empty queue does nothing and leaves busy as it is.
     */
    public void playNext(boolean continuePlayId)
    {
        
        if (playQueue.size() > 0)
        {
            PlayRequest info = (PlayRequest)playQueue.pop();
            currentMsgId = info.msgId;
            PlaybackThread t = new PlaybackThread(
                AudioPlayer.this,
                "HiAudioPlayeyPlayThread",
                info
            );
            t.start();
        }
    }
    
    /**
     * Adding to an empty queue resets queued, so the message starts in normal mode. Playback
     * starts here only when not busy; otherwise CompletionListener picks the request up when the
     * current one ends.
     */
    public void enqueue(long msgId, String path, boolean continueNextSound)
    {
        if (!disabled)
        {
            PlayRequest info = new PlayRequest(this, msgId, path, continueNextSound);
            
            if (playQueue.size() == 0)
            {
                queued = false;
            }
            
            playQueue.pushBack(info);
            
            if (!busy)
            {
                playNext(continueNextSound);
            }
        }
    }
    
    /**
     * Runs when the queue runs dry or on stop(). It stops proximity sensing, so ear detection no
     * longer switches modes, then puts the saved audio mode back.
     */
    final void shutdown()
    {
        Logger.d("HiAudioPlayer", "shutdownSensorAndRestoreDefaultMode");
        
        if (sensorController != null)
        {
            sensorController.stop();
        }
        
        restoreDefaultMode();
    }
    
    private Timer progressTimer;
    
    /**
     * Cancels any earlier timer first, so only one ProgressTask reports; it first fires after 100
     * ms and then every 500 ms until it finds playback stopped.
     */
    private void startProgressTimer()
    {
        stopProgressTimer();
        progressTimer = new Timer("HiAudioPlayerTimer");
        progressTimer.schedule(new ProgressTask(this), 100, 500);
    }
    
    private void stopProgressTimer()
    {
        if (progressTimer != null)
        {
            progressTimer.cancel();
        }
    }
    
    /**
     * Runs on a PlaybackThread. It stops and releases the previous MediaPlayer, then prepares a
     * new one synchronously from a descriptor for path with the current streamType, so the mode
     * set beforehand decides speaker or earpiece. It returns false if the file can't be opened or
     * any step throws; busy stays true in those cases. With continueNextSound set, the message
     * manager status for msgId is set to 1 after start.
     */
    public boolean play(
        long msgId,
        final String path,
        boolean continueNextSound,
        boolean reserved)
    {
        boolean ret = true;
        
        try
        {
            Logger.d("HiAudioPlayer", "msgUniId: " + msgId);
            
            current = new PlayRequest(this, msgId, path, continueNextSound);
            try
            {
                // stopPlayer also sends a finished event for the previous message id; an
                // IllegalStateException from the old player is logged and playback continues.
                stopPlayer();
            }
            catch (IllegalStateException ex)
            {
                Logger.logError("HiAudioPlayer", ex);
            }
            busy = true;
            
            if (player != null)
            {
                player.release();
            }
            
            player = new MediaPlayer();
            FileDescriptor fileDescriptor = openFileDescriptor(path);
            
            if (fileDescriptor == null)
            {
                ret = false;
            }
            else
            {
                player.setAudioStreamType(streamType);
                player.setDataSource(fileDescriptor);
                player.prepare();
                player.setOnCompletionListener(
                    new CompletionListener(
                        this,
                        msgId,
                        continueNextSound));
                currentMsgId = msgId;
                sensorController.start();
                
                startProgressTimer();
                
                if (!queued)
                {
                    setNormalMode();
                }
                
                player.start();
                
                if (continueNextSound)
                {
                    MicroMsgEngine.getMessageManager().setStatus(msgId, 1);
                }
            }
        }
        catch (Exception ex)
        {
            ret = false;
            Logger.logError("MicroMsg", ex);
        }
        
        return ret;
    }
    
    /**
     * Throws if player is in a state where stop() isn't allowed; callers catch it.
     */
    private void stopPlayer()
    {
        player.stop();
        this.notifyProgress(currentMsgId, 0, 0, true);
        Logger.d("AudioProgress", "stopped: stop()");
    }
    
    /**
     * clearQueue also clears busy, so the next enqueue() starts playback at once; without it the
     * queue and busy are kept.
     */
    public boolean stop(boolean clearQueue)
    {
        boolean ret = true;
        
        try
        {
            if (clearQueue)
            {
                playQueue.clear();
                busy = false;
            }
            
            stopPlayer();
            shutdown();
        }
        catch (Throwable ex)
        {
            ret = false;
            Logger.logError("MicroMsg", ex);
        }
        
        return ret;
    }
    
    public boolean isBusy()
    {
        return busy;
    }
    
    public void addListener(PlaybackProgressListener p)
    {
        if (!listeners.contains(p))
        {
            listeners.add(p);
        }
    }
    
    public void removeListener(PlaybackProgressListener p)
    {
        listeners.remove(p);
    }
    
    /**
     * Called from the timer thread, the playback thread and completion callbacks. Locking on the
     * Vector keeps the index loop consistent with add and remove, which lock the same Vector.
     */
    void notifyProgress(
        long msgId,
        int duration,
        int position,
        boolean finished
    )
    {
        synchronized (listeners)
        {
            for (int i = 0; i < listeners.size(); i++)
            {
                ((PlaybackProgressListener)listeners.get(i)).onProgress(
                    msgId,
                    duration,
                    position,
                    finished
                );
            }
        }
    }
    
    long currentMsgId;
    
    /**
     * Returns null when the file can't be opened, which play() turns into false.
     */
    public static FileDescriptor openFileDescriptor(String file)
    {
        FileDescriptor fd = null;
        
        try
        {
            FileInputStream inputStream = new FileInputStream(new File(file));
            fd = inputStream.getFD();
        }
        catch (Throwable ex)
        {
            Logger.logError("MicroMsg", ex);
        }
        
        return fd;
    }
    
    public static int getFileType(String file)
    {
        return new FileRecordCounter().countEntries(file);
    }
    
    /**
     * Maps the mean of squared byte values over the first readSize bytes onto 0..100: a mean at or
     * below 2000 gives 0, 5000 or more gives 100, and values between are linear. Example: a mean
     * of 3500 gives (3500-2000)*100/3000 = 50. A null or empty buffer gives 0, and a readSize of 0
     * makes a float NaN that casts to 0, which also gives 0.
     */
    public static int computeVolume(
        byte[] buffer,
        int offset,
        int readSize)
    {
        int value = 0;
        int temp = 0;
        
        if (buffer != null && buffer.length > 0)
        {
            int sum = 0;
            
            for (int i = 0; i < readSize; i++)
            {
                sum += (buffer[i] * buffer[i]);
            }
            
            temp = (int)((float)sum / readSize);
            
            if (temp >= 2000)
            {
                if (temp > 5000)
                {
                    temp = 5000;
                }
            }
            else
            {
                temp = 2000;
            }
            
            value = (temp - 2000) * 100 / 3000;
            Logger.d("HiAudioPlayer", "read mVolumn:" + value + " temp:" + temp);
        }
        
        return value;
    }
    
    /**
     * 调节音量 大
     */
    public void volumeUp()
    {
        audioManager.adjustStreamVolume
            (streamType, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }
    
    /**
     * 调节音量小
     */
    public void volumeDown()
    {
        audioManager.adjustStreamVolume
            (streamType, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
    
    /**
     * Shared with EarModeHandler, which reads the current mode to decide whether to restart
     * playback.
     */
    final AudioManager audioManager = (AudioManager)AppContext.context.getSystemService(Context.AUDIO_SERVICE);
    
    private void rememberMode()
    {
        savedMode = audioManager.getMode();
    }
    
    /**
     * Does nothing while savedMode is -1; otherwise it also resets streamType to music.
     */
    private void restoreDefaultMode()
    {
        Logger.d("HiAudioPlayer", "restoreDefaultMode");
        
        if (savedMode != -1)
        {
            audioManager.setMode(savedMode);
            streamType = AudioManager.STREAM_MUSIC;
        }
    }
    
    public void setDisabled(boolean disabled)
    {
        this.disabled = disabled;
    }
    
    /**
     * Holds PlaybackProgressListener instances; addListener keeps each entry unique.
     */
    private final Vector listeners;
    
    /**
     * Changed from the caller's thread, playback threads and completion callbacks.
     */
    final ObjectQueue playQueue;
    
    private final ProximitySensorManager sensorController;
    
    /**
     * Last request passed to play(), kept for restartCurrent().
     */
    private PlayRequest current = null;
    
    /**
     * play() releases this instance and replaces it with a new MediaPlayer each time.
     */
    MediaPlayer player = new MediaPlayer();
    
    private int streamType;
    
    private int savedMode = -1;
}
