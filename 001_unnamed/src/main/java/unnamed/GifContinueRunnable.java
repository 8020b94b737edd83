/*
 * Runnable that finishes decoding a GifFrames whenever it runs.
 */
package unnamed;

class GifContinueRunnable implements Runnable {
	//持有外部类引用
	final GifFrames frames;
	GifContinueRunnable(GifFrames frames){
		this.frames = frames;
	}
	public void run() {
    	frames.continueDecoding();
    }
}
