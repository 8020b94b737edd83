package unnamed;

/**
 * Thread that runs the connection's receive loop until it returns.
 */
class RcvThread extends Thread {

  final TcpConnection t;

  RcvThread(TcpConnection t, String name) {
    super(name);
    this.t = t;
  }

  public void run() {
    Logger.e("TcpNetwork", "RcvThread start...");
    TcpConnection.access$1600(t);
    Logger.e("TcpNetwork", "RcvThread stop...");
  }
}
