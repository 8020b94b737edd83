/*
 * Sending contract implemented by GsmSmsSender and LegacySmsSender, taking a destination and the
 * message text.
 */
package unnamed;

interface SmsSender
{
  public abstract void send(String destination, String body);
}
