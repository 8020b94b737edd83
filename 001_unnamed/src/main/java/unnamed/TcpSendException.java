/*
 * Signals a failed TCP send and carries only a message, which it passes to PlotException.
 */
package unnamed;

public class TcpSendException extends PlotException {

  public TcpSendException(String error) {
    super(error);
  }
}
