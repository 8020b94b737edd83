/*
 * Runnable that advances the view's progress step by one, wraps it to 0 once it passes
 * progressMax, then updates and redraws the view.
 */
package unnamed;

import com.tencent.qqphonebook.views.imageview.ProgressImageView;

public class ProgressTicker implements Runnable {
	final ProgressImageView view;
	
	public ProgressTicker(ProgressImageView view)
	{
		this.view = view;
	}
	public void run()
	{
		view.progressStep++;
		if( view.progressStep > view.progressMax) view.progressStep = 0;
		ProgressImageView.updateProgress(view);

		view.invalidate();
	}
}
