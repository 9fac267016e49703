/*
 * Checks the splash screen. With the app key present and the storage permissions granted, it sizes
 * its image and later starts the home screen and finishes. Without the key it shows a toast and
 * stays. Three refused permission requests still lead home, and the default uncaught-exception
 * handler writes crash.log.
 */
package com.LORSAVAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.LORSAVAN.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * Granted up front in the first test and named in the refused answers of the third.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};

    @Test
    public void withKeyAndPermissionsOpensHomeAfterTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("placeholder-key", App.getApp_key());
        int width = splash.getResources().getDisplayMetrics().widthPixels;
        // The image height keeps a 3264 by 1148 ratio to the screen width, multiplying before
        // dividing; a width of 320 px gives 367360 / 3264 = 112.
        assertEquals(width * 1148 / 3264, splash.findViewById(R.id.lin_qdt).getLayoutParams().height);
        // Nothing is started at once; the switch to home comes only after a delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitFor(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutKeyToastsAndStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the package's metadata removes the app key, so the splash shows the key error
        // and never asks for permissions.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = null;
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("KEY异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // More than a second of real time plus a looper run still starts nothing.
        Thread.sleep(1200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsAreAskedTwiceMoreThenHomeOpens() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED};
        // Each round expects request code 101 and answers it with all three permissions refused;
        // after the third refusal the splash goes on to home.
        for (int i = 0; i < 3; i++) {
            assertEquals(101, shadowOf(splash).getLastRequestedPermission().requestCode);
            // the system's permission screen answers
            shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, refused));
        }
        waitFor(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uncaughtExceptionsAreWrittenToTheCrashLog() throws Exception {
        // Feeds an exception straight to the default handler with the current thread; crash.log in
        // the app's files directory must then hold the exception's class and message.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.log");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("IllegalStateException: boom"));
    }
}
