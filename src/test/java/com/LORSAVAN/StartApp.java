/*
 * Builds each activity from the intent that leads to it: first the launcher activity the package
 * manager names, then, once the splash finishes, the activity the splash started. The splash's
 * permission request is answered by granting everything and calling its result method directly.
 * The run waits for App's info and two more seconds, then prints the visible text depth first and
 * saves the drawn window.
 */
package com.LORSAVAN;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The start command (README), not part of the test run: the host's part in starting the app, with
 * the backend and storage stand-ins (AppTest). It launches MainActivity from the launcher intent,
 * says yes to the storage permissions, follows the splash to the home screen, prints what that
 * shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Permissions are granted on the application and the result is delivered by calling
        // onRequestPermissionsResult directly with every entry granted, so no system screen is
        // involved.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        waitFor(splash::isFinishing);

        Intent started = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(activityOf(started), started).setup().get();
        waitFor(() -> App.getInfo() != null);
        // The looper keeps running for two more seconds of wall time after the info arrives, so
        // work posted after that can still show in the capture.
        long shown = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > shown);

        View screen = home.getWindow().getDecorView();
        System.out.println("== " + home.getClass().getSimpleName());
        print(screen);
        // Real pixels come from the native graphics mode set on the class; the bitmap takes the
        // decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/home.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        // Loads the activity class named by the intent's component; a name not on the classpath
        // throws ClassNotFoundException.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view) {
        // Hidden views and all their children are skipped; any TextView subclass, such as a
        // button, prints its text too.
        if (!view.isShown()) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
