package unnamed;

// States possible for a BLE connection.
enum BleConnectionState {
    // Before initialization
    UNINITIALIZED,

    // Connecting with GATT
    GATT_CONNECTING,

    // Discovering services of the peer
    SERVICE_DISCOVERING,

    // Writing transactions to peer
    WRITE,

    // Remote is ready
    READY,

    // Disconnecting the device
    DISCONNECTING,

    // GATT has been disconnected
    DISCONNECTED
}
