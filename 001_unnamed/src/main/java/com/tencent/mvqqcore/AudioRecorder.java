/*
 * Captures 16-bit PCM from the microphone with AudioRecord on its own thread and hands it in
 * fixed-size frames to an AudioRecDevCallBack. SetRecFormat must come before Init, which sizes the
 * buffers from the format; StartRecord then starts both the thread and recording. The run loop
 * shares bIsRecording and bIsSending with the caller: PauseRecord makes it sleep instead of
 * reading, and StopRecord clears both flags and joins the thread. When one read can't hold a whole
 * frame, reads are stitched together in dataBuffer.
 */
package com.tencent.mvqqcore;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

public class AudioRecorder extends Thread{
	
	Context context;
	int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	static final int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;	
	AudioRecord audioRecord = null;
	boolean bIsInit = false;
	boolean bIsRecording = false;
	boolean bIsSending = false;
	
	byte[] recBuffer=null;
	private int nFrameLen = 0;
	private int recBufSize = 0;
	private int nSamplerate = 0;
	private int nChannels = 0;
	private int nFrameLenInMs = 0;
	
	private int nAviableLen = 0;
	private int nLeftLen = 0;
	
	byte[] dataBuffer=null;
	
	AudioRecDevCallBack pDevCallBack = null;
	
	public void SetDevCallBack(AudioRecDevCallBack pDevCb)
	{
		pDevCallBack = pDevCb;
	}
	
	public int Init(Context pPnjContext)
	{
		int nRet = 1;
		context = pPnjContext;	
		if(nChannels == 2){
			channelConfiguration =AudioFormat.CHANNEL_CONFIGURATION_STEREO;
		}else{
			channelConfiguration =AudioFormat.CHANNEL_CONFIGURATION_MONO;
		}
        //创建AudioRecord对象     
		recBufSize=AudioRecord.getMinBufferSize(nSamplerate, channelConfiguration, AudioFormat.ENCODING_PCM_16BIT);
        if ((recBufSize == AudioRecord.ERROR_BAD_VALUE)
        		||(recBufSize == AudioRecord.ERROR)){   
        	return 0;
        }   
        
        // Doubles the platform minimum, e.g. 1280 becomes 2560; this size serves both the
        // AudioRecord and recBuffer, and comparing it with nFrameLen picks the branch taken in
        // run().
        recBufSize = recBufSize<<1;	

        audioRecord= new AudioRecord(MediaRecorder.AudioSource.MIC,   
        		nSamplerate, channelConfiguration,   
                AudioFormat.ENCODING_PCM_16BIT, recBufSize);   
        
        int state = audioRecord.getState();   
        if(state==android.media.AudioRecord.STATE_UNINITIALIZED){
        	nRet = 0;
        } else{
        	recBuffer = new byte[recBufSize];
        	if(recBuffer == null){
    			return 0;
    		}
    		// A frame length of zero or less fails Init after the AudioRecord is created; bIsInit
    		// stays false, so StartRecord, StopRecord and Uninit then do nothing.
    		if(nFrameLen<=0)
    			return 0;	
    		
    		// dataBuffer is allocated, and used by run(), only when one read of recBuffer can't
    		// hold a whole frame.
    		if (recBufSize < nFrameLen){
    			dataBuffer = new byte[nFrameLen];
    			if(dataBuffer == null){
        			return 0;
        		}
    		}
    		nLeftLen = 0;
        	nAviableLen = 0;    		
    		bIsInit = true;              
        	bIsRecording = false;     		
        }
        
		return nRet;
	}
	
	public int Uninit(){
		int nRet = 0;
		if(bIsInit==true){
			audioRecord.release();
			audioRecord = null;   
			recBuffer = null;
			bIsRecording = false;
			bIsSending = false;
			nRet = 1;
		}
		return nRet;
	}
	
	public int StartRecord(){
		int nRet = 0;
		if(bIsInit==true){
			if(bIsRecording == true){
				nRet = 1;
			}else{
				bIsRecording = true;
				bIsSending = true;
				start();
				int state = audioRecord.getState();
				if(state!=android.media.AudioRecord.STATE_UNINITIALIZED){
					audioRecord.startRecording();		
					nRet = 1;
				}
			}
		}	
		return nRet;
	}
	
	public void PauseRecord(boolean bIsPause){
		if(bIsInit==true){
			if(bIsRecording==true){
				// Acts only on a change, so pausing while paused or resuming while sending does
				// nothing; resuming interrupts the run loop's one-second sleep so reading restarts
				// sooner.
				if(bIsSending != !bIsPause){
					if(bIsPause==false){
						interrupt();//通过interrupt中断sleep，立即恢复发送
					}
					bIsSending = !bIsPause;
				}
			}
		}
	}
	  
	public int StopRecord() {
		int nRet = 0;
		if(bIsInit==true){
			if(bIsRecording==false){
				nRet = 1;
			}else{
				audioRecord.stop();
				bIsRecording = false;
				bIsSending = false;
				try 
	            {
					join();//等待录音线程运行完毕
	
	            }
	            catch (InterruptedException e) 
	            {
	                e.printStackTrace();
	            }
				nRet = 1;
			}
		}
		return nRet;
    } 
	
	public int SetRecFormat(int sampleRate /*Hz*/, int channels /*chnnel*/, int frameLen /*ms*/){
		int nRet = 1;
		if (true == bIsRecording){
			nRet = 0;
		}else{
			nSamplerate = sampleRate;
			nChannels = channels;
			nFrameLenInMs = frameLen;
			nFrameLen = (nSamplerate/1000)*nChannels*nFrameLenInMs*2;   //2 because 16 bit
		}
		return nRet;
	}
	
	public int GetFrameLen(){
		return nFrameLen;
	}

    @Override  
    public void run() {  
    	nLeftLen = 0;
    	nAviableLen = 0;
    	int nReadLen = 0;
    	Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO); 
        while (bIsRecording) {
        	if (!bIsSending){
        		try
                {
                    this.sleep(1000);//先休眠1000ms 
                }
                catch (InterruptedException e) 
                {
                    //被PauseRecord中断后继续循环
                }
        		continue;
        	}
        	if (recBufSize >= nFrameLen){
        		// Reads exactly one frame; a short read, or a negative error code, is dropped
        		// without a callback.
        		nReadLen = audioRecord.read(recBuffer, 0, nFrameLen);//将录音缓冲区数据读取到buffer  		
        		if((nReadLen == nFrameLen)&&(pDevCallBack != null)){
        			// recBuffer is overwritten by the next read, so the callback must use or copy
        			// the bytes before it returns.
        			pDevCallBack.RecDevDataCallBack(recBuffer, nReadLen);
        		}	        		
        	}else{
        		nReadLen = audioRecord.read(recBuffer, 0, recBuffer.length);//将录音缓冲区数据读取到buffer  
        		if((nReadLen == recBuffer.length)){
                    nAviableLen = nLeftLen + nReadLen;
    	        	// nLeftLen counts frame bytes already in dataBuffer. Example with recBufSize
    	        	// 1000 and nFrameLen 2500: two reads fill dataBuffer to 2000 bytes. The third
    	        	// read copies its first 500 bytes to complete the frame and calls back, then
    	        	// moves its last 500 bytes to dataBuffer[0..499], leaving nLeftLen at 500.
    	        	if(nAviableLen >= nFrameLen ){
    	        		//凑满一帧后回调，剩余不足一帧的数据保存到dataBuffer开头
    	        		System.arraycopy(recBuffer, 0, dataBuffer, nLeftLen, nFrameLen - nLeftLen);
    	        		if(pDevCallBack != null){
    		        		pDevCallBack.RecDevDataCallBack(dataBuffer, nFrameLen);
    	        		}	 
    	        		nAviableLen = nReadLen - (nFrameLen-nLeftLen);
    	        		// Until it is reset below, nLeftLen is the offset in recBuffer of the
    	        		// first byte not yet used, not a count in dataBuffer.
    	        		nLeftLen = nFrameLen-nLeftLen;	    	        		
    	        		 
    	        		while(nAviableLen >= nFrameLen ){
    	        			System.arraycopy(recBuffer, nLeftLen, dataBuffer, 0, nFrameLen);
    	        			if(pDevCallBack != null){
    	        				pDevCallBack.RecDevDataCallBack(dataBuffer, nFrameLen);		        				
    	        			}	 
    		        		nLeftLen = nLeftLen+nFrameLen;
    			        	nAviableLen -= nFrameLen;
    	        		}
    	        		System.arraycopy(recBuffer, nLeftLen, dataBuffer, 0, nAviableLen);
    	        		nLeftLen = nAviableLen;
    	        	}else{
    	        		System.arraycopy(recBuffer, 0, dataBuffer, nLeftLen, nReadLen);
    	        		nLeftLen += nReadLen;
    	        	}
                }		        		
        	} 
        } 	     
    }
}
