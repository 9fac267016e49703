package com.LORSAVAN;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import com.LORSAVAN.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.BackendServer;
import standin.ExternalStorageProvider;

/** What the host gives the app in the tests: the backend and storage stand-ins, and waiting. */
public abstract class AppTest {
    /**
     * TREE is the tree URI of the game's data folder under the test storage provider. The picker
     * answer hands back this URI, and grantFolder grants it.
     */
    protected static final String GAME = "com.tencent.tmgp.pubgmhd";
    protected static final Uri TREE = DocumentsContract.buildTreeDocumentUri(
            ExternalStorageProvider.AUTHORITY, "primary:Android/data/" + GAME);

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    protected BackendServer backend;
    protected File config;
    protected HomeActivity home;

    @Before
    public void startHost() throws Exception {
        // App keeps the info and the key in statics, which outlive a single test. A leftover info
        // would let startHome's wait pass at once, so each test clears it.
        App.setInfo(null);
        App.setApp_key("placeholder-key");
        backend = new BackendServer();
        // The backend address and the storage root reach the app as system properties. They must
        // be set before any activity starts.
        System.setProperty("backend.address", backend.address());
        System.setProperty("storage.root", storage.getRoot().getPath());
        // This is the game's ini folder under the storage root. It is created up front so
        // config.list() returns an empty array rather than null while nothing is written.
        config = new File(storage.getRoot(), "Android/data/" + GAME
                + "/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android");
        config.mkdirs();
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
    }

    @After
    public void stopHost() {
        backend.stop();
    }

    /** The home screen, started as the splash starts it, once the backend's answer is in. */
    protected void startHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The backend's answer comes back on another thread. setup() alone does not wait for it,
        // so the main looper is run until App.getInfo() is set.
        waitFor(() -> App.getInfo() != null);
    }

    protected void tap(int id) {
        home.findViewById(id).performClick();
        // The click may post work. Idling runs it, so the test can check toasts and files right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10000 ms of wall time. Idling inside the loop lets callbacks that
        // background threads post to the main looper run. Without it the condition could never
        // become true.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of a config file of the game. */
    protected String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(config, name).toPath()), "UTF-8");
    }

    /** The text of one of the app's assets, as the build ships it. */
    protected static String asset(String name) throws Exception {
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        return new String(Files.readAllBytes(new File("src/main/assets", name).toPath()), "UTF-8");
    }

    /** The user granted the folder earlier. */
    protected static void grantFolder() {
        // Granting both read and write makes the app find the folder already granted and skip the
        // picker.
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(TREE,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /** The game is installed, with a launcher activity. */
    protected static ComponentName installGame() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        ComponentName launcher = new ComponentName(GAME, GAME + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(game);
        // The MAIN/LAUNCHER filter is what lets the game's launch intent resolve to this
        // component.
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    /** Answers the folder picker that the activity started with the user's choice of the folder. */
    protected static void pickFolder(Activity activity) {
        // This takes the next started activity from the queue. Call it right after the action that
        // opened the picker, before anything else is started.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(TREE));
    }
}
