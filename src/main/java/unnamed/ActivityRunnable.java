/*
 * Switches on kind for TrainingBaseActivity's error and timeout callbacks, changing the activity's
 * fields and ending or restarting its training.
 */
package unnamed;

/**
 * TrainingBaseActivity's callbacks. kind 14: retry after the error screen, training starts over
 * from loading the profiles. kind 15: leave after the error screen, the caller gets the error
 * (database when no profiles arrived, else remote). kind 16: the remote did not answer within the
 * test timeout, training ends with REMOTE_UNAVAILABLE.
 */
public final class ActivityRunnable implements Runnable {
    private final int kind;
    public final TrainingBaseActivity target;

    public ActivityRunnable(TrainingBaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        TrainingBaseActivity self = target;
        switch (kind) {
            case 14:
                // The error flag and the state are reset before restartTraining, so the restart
                // begins from NOT_STARTED with no error left.
                self.hasError = false;
                self.setState(WizardState.NOT_STARTED);
                self.restartTraining();
                return;
            case 15:
                // A null keySetProvider means no profiles arrived, which gives IRDB_FAILURE;
                // otherwise the error is REMOTE_FAILURE. finishTraining runs before finish so the
                // result is set before the activity closes.
                self.finishTraining(0, self.keySetProvider == null ? ErrorCode.IRDB_FAILURE : ErrorCode.REMOTE_FAILURE);
                self.finish();
                return;
            // Covers 16 and any kind not listed.
            default:
                self.finishTraining(0, ErrorCode.REMOTE_UNAVAILABLE);
                self.finish();
                return;
        }
    }
}
