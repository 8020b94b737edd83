/*
 * UI-thread half of the focus tip, which FocusTipRunnable posts to the activity's UI thread. It
 * finds the tip image view on first use and caches it on the activity. It then makes the view
 * visible and starts a horizontal shake on it.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.tencent.qqphonebook.ui.contact.ContactDetailActivity;

class FocusTipAnimRunnable
  implements Runnable
{
  final FocusTipRunnable tipTask;
  
  FocusTipAnimRunnable(FocusTipRunnable tipTask)
  {
    this.tipTask = tipTask;
  }
  
  @Override
  public void run()
  {
    // The view is looked up only when none is cached, so later runs reuse it.
    if (ContactDetailActivity.getTipView(this.tipTask.activity) == null) {
      ContactDetailActivity.setTipView(this.tipTask.activity, (ImageView)this.tipTask.activity.findViewById(2131427748));
    }
    ContactDetailActivity.getTipView(this.tipTask.activity).setVisibility(View.VISIBLE);
    
    // Horizontal shake to draw attention to the tip
    Animation shake = new TranslateAnimation(-10.0F, 10.0F, 0.0F, 0.0F);
    shake.setDuration(500L);
    shake.setRepeatCount(3);
    // With 3 repeats it runs 4 passes of 500 ms each, about 2 seconds in total.
    shake.setRepeatMode(Animation.REVERSE);
    
    ContactDetailActivity.getTipView(this.tipTask.activity).setAnimation(shake);
    
    shake.startNow();
  }
}
