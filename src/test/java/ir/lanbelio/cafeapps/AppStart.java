/*
 * Runs the app's start once, for inspection rather than assertions. It streams Robolectric's log
 * to standard output and starts the config host with 200, the setting under which StarterTest sees
 * the remote config applied. It then reuses StarterTest's launch and wait, and prints the default
 * shared preferences.
 */
package ir.lanbelio.cafeapps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import remoteconfig.ConfigHost;

/** The start (see README): main, then the starter it started, with the config host serving; prints the log and the preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ConfigHost.start(200);
        StarterTest.launch();
        StarterTest.awaitJob();
        // A TreeMap sorts the preferences by key, so the printed map has the same order on every
        // run.
        System.out.println("Preferences: " + new java.util.TreeMap<>(android.preference.PreferenceManager.getDefaultSharedPreferences(anywheresoftware.b4a.BA.applicationContext).getAll()));
    }
}
