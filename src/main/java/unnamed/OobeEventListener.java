/*
 * Declares callbacks for logging events such as app start, adding, forgetting and renaming a
 * device, step entry, progress, results and errors, and session end, plus a flush. Most methods
 * take a start time in milliseconds and an int outcome first. They then take details such as
 * device info, an error code, an OobeStep or a remote key. The boxed Boolean and Integer
 * parameters let callers pass null for them.
 */
package unnamed;

public interface OobeEventListener {
    void logAppStart();

    void flush();

    void logStart(RemoteKey remoteKey, int outcome, DeviceInfo deviceInfo);

    void logAddDevice(long startTimeMs, int outcome, ErrorCode errorCode, DeviceInfo deviceInfo);

    void logVolumeWithSource(long startTimeMs, int outcome, ErrorCode errorCode, DeviceInfo deviceInfo, ClearcutEventCallback detection);

    void logPowerState(long startTimeMs, int outcome, DeviceInfo deviceInfo, boolean volumeConfigured, boolean powerConfigured, boolean inputConfigured);

    void logForgetDevice(long startTimeMs, int outcome, DeviceInfo deviceInfo);

    void logRenameDevice(long startTimeMs, int outcome, DeviceInfo deviceInfo);

    void logStepEnter(long startTimeMs, int outcome, ErrorCode errorCode);

    void logStepProgress(long startTimeMs, int outcome, ErrorCode errorCode, int remoteControlState);

    void logStepResult(long startTimeMs, int outcome, ErrorCode errorCode, Boolean volumeConfirmed, Boolean powerConfirmed);

    void logFlag(long startTimeMs, int outcome, Boolean success);

    void logSessionEnd(long startTimeMs, int outcome, DeviceInfo deviceInfo, RemoteKey remoteKey);

    void logStepDetails(long startTimeMs, int outcome, ErrorCode errorCode, DeviceInfo deviceInfo, OobeStep caller, RemoteKey remoteKey, Integer attempts, Integer attemptsNumber);

    void logStepError(long startTimeMs, int outcome, DeviceType deviceType, String brand, OobeStep caller, Boolean fromFavorites, String label);

    void logStepCount(long startTimeMs, int outcome, ErrorCode errorCode, int rpcType);
}
