/*
 * Marker interface extending ReportCallback and adding no methods of its own.
 */
package unnamed;

public abstract interface ReportListener extends ReportCallback
{
}
