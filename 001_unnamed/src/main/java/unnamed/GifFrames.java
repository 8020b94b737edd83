package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Represents a GIF image. 
 *
 */
public class GifFrames {
    
    private String source;
    private GifDecoder decoder;
    private InputStream inputStream;
    
    private ArrayList<FrameListener> listeners;
    
    private Handler handler = new Handler();
    
    
    public ArrayList<GifFrame> frames;
    
    /**
     * Constructs a Gif image from a resource
     * @param resources The resources for the device.
     * @param resourceId The id of raw resource.
     * @param decodeFirstItem only decode the first frame?
     * @throws NotGifException
     */
    public GifFrames(Resources resources, int resourceId, boolean decodeFirstItem) 
                throws NotGifException {
        this.listeners = new ArrayList<FrameListener>();
        this.source = String.valueOf(resourceId);
        // Any exception during parsing, I/O or decoding becomes NotGifException.
        try{
            parse(resources, resources.openRawResource(resourceId), decodeFirstItem); 
        } catch(Exception e){
            throw new NotGifException();
        }
    }
    
    /**
     * Constructs a GIF image from a path
     * @param resources The resources for current device.
     * @param path The path (absolute) of the GIF.
     * @param decodeFirstItem Only decode the first frame?
     * @throws NotGifException
     */
    public GifFrames(Resources resources, String path, boolean decodeFirstItem) 
                throws NotGifException {
        this.listeners = new ArrayList<FrameListener>();
        this.source = path;
        try{
            parse(resources, new FileInputStream(path), decodeFirstItem);
        } catch(Exception e){
            throw new NotGifException();
        }
    }
    
    /**
     * Listen to all the frames are decoded.
     * @param listener
     */
    public void addListener(FrameListener listener){
        listeners.add(listener); 
    }
    
    private void parse(Resources resources, InputStream inputStream, boolean decodeOneItem){
        // Single-frame mode decodes one bitmap with a fixed delay of 100 and closes the stream.
        frames = new ArrayList<GifFrame>();
        if(decodeOneItem){
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            frames.add(new GifFrame(bitmap, 100));
            if(inputStream != null){
                try{
                    inputStream.close();
                } catch(IOException e){
                    e.printStackTrace();
                }
            }
            return; 
        }
        if(decoder == null){
            decoder = new GifDecoder(false);
        }
        decoder.read(inputStream);
        int frameCount = decoder.getFrameCount();
        // On a decode error or no frames the list stays empty and no further decoding is
        // scheduled.
        if(decoder.hasError() || frameCount < 1){
            return; 
        }
        addFrame(0);
        // The stream stays open for continueDecoding, which reads the rest of the frames.
        this.inputStream = inputStream; 
        if(decodeTask == null){
            decodeTask = new GifContinueRunnable(this);
        }
        // Remaining frames are decoded in the background, started 200 ms after parsing.
        handler.postDelayed(new GifStartRunnable(this),  200); 
    }
    
    Runnable decodeTask;
    
    //继续解码
    final void continueDecoding() {
        // Resumes reading the same stream; only frames past those already held are added.
        decoder.decodeStream(inputStream);
        int frameCount = decoder.getFrameCount();
        if(decoder.hasError() || frameCount < 1){
            return; 
        }
        int start = frames.size();
        for(int i = start; i < frameCount; i++){
            addFrame(i);
        }
        // Listeners are told once, after all frames exist, and then cleared, so each gets a single
        // update.
        notifyListeners();
        //回收空间
        decoder = null;
        listeners.clear();
    }
    
    private void addFrame(int frameNum) {
        GifFrame frame = decoder.getFrame(frameNum);
        frames.add(frame);
    }
    
    /**
     * Recycles every frame bitmap; drawables still showing them then skip drawing.
     */
    public void recycle(){
        if(frames != null) {
            for(int i = 0, length = frames.size(); i < length; i++){
                frames.get(i).recycle();
            }
            frames.clear();
        }
        listeners.clear();
        if(decoder != null){
            decoder.cancel();
        }
    }
    
    private void notifyListeners(){
        for(int i = 0, length = listeners.size(); i < length; i++){
            listeners.get(i).onFramesUpdated();
        }
    }
}
