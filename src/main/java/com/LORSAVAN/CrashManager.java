package com.LORSAVAN;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the stack trace of an uncaught exception to crash.log in the app's files dir, then hands
 * the exception on to the handler that was there before.
 */
public class CrashManager {
    public static void install(Application application) {
        // Read before it is replaced, so the lambda can still hand on to it. It is null when none
        // was set.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            File log = new File(application.getFilesDir(), "crash.log");
            // Append mode, so each crash adds a trace below the earlier ones.
            try (PrintWriter writer = new PrintWriter(new FileWriter(log, true))) {
                throwable.printStackTrace(writer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Without this call the exception would stop here.
            if (previous != null) previous.uncaughtException(thread, throwable);
        });
    }
}
