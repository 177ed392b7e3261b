package unnamed;

public interface OobeEventListener {
    void clear();

    void flush();

    void logStart(RemoteKey state, int cleanupAction, DeviceInfo controlState);

    void logVolume(long volume, int value, ErrorCode metaData, DeviceInfo playerState);

    void logVolumeWithSource(long volume, int value, ErrorCode metaData, DeviceInfo playerState, ClearcutEventCallback metrics);

    void logPowerState(long state1, int value, DeviceInfo state2, boolean state3, boolean audioState, boolean flag);

    void logInputStart(long state1, int value, DeviceInfo errorCode);

    void logInputEnd(long state1, int value, DeviceInfo errorCode);

    void logStepEnter(long timestamp, int eventType, ErrorCode errorCode);

    void logStepProgress(long timestamp, int value, ErrorCode errorCode, int remoteControlState);

    void logStepResult(long id1, int id2, ErrorCode errorCode, Boolean isInChapterSelection, Boolean isSubtitlesVisible);

    void logFlag(long state1, int value, Boolean errorCode);

    void logSessionEnd(long state1, int value, DeviceInfo errorCode, RemoteKey metrics);

    void logStepDetails(long timestamp, int eventType, ErrorCode errorCode, DeviceInfo details, OobeStep appState, RemoteKey bindState, Integer remoteSupportErrorState, Integer state);

    void logStepError(long timestamp, int eventType, DeviceType errorCode, String details, OobeStep appState, Boolean bindState, String failureReason);

    void logStepCount(long state1, int value, ErrorCode errorCode, int mediaAppFlags);
}
