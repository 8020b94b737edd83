/*
 * Mirrors intent and counter events into the owner's netSession and, after each change, pushes the
 * session's full text to the floating window. buildLabel turns each intent into a short label,
 * which onIntentStart adds to the session and onIntentEnd removes from it.
 */
package unnamed;

import android.content.Intent;

class IntentReporter implements IntentListener
{
   final MicroMsgEngine owner;
   final FloatingWindow callback;
   
   IntentReporter(MicroMsgEngine owner,FloatingWindow callback)
   {
      this.owner = owner;
      this.callback = callback;
   }
   
   public void onIntentStart(Intent intent)
   {
      String text = buildLabel(intent);
      owner.netSession.addString(text);
      callback.showText(owner.netSession.getText());
   }
   
   public void onIntentEnd(Intent intent)
   {
      String text = buildLabel(intent);
      owner.netSession.removeString(text);
      callback.showText(owner.netSession.getText());
   }
   
   public void onIdRecorded(long value)
   {
      String cid = ConvertUtil.longToString(value);
      owner.netSession.setCurrent(cid);
      callback.showText(owner.netSession.getText());
   }
   
   public void onCountRecorded(int value)
   {
      // A count of 5 becomes "5|" followed by the current time in whole seconds.
      String text = ConvertUtil.longToString((long)value) + "|" + System.currentTimeMillis()/1000;
      owner.netSession.record(text);
      callback.showText(owner.netSession.getText());
   }
   
   /**
    * Keeps the part after the last dot, then "|" and the current seconds, so
    * "android.intent.action.VIEW" gives "VIEW|" plus the seconds. An action with no dot is kept
    * whole because lastIndexOf returns -1.
    */
   private String buildLabel(Intent intent)
   {
      String filterText = null;
      if(intent == null)
      {
         filterText = "null intent";
      }
      else
      {
         String action = intent.getAction();
         if(action == null)
         {
            filterText = "null action";
         }
         else
         {
            int start = action.lastIndexOf(".");
            if(start == action.length() - 1)
            {
               filterText = "err action";
            }
            else
            {
               filterText = action.substring(start + 1, action.length()) + "|" + System.currentTimeMillis()/1000;
            }
         }
      }
      
      return filterText;
   }
}
