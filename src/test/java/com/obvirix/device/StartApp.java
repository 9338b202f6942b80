package com.obvirix.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Start command of the device stand-in, not part of the app: runs {@link StartRun} under
 * Robolectric outside the tests, then ends the JVM, which Robolectric's main thread would
 * otherwise keep alive. Run it with: mvn -B -q test-compile exec:exec@start
 */
public final class StartApp {

    private StartApp() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
