/*
 * Runs the window's UI work on the handler's thread, chosen by message code. Code 13 binds the
 * current layout and fills the number, title, photo, name, location and carrier from the window's
 * caller fields, then overrides them when the number is unknown. Code 12 starts the dot animation
 * picked by arg1, 10 closes the window and 11 restarts the two wave animations. It reads and
 * writes the window's package-private fields directly, so it relies on bindViews having set the
 * views first.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

class CustomCallWindowHandler extends Handler
{
  final CustomCallWindow window;

  CustomCallWindowHandler(CustomCallWindow customCallWindow)
  {
    window = customCallWindow;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    // Codes other than 10 to 13 are ignored.
    default:
      return;
    case 13:
      // Any exception while binding ends the step silently, so the views keep whatever was set
      // before it.
      try
      {
        if (window.rootView != null)
        {
          window.bindViews();
          // The network label appears only for calls that are not incoming, and only for CDMA or
          // GSM SIMs; any other type hides it.
          if (!window.isIncoming)
          {
            PhoneType phoneType = window.callInfo.getSimType();
            window.networkTypeText.setVisibility(View.VISIBLE);
            if (phoneType == PhoneType.CDMA)
              window.networkTypeText.setText("CDMA\u7f51\u7edc\u6765\u7535");
            else if (phoneType == PhoneType.GSM)
              window.networkTypeText.setText("GSM\u7f51\u7edc\u6765\u7535");
            else
              window.networkTypeText.setVisibility(View.GONE);
          }
          // A null or empty number skips the whole caller display and shows a long toast instead.
          if (!"".equals(StringUtils.nullToEmpty(window.incomingNumber)))
          {
            window.numberText.setText(window.incomingNumber);
            window.numberText.setVisibility(View.VISIBLE);
            // Without extra info the sub-line becomes invisible but keeps its space.
            if ((window.extraInfo == null) || ("".equals(window.extraInfo)))
            {
              window.numberSubText.setVisibility(View.INVISIBLE);
            }
            else
            {
              window.numberSubText.setVisibility(View.VISIBLE);
              window.numberSubText.setText(window.extraInfo);
            }
            window.titleText.setVisibility(View.VISIBLE);
            // With a title, themes 3 and 4 hide the number line. Without one, those themes show
            // the number in the title line, while theme 2 hides the title.
            if (window.callerTitle != null)
            {
              window.titleText.setText(window.callerTitle);
              if ((window.themeType == 3) || (window.themeType == 4))
              {
                window.numberText.setVisibility(View.GONE);
              }
              else
              {
                window.numberText.setVisibility(View.VISIBLE);
              }
            }
            else if ((window.themeType == 3) || (window.themeType == 4))
            {
              window.titleText.setText(window.incomingNumber);
              window.numberText.setVisibility(View.GONE);
            }
            else
            {
            	window.titleText.setVisibility(View.INVISIBLE);
            }
            // Without a contact drawable the photo falls back to a fixed drawable resource.
            if (window.contactDrawable != null)
              window.contactPhoto.setImageDrawable(window.contactDrawable);
            else
              window.contactPhoto.setImageResource(2130837846);
            if (!TextUtils.isEmpty(window.callerName))
            {
              window.nameText.setText(window.callerName);
              window.nameText.setVisibility(View.VISIBLE);
            }
            else
            {
              window.nameText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(window.callerLocation))
            {
              window.locationText.setText(window.callerLocation);
              window.locationText.setVisibility(View.VISIBLE);
            }
            else
            {
              window.locationText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(window.callerCarrier))
            {
              window.carrierText.setText(window.callerCarrier);
              window.carrierText.setVisibility(View.VISIBLE);
            }
            else
            {
              window.carrierText.setVisibility(View.GONE);
            }
            // The fallback name fills the location line only when location and carrier are both
            // empty; for example, with both empty and the fallback "Work", the line shows "Work".
            if ((TextUtils.isEmpty(window.callerLocation)) && (TextUtils.isEmpty(window.callerCarrier)) && (!TextUtils.isEmpty(window.fallbackName)))
            {
              window.locationText.setVisibility(View.VISIBLE);
              window.locationText.setText(window.fallbackName);
            }
          }
          else
          {
            ToastUtils.showToastWithDuration("\u60a8\u7684\u673a\u578b\u6682\u65e0\u6cd5\u8bc6\u522b\u6765\u7535\u53f7\u7801\uff0c\u5efa\u8bae\u60a8\u4f7f\u7528\u7cfb\u7edf\u9ed8\u8ba4\u6765\u7535", Toast.LENGTH_LONG);
          }
          // Trimming happens after the views are filled, so it affects only the unknown-number
          // test below and later readers of the field.
          if (AppConfig.trimIncomingNumber)
          {
            window.incomingNumber = window.incomingNumber.trim();
          }
          // An unknown number overrides what was filled above: the title shows a fixed string
          // resource, the photo resets and the detail lines are hidden.
          if (window.isUnknownNumber(window.incomingNumber))
          {
            if (window.numberText != null)
              window.numberText.setVisibility(View.GONE);
            if (window.titleText != null)
            {
              window.titleText.setVisibility(View.VISIBLE);
              window.titleText.setText(window.context.getResources().getString(2131166061));
            }
            if (window.contactPhoto != null)
              window.contactPhoto.setImageResource(2130837846);
            if (window.nameText != null)
            {
            	window.nameText.setVisibility(View.GONE);
            	window.locationText.setVisibility(View.GONE);
            	window.carrierText.setVisibility(View.GONE);
              window.numberSubText.setVisibility(View.GONE);
            }
          }
        }
      }
      catch (Exception e)
      {
      }
      break;
    case 12:
      // arg1 picks which dot to start, and each start loads a new animation; a dot that clearViews
      // has already dropped is skipped.
      if (msg.arg1 == 0)
      {
        if (window.dotIcon1 != null)
        {
          Animation animation = AnimationUtils.loadAnimation(window.context, 2130968577);
          if (window.dotIcon1 != null)
            window.dotIcon1.startAnimation(animation);
        }
      }
      else if (msg.arg1 == 1)
      {
        if (window.dotIcon2 != null)
        {
          Animation animation = AnimationUtils.loadAnimation(window.context, 2130968577);
          if (window.dotIcon2 != null)
            window.dotIcon2.startAnimation(animation);
        }
      }
      else if (msg.arg1 == 2)
      {
        if (window.dotIcon3 != null)
        {
          Animation animation = AnimationUtils.loadAnimation(window.context, 2130968577);
          if (window.dotIcon3 != null)
            window.dotIcon3.startAnimation(animation);
        }
      }
      break;
    // Posted by hideAfterDelay.
    case 10:
      window.removeFromWindow();
      break;
    case 11:
      // Only the left icon is checked because both wave icons are bound together. Stopping before
      // starting makes each frame animation restart from its first frame.
      if (window.leftWaveIcon != null)
      {
        AnimationDrawable leftAnim = (AnimationDrawable)window.leftWaveIcon.getDrawable();
        AnimationDrawable rightAnim = (AnimationDrawable)window.rightWaveIcon.getDrawable();
        leftAnim.stop();
        leftAnim.start();
        rightAnim.stop();
        rightAnim.start();
      }
      break;
    }
  }
}
