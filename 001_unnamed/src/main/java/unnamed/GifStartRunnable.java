/*
 * When run, submits the GifFrames decodeTask to the TaskExecutor singleton.
 */
package unnamed;

class GifStartRunnable implements Runnable {
	//持有外部类引用
	final GifFrames frames;
	GifStartRunnable(GifFrames frames){
		this.frames = frames;
	}
	public void run() {
		TaskExecutor.getInstance().execute(frames.decodeTask);
	}
}
