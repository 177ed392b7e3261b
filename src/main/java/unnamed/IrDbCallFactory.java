/*
 * Creates cancellable IRDB calls to list profiles, find a device config and list brands. Each call
 * gets success and error consumers.
 */
package unnamed;

import java.util.function.Consumer;

public interface IrDbCallFactory {
    CancelableRpcWrapper createListProfilesCall(RemoteKey remoteKey, DeviceInfo deviceInfo, java.util.function.Consumer consumer, Consumer errorConsumer);

    CancelableRpcWrapper createFindDeviceConfigCall(DeviceInfo profileInfo, Consumer successConsumer, Consumer errorConsumer);

    CancelableRpcWrapper createListBrandsCall(DeviceType deviceType, Consumer successConsumer, Consumer errorConsumer);
}
