package com.google.android.material.snackbar;

/**
 * The name the Behavior copy uses for material's SnackbarManager, whose lock is private in the
 * library: the shared instance and the lock the touch handling takes.
 */
final class RemoteKeyState {
    private static final RemoteKeyState INSTANCE = new RemoteKeyState();

    final Object lock = new Object();

    static RemoteKeyState getInstance() {
        return INSTANCE;
    }
}
