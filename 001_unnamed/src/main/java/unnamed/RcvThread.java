/*
 * A named thread that runs TcpConnection's receive loop for one connection, logging when it starts
 * and after the loop returns.
 */
package unnamed;

class RcvThread extends Thread {

  final TcpConnection connection;

  RcvThread(TcpConnection connection, String name) {
    super(name);
    this.connection = connection;
  }

  public void run() {
    Logger.e("TcpNetwork", "RcvThread start...");
    TcpConnection.runReceiveLoop(connection);
    Logger.e("TcpNetwork", "RcvThread stop...");
  }
}
