package unnamed;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * AnimationView's observer of its host's lifecycle: one no-argument callback per lifecycle event
 * (show = create, hide = start, resume, pause, stop, release = destroy).
 */
public interface AnimationLifecycle extends GenericLifecycleObserver {
    void show();

    void hide();

    void pause();

    void resume();

    void stop();

    void release();

    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                show();
                break;
            case ON_START:
                hide();
                break;
            case ON_RESUME:
                resume();
                break;
            case ON_PAUSE:
                pause();
                break;
            case ON_STOP:
                stop();
                break;
            case ON_DESTROY:
                release();
                break;
            default:
                break;
        }
    }
}
