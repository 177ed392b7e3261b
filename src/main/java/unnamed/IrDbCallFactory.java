package unnamed;

import java.util.function.Consumer;

public interface IrDbCallFactory {
    /**
     * Each call returns a wrapper that can cancel the request. Results go to the success or error
     * consumer.
     */
    CancelableRpcWrapper createKeyCall(RemoteKey remoteKey, DeviceInfo deviceInfo, java.util.function.Consumer consumer, Consumer errorConsumer);

    CancelableRpcWrapper createProfileCall(DeviceInfo profileInfo, Consumer successConsumer, Consumer errorConsumer);

    CancelableRpcWrapper createDeviceCall(DeviceType deviceType, Consumer successConsumer, Consumer errorConsumer);
}
