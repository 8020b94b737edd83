/*
 * Fetches a session for the cookie and reports changes to the listener, using the flag bits that
 * fetchSession sets.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

class SessionSyncTask implements Runnable
{
   final MicroMsgEngine owner;
   final DownloadTask session;
   final long cookie;
   final SyncChangeListener listener;
   
   SessionSyncTask(MicroMsgEngine owner,DownloadTask session,long cookie,SyncChangeListener listener)
   {
      this.owner = owner;
      this.session = session;
      this.cookie = cookie;
      this.listener = listener;
   }
   
   public void run()
   {
      boolean isPhone = false;
      long lastSyncTime = 0;
      // With no session, the fetch runs as non-phone from time 0.
      if(session != null)
      {
         // Thread numbers 4 and 6 fetch as phone with a last sync time of 0; all others fetch from
         // the session's last update time.
         if(4 == session.getThreadNum() || 6 == session.getThreadNum())
         {
            isPhone = true;
         }
         else
         {
            lastSyncTime = session.getLastUpdateTime();//上次更新时间
         }
         session.setResumeOffset(System.currentTimeMillis());
      }
      
      AtomicInteger bit = new AtomicInteger();
      int result = MicroMsgEngine.getInstance().fetchSession(cookie, null, null, isPhone, lastSyncTime, bit);
      
      int bitValue = bit.get();
      Logger.d("fdatachange", "BIT="+bitValue);
      // Bit 1 calls onConfirm and bit 2 calls onCancel, and only when the fetch returned 0; a
      // value of 3 calls both, onConfirm first.
      if (result == 0 && bitValue > 0) 
      {
         if((bitValue&1) > 0)
         {
           if(listener != null)
           {
              listener.onConfirm();
           }
         }
         
         if((bitValue&2) > 0)
         {
            Logger.d("fdatachange", "bit & 2="+(bitValue&2));
            
            if(listener != null)
            {
               listener.onCancel();
            }
         }
      }
   }
}
