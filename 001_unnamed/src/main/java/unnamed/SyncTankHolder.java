/*
 * Holds the single SyncTank, which is created when this class first loads.
 */
package unnamed;

class SyncTankHolder
{
    public static SyncTank instance = new SyncTank();
}
