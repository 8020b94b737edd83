/*
 * Pumps encoded AMR data from an AmrRecorder's input stream in reads of up to 640 bytes until the
 * recorder's finished flag is set. Each chunk is written to the output file and appended to the
 * recorder's buffer. End of stream or any error sets eof and finished, and an error also fires the
 * stop listener once. After each turn and on exit it notifies the recorder's monitor, so a read()
 * waiting there wakes up.
 */
package unnamed;

class RecordingThread extends Thread
{
    RecordingThread(
        final AmrRecorder receiver,
        final String name)
    {
        super(name);
        recorder = receiver;
    }
    
    @Override
    public void run()
    {
        byte[] buf = new byte[640];
        int readSize;
        
        while (!recorder.finished)
        {
            readSize = -1;
            
            try
            {
                readSize = recorder.inputStream.read(buf, 0, 640);
                
                // A read of 0 bytes is written and the loop goes on without appending; only -1
                // ends the stream, and then the file is closed.
                if (readSize >= 0)
                {
                    recorder.outputStream.write(buf, 0, readSize);
                    recorder.hasData = true;
                }
                else
                {
                    recorder.eof = true;
                    recorder.finished = true;
                    
                    if (recorder.outputStream != null)
                    {
                        recorder.outputStream.close();
                    }
                    
                    break;
                }
            }
            catch (Throwable ex)
            {
                recorder.eof = true;
                recorder.finished = true;
                Logger.logError("HiAudioRecorder", ex);
                
                if (recorder.stopListener != null)
                {
                    Logger.d("HiAudioRecorder", "onRecorderStopListener.onstop()");
                    recorder.stopListener.onStop();
                    recorder.stopListener = null;
                }
            }
            
            Logger.d("HiAudioRecorder", "read mAmrInputStream, readSize: " + readSize);
            
            if (readSize > 0)
            {
                try
                {
                    // If the append throws, finished is set so the loop ends, and eof is left
                    // unchanged.
                    recorder.buffer.append(buf, 0, readSize);
                }
                catch (Throwable ex)
                {
                    Logger.d("HiAudioRecorder", "read mAmrInputStream, StackOverflowError: ");
                    recorder.finished = true;
                }
            }

            synchronized (recorder)
            {
                recorder.notify();
            }
        }//while
        
        synchronized (recorder)
        {
            recorder.notify();
        }
        
        Logger.d("HiAudioRecorder", "Thread return");
    }
    
    final AmrRecorder recorder;
}
