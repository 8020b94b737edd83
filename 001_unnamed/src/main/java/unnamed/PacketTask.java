/*
 * Runnable that hands the stored group-creation info to owner.notifyGroupCreated when it is run.
 */
package unnamed;

class PacketTask implements Runnable
{
   final MicroMsgEngine owner;
   final GroupCreateInfo packet;
   
   PacketTask(MicroMsgEngine owner,GroupCreateInfo packet)
   {
      this.owner = owner;
      this.packet = packet;
   }
   
   public void run()
   {
      owner.notifyGroupCreated(packet);
   }
}
