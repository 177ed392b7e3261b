package com.google.android.tv.axel;

import android.app.Application;
import android.content.Intent;

import com.google.android.tv.axel.remote.IrService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric as Android would: the Application named in the manifest is created
 * (its onCreate runs), then the service it started is created and started. The log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // Read inside Robolectric's sandbox, where it sets ShadowLog.stream to System.out.
        System.setProperty("robolectric.logging", "stdout");
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(application).getNextStartedService();
        if (started == null) {
            throw new AssertionError("The application started no service");
        }
        Robolectric.buildService(IrService.class, started).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }
}
