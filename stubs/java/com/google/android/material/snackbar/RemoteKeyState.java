// Stand-in for material's SnackbarManager under the name the first commit's Behavior copy gives it:
// the served library keeps that manager's lock private, so this holds an instance and a lock of its
// own, which only the Behavior copy's touch handling takes.
package com.google.android.material.snackbar;

final class RemoteKeyState {
    private static final RemoteKeyState INSTANCE = new RemoteKeyState();

    final Object lock = new Object();

    static RemoteKeyState getInstance() {
        return INSTANCE;
    }
}
