/*
 * Records microphone audio as AMR-NB into the file at outputPath. It uses either MediaRecorder,
 * which writes the file itself, or an AudioRecord whose PCM is wrapped in an AMR encoding stream
 * that a RecordingThread copies into the file and into a memory buffer. start() resets the shared
 * flags and read cursor and dispatches on recordType; stop() sets eof and finished before tearing
 * down the backend; release() stops and then drops the stream and buffer. read() serves buffered
 * bytes while recording goes on, waiting on this object's monitor, which the thread notifies after
 * each chunk. Results are 0 on success, -2 for a failed prepare, file setup or interrupted wait,
 * and -1 for other failures.
 */
package unnamed;

import android.media.AmrInputStream;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

public class AmrRecorder
{
    /**
     * RecordingThread calls this listener at most once, then clears it, when a read or write
     * throws during an AudioRecord session.
     */
    public void setStopListener(StopListener l)
    {
        stopListener = l;
    }
    
    /**
     * Set by startMediaRecorder once the recorder starts, or by RecordingThread after a successful
     * write; start() clears it.
     */
    boolean hasData;

    public boolean isReady()
    {
        return hasData;
    }

    /**
     * Must run before read(): resetting readPos to 0 and eof to false makes read() wait for fresh
     * data instead of reporting end of stream from an earlier session. A recordType other than the
     * two constants throws.
     */
    public byte start()
    {
        finished = false;
        hasData = false;
        eof = false;
        readPos = 0;

        final byte ret;

        switch (recordType)
        {
            case TYPE_MEDIA_RECORDER:
                ret = startMediaRecorder();
                break;

            case TYPE_AUDIO_RECORD:
                ret = startAudioRecord();
                break;

            default:
                throw new RuntimeException();
        }

        return ret;
    }

    /**
     * Sets source, container, encoder and output file before prepare() and start(), the order
     * MediaRecorder needs. A prepare() IOException returns -2; any other throwable, including one
     * from start(), returns -1 with hasData left false.
     */
    private byte startMediaRecorder()
    {
        byte ret;
        try
        {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(outputPath);
            try
            {
                mediaRecorder.prepare();
            }
            catch (IOException ex)
            {
                Logger.logError(TAG, ex);
                return -2;
            }

            mediaRecorder.start();
            ret = 0;
            hasData = true;
        }
        catch (Throwable ex)
        {
            ret = -1;
            Logger.logError(TAG, ex);
        }

        return ret;
    }

    /**
     * AppConfig.useSystemAmrEncoder picks the platform AmrInputStream or AmrEncodingInputStream;
     * either one encodes the PCM pulled from the same AudioRecordInputStream.
     */
    private InputStream wrapSource(AudioRecordInputStream in)
    {
        if (AppConfig.useSystemAmrEncoder)
        {
            return new AmrInputStream(in);
        }
        else
        {
            return new AmrEncodingInputStream(in);
        }
    }

    /**
     * Creates the output file and writes the AMR header before any frame, then starts capture and
     * hands the encoded stream to a new RecordingThread. The buffer starts with a capacity of
     * 102400 bytes and grows as the thread appends to it.
     */
    private byte startAudioRecord()
    {
        Throwable error = null;

        try
        {
            FileUtil.prepareFile(new File(outputPath));

            buffer = new ByteArrayBuffer(102400);

            outputStream = new FileOutputStream(outputPath);

            // Only TYPE_AUDIO_RECORD reaches here through start(); the RuntimeException in the
            // default branch is not caught by the IOException handler below.
            switch (recordType)
            {
                case TYPE_AUDIO_RECORD:
                    outputStream.write(amrHeader);
                    break;

                default:
                    throw new RuntimeException();
            }
        }
        catch (IOException ex)
        {
            Logger.logException(TAG, ex);
            return -2;
        }

        // Any throwable from the AudioRecord constructor, startRecording or the wrapping is logged
        // and returns -1 without starting the thread.
        try
        {
            audioRecord = new AudioRecord(
                audioSource,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSize
            );

            audioRecord.startRecording();

            source = new AudioRecordInputStream(
                audioRecord
            );
            inputStream = wrapSource(source);
        }
        catch (Throwable ex)
        {
            Logger.logError(TAG, ex);
            error = ex;
        }

        if (error != null)
        {
            return -1;
        }

        new RecordingThread(this, "HiAuRecTh1").start();

        return 0;
    }

    /**
     * Sets eof and finished first, so RecordingThread leaves its loop and a waiting read() returns
     * -1 once the buffer is drained, and only then stops the backend.
     */
    public byte stop()
    {
        eof = true;
        finished = true;

        final byte ret;
        switch (recordType)
        {
            case TYPE_MEDIA_RECORDER:
                ret = stopMediaRecorder();
                break;

            case TYPE_AUDIO_RECORD:
                ret = stopAudioRecord();
                break;

            default:
                throw new RuntimeException();
        }

        return ret;
    }

    public boolean isFinished()
    {
        return finished;
    }

    /**
     * If stop() throws, it returns -1 and keeps mediaRecorder set. On success the recorder is
     * released and cleared, so a second call does nothing and returns 0.
     */
    private byte stopMediaRecorder()
    {
        byte ret = 0;
        if (mediaRecorder != null)
        {
            try
            {
                mediaRecorder.stop();
            }
            catch (Throwable ex)
            {
                ret = -1;
                Logger.logError(TAG, ex);
                return ret;
            }

            mediaRecorder.release();
            mediaRecorder = null;
        }

        return ret;
    }

    /**
     * Stops and releases the AudioRecord only while it is still initialized, and clears the
     * reference even when that throws. It then closes the encoded stream, which ends the thread's
     * reads. A failure in the first step returns -1 before the stream is closed.
     */
    private byte stopAudioRecord()
    {
        byte ret = 0;

        try
        {
            if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
            {
                audioRecord.stop();
                audioRecord.release();
            }
        }
        catch (Throwable ex)
        {
            Logger.logError(TAG, ex);
            return -1;
        }
        finally
        {
            audioRecord = null;
        }

        try
        {
            if (inputStream != null)
            {
                inputStream.close();
            }
        }
        catch (Throwable ex)
        {
            Logger.logError(TAG, ex);
            return -1;
        }

        return ret;
    }

    /**
     * Calls stop() for either type and ignores its result, then closes inputStream again. The
     * finally block nulls inputStream and buffer in every case, so any later read() returns -1 at
     * once; only a close failure makes this return -1.
     */
    public byte release()
    {
        byte ret = 0;

        stop();

        Throwable error = null;

        try
        {
            if (inputStream != null)
            {
                inputStream.close();
            }
        }
        catch (Throwable ex)
        {
            error = ex;
        }
        finally
        {
            inputStream = null;
            buffer = null;
        }

        if (error != null)
        {
            ret = -1;
            Logger.logError(TAG, error);
        }
        return ret;
    }

    /**
     * Copies recorded data into the given array, waiting for the recording
     * thread while no data is available yet.
     */
    public int read(byte[] data, int offset, int length)
    {
        // Copies from buffer starting at readPos. Example with length 640: 1000 bytes buffered and
        // readPos 0 give left 1000, so 640 are copied and readPos becomes 640. The next call sees
        // left 360, which is not more than 640, so while recording it waits and retries by
        // recursion; once eof is set it copies the final 360. With eof set and nothing left it
        // returns -1.
        if (buffer == null)
        {
            length = -1;
        }
        else
        {
            int total = buffer.length();
            int left = total - readPos;
            Logger.d("HiAudioRecorder", "read buf, total: " + total + ", left: " + left + ", length: " + length);

            // A request that can't be filled in full waits as long as recording continues; a short
            // tail is handed out only after eof.
            if (left <= length && (!eof || left <= 0))
            {
                Logger.d("HiAudioRecorder", "readStream, mEOF: " + eof);

                if (eof)
                {
                    length = -1;
                }
                else
                {
                    // Waits on this recorder, the monitor RecordingThread notifies after each
                    // chunk; the one-second timeout bounds the wait if no notify arrives.
                    synchronized (this)
                    {
                        try
                        {
                            wait(1000L);
                        }
                        catch (InterruptedException ex)
                        {
                            Logger.logError(TAG, ex);
                            Logger.logError("HiAudioRecorder", "readStream,InterruptedException ");
                            return -2;
                        }
                    }

                    length = read(data, offset, length);
                }
            }
            else
            {
                if (left < length)
                {
                    length = left;
                }

                System.arraycopy(buffer.buffer(), readPos, data, offset, length);
                readPos += length;
            }
        }

        return length;
    }

    /**
     * If either backend is still held when the object is collected, it is released and then a
     * RuntimeException is thrown.
     */
    @Override
    protected void finalize()
    {
        if (mediaRecorder != null || audioRecord != null)
        {
            release();
            throw new RuntimeException("someone forgot to close AmrInputStream");
        }
    }

    /**
     * Volume reported by AudioRecordInputStream; 0 before any AudioRecord session, because source
     * is only set there.
     */
    public int getAmplitude()
    {
        return source != null ? source.getVolume() : 0;
    }

    /**
     * @param path 采集到的amr数据存放路径
     */
    public AmrRecorder(byte type, String path)
    {
        // type must be TYPE_MEDIA_RECORDER or TYPE_AUDIO_RECORD, or start() and stop() throw.
        recordType = type;
        outputPath = path;
        // The platform minimum buffer for 8000 Hz 16-bit PCM is raised to at least 102400 bytes,
        // so a negative error code from getMinBufferSize also ends up as 102400.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        if (bufferSize <= 100 * 1024)
        {
            bufferSize = 100 * 1024;
        }
    }

    /**
     * Written by stop(), start() and RecordingThread and checked by the thread on each loop turn;
     * volatile so the thread sees the change from another thread.
     */
    volatile boolean finished;
    private int bufferSize;
    private String outputPath;
    AudioRecordInputStream source;
    ByteArrayBuffer buffer;
    AudioRecord audioRecord;
    private MediaRecorder mediaRecorder;
    InputStream inputStream;

    private final int audioSource = 1; // microphone
    private int sampleRate = 8000;
    /**
     * True once no more bytes will be appended; read() turns it into -1 after buffer is drained.
     */
    boolean eof;
    FileOutputStream outputStream;
    private final int channelConfig = AudioFormat.CHANNEL_IN_DEFAULT;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//16位采
    private byte recordType = TYPE_MEDIA_RECORDER;
    /**
     * The six-byte magic that begins an AMR-NB file, written before any encoded frame.
     */
    private byte[] amrHeader = {'#', '!', 'A', 'M', 'R', '\n'};
    /**
     * Offset in buffer of the next byte read() hands out; only read() and start() change it.
     */
    private int readPos;

    private final static String TAG = "jdx";

    public final static byte TYPE_MEDIA_RECORDER = 0;
    public final static byte TYPE_AUDIO_RECORD = 1;
    StopListener stopListener;
}
