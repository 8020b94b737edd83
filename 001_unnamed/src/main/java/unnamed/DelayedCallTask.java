/*
 * Captures four values so that owner.handlePInfo can be called later, when the task is run, with
 * the values in the same order.
 */
package unnamed;

class DelayedCallTask implements Runnable
{
   final MicroMsgEngine owner;
   final int code;
   final int flag;
   final int count;
   final Object extra;
   
   DelayedCallTask(MicroMsgEngine owner,int code,int flag,int count,Object extra)
   {
      this.owner = owner;
      this.code = code;
      this.flag = flag;
      this.count = count;
      this.extra = extra;
   }
   
   public void run()
   {
      owner.handlePInfo(code, flag, count, extra);
   }
}
