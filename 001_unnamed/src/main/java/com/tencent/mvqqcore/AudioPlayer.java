/*
 * Plays 16-bit PCM through an AudioTrack on its own thread, pulling one frame at a time from an
 * AudioPlayDevCallBack. SetPlayFormat must come before Init, which sizes the track and buffers
 * from the stored format. StartPlay then starts the track and the thread whose run loop fills
 * frmBuffer through the callback and writes it out. bIsPlaying is shared between the caller and
 * the run loop, and StopPlay clears it and joins the thread. Frames bigger than the track buffer
 * are written in buffer-sized pieces, and any remainder is carried into the next frame.
 */
package com.tencent.mvqqcore;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;

public class AudioPlayer extends Thread{
	static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
	
	Context context;
	boolean bIsPlaying = false;
	boolean bIsPause = false;
	
	int channelConfiguration =AudioFormat.CHANNEL_CONFIGURATION_MONO;
     
    /**
     * Static, so one level is shared by every AudioPlayer; it reaches a track only through
     * SetVolume when audioTrack already exists, and Init does not apply it.
     */
    private static float volume;  
    
    private int playBufSize = 0;
    private byte[] playBuffer = null;
    private byte[] frmBuffer = null;
    private int nSamplerate = 0;
    private int nChannels = 0;
    private int nFrameLenInMs = 0;
    int nFrameLen = 0;
	AudioTrack audioTrack=null;
	
	AudioPlayDevCallBack pDevCallBack = null;
	
	public int Init(Context pPnjContext){
		int nRet = 0;
		context = pPnjContext;	
		if(nChannels == 2){
			channelConfiguration =AudioFormat.CHANNEL_CONFIGURATION_STEREO;
		}else{
			channelConfiguration =AudioFormat.CHANNEL_CONFIGURATION_MONO;
		}
        //创建AudioTrack对象   
        playBufSize= AudioTrack.getMinBufferSize(nSamplerate, 
        		channelConfiguration, AudioFormat.ENCODING_PCM_16BIT);   
        
        // Init returns 0 here without creating a track; StartPlay, PausePlay and Uninit use the
        // track directly, so they need a successful Init.
        if ((playBufSize == AudioTrack.ERROR_BAD_VALUE)
        		||(playBufSize == AudioTrack.ERROR)){   
        	return nRet;   
        }   
        
        audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, nSamplerate, channelConfiguration,
        		AudioFormat.ENCODING_PCM_16BIT, playBufSize, AudioTrack.MODE_STREAM);
        if (audioTrack != null){   
        	playBuffer = new byte[playBufSize];
        	if (playBuffer != null){
        		frmBuffer = new byte[nFrameLen];
        		if (frmBuffer != null){
        			nRet = 1;
        			bIsPlaying= false;   
                	bIsPause = false;   
                }else{
                	nRet = 0;   
                }
        	}else{
        		nRet = 0; 
        	}
        }else{   
        	nRet = 0;
        }   
		
		
		return nRet;
	}
	
	public void SetDevCallBack(AudioPlayDevCallBack pDevCb)
	{
		pDevCallBack = pDevCb;
	}
	
	public int Uninit(){
		audioTrack.release();
    	bIsPlaying = false;   
    	bIsPause = false; 
    	return 1;
	}
	
	public int SetPlayFormat(int sampleRate /*Hz*/, int channels /*chnnel*/, int frameLen /*ms*/){
		int nRet = 1;
		if (true == bIsPlaying){
			nRet = 0;
		}else{
			nSamplerate = sampleRate;
			nChannels = channels;
			nFrameLenInMs = frameLen;
			// Integer division drops the fraction of kHz: 16000 Hz, 2 channels, 20 ms gives
			// 16*2*20*2 = 1280 bytes, while 44100 Hz mono for 20 ms gives 44*20*2 = 1760, not
			// 1764.
			nFrameLen = (nSamplerate/1000)*nChannels*nFrameLenInMs*2;   //2 because 16 bit
		}
		return nRet;
	}
	
	public int GetFrameLen(){
		return nFrameLen;
	}
    
    public int StartPlay(){
    	int nRet = 1;
        if (true != bIsPlaying){
        	
        	int state = audioTrack.getState();   
        	// Returns 0 without starting the thread if the track did not initialize; when already
        	// playing it returns 1 and does nothing.
        	if(state!=android.media.AudioTrack.STATE_INITIALIZED){
        		nRet = 0;
        	}else{
        		bIsPlaying= true;   
	            audioTrack.play();
	            start();        	
        	}    
           
        } 
        
        return nRet;
    }
    
    public int StopPlay(){
    	if (bIsPlaying)
    	{   
        	// Cleared before join so the loop in run() exits; a paused track is stopped first so a
        	// blocked write returns, otherwise it is stopped only after the last write has returned.
        	bIsPlaying = false;
        	if (bIsPause){
        		audioTrack.stop();
        	}
        	try 
            {
				join();//等待播放线程运行完毕

            }
            catch (InterruptedException e) 
            {
                e.printStackTrace();
            } 	
            audioTrack.stop();
        }
              
        return 1;
    }
    
    public int PausePlay(){
    	// bIsPause is read only by StopPlay.
    	bIsPause = true;   
    	audioTrack.pause();   
    	return 1;
    }
    
    public void SetVolume(float volume_level){
    	volume = volume_level;
    	if (audioTrack != null){
            audioTrack.setStereoVolume(volume, volume);//设置当前音量大小
    	}
    }
    
    @Override  
    public void run() {   
    	
    	Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
        int nLeftLen = 0;
        int nDataOffSet = 0;
    	while (bIsPlaying) {   
    		// Until SetDevCallBack supplies a callback, the loop spins without writing anything.
    		if(pDevCallBack != null){
    			// The callback's return value is ignored; nFrameLen bytes of frmBuffer are written
    			// on every pass, whatever the callback filled.
    			pDevCallBack.PlayDevDataCallBack(frmBuffer, nFrameLen);
    			// Example with playBufSize 1000 and nFrameLen 2500: the first frame writes bytes
    			// 0-999 through playBuffer and 1000-1999 directly, and keeps 2000-2499 in
    			// playBuffer[0..499] with nLeftLen 500. The next frame tops playBuffer up with its
    			// first 500 bytes and writes it, then writes 500-1499 and 1500-2499 directly,
    			// leaving nLeftLen 0.
    			if (playBufSize < nFrameLen){
    				//帧长大于播放缓冲区时分段写入，不足一个缓冲区的剩余数据留到下一帧
    				System.arraycopy(frmBuffer, 0, playBuffer, nLeftLen, playBufSize-nLeftLen);
        			audioTrack.write(playBuffer, 0, playBuffer.length);
        			nDataOffSet = playBufSize-nLeftLen;
        			nLeftLen = nFrameLen-nDataOffSet;
        			while(nLeftLen>=playBufSize){
        				audioTrack.write(frmBuffer, nDataOffSet, playBufSize);
        				nDataOffSet += playBufSize;
        				nLeftLen -= playBufSize;
        			}
        			System.arraycopy(frmBuffer, nDataOffSet, playBuffer, 0, nLeftLen);
    			}else{
    				audioTrack.write(frmBuffer, 0, nFrameLen);
    			}
    		}
        }   
    }   

}
