/*
 * Counts down its BleConnection's connectLatch, releasing a thread that waits on it.
 */
package unnamed;

/** Signalled once a remote's services are discovered: releases the connection's latch. */
public final class ConnectionSignal {
  private final BleConnection connection;

  public ConnectionSignal(BleConnection connection) {
    this.connection = connection;
  }

  public void signal() {
    // While connectLatch is null, the call does nothing.
    if (connection.connectLatch != null) {
      connection.connectLatch.countDown();
    }
  }
}
