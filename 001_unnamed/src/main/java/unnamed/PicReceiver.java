/*
 * Download listener that forwards successful results to AttachmentEngine's listeners as picture
 * media, whatever type was reported. Failed downloads and the file name are dropped.
 */
package unnamed;

class PicReceiver implements DownloadListener
{
   final MicroMsgEngine owner;
   
   PicReceiver(MicroMsgEngine owner)
   {
      this.owner = owner;
   }
   
   public void onDownloadDone(MediaType type,boolean res,int flags,int syncCount,byte[] syncKey,long length,long userData,String str,long value,int percent,String fileName)
   {
      if(res)
      {
         AttachmentEngine.getInstance().notifyListeners(MediaType.PIC,res, flags, syncCount, syncKey, length, userData, str,value, percent);
      }
   }
}
