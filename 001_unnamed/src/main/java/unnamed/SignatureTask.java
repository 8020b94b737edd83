/*
 * Applies received signatures by uuid. Only when that returns true and the result succeeded does
 * it save info.data as hex under PERSONAL_SIGNATURE_COOKIE, and then it checks whether to notify
 * the user's own signature.
 */
package unnamed;

class SignatureTask implements Runnable
{
   final MicroMsgEngine owner;
   final BufferResult info;
   
   SignatureTask(MicroMsgEngine owner,BufferResult info)
   {
      this.owner = owner;
      this.info = info;
   }
   
   public void run()
   {
      boolean done = FriendEngine.getInstance().updateSignaturesByUuid(info.list, info.success);
      if(done && info.success)
      {
         String hexSig = StringUtils.nullToEmpty(ConvertUtil.bytesToHex(info.data));
         ConfigManager.getInstance().getStore().putString("PERSONAL_SIGNATURE_COOKIE", hexSig);
         owner.checkNotifyMySignature();
      }
   }
}
