/*
 * Holds one Action, whose start() is the task's only entry point. The class itself runs nothing.
 */
package unnamed;

/** The task that Application.onCreate starts after the start-up listeners. */
public final class StartupTask {
    public final Action action;

    public StartupTask(Action action) {
        this.action = action;
    }

    public interface Action {
        void start();
    }
}
