/*
 * Robolectric tests of the process start and the starter service. Launching main must run the
 * process globals once and start starter. starter's create writes default preferences and
 * downloads the remote config from the local ConfigHost. Its jobdone then applies the result to
 * the preferences and the ads setup. launch and awaitJob reproduce that start and wait for jobdone
 * by watching the B4A log tag; AppStart reuses both.
 */
package ir.lanbelio.cafeapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.khaan.googleadssdk.MobileAdsWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.ServerSocket;

import remoteconfig.ConfigHost;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    /**
     * The config host's socket, closed after each test that started one.
     */
    private ServerSocket host;

    @After
    public void stopHost() throws Exception {
        if (host != null) host.close();
    }

    /** Launches main, then the starter service it started, as Android does. */
    static starter launch() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Robolectric records the startService intent instead of running the service, so the test
        // takes the intent and drives the service itself.
        Intent started = shadowOf(m).getNextStartedService();
        assertEquals(starter.class.getName(), started.getComponent().getClassName());
        // create and then startCommand, the order in which Android calls them, with flags 0 and
        // start id 1.
        return Robolectric.buildService(starter.class, started).create().startCommand(0, 1).get();
    }

    /** Runs the main thread until the config download's jobdone has run. */
    static void awaitJob() throws InterruptedException {
        // Polls at most 400 times, 25 ms apart, for about 10 s in all. The download runs on its
        // own thread, and its JobDone is posted to the main looper, which only runs here when
        // idled.
        for (int i = 0; i < 400 && !logged("Remove_ads in Jobdone"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the caller if jobdone never logged within the polling time.
        assertTrue(logged("Remove_ads in Jobdone"));
    }

    static boolean logged(String prefix) {
        // Matches on a prefix, so extra text after it in the log message does not matter.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
            if (l.msg.startsWith(prefix)) return true;
        return false;
    }

    @Test
    public void launchInitializesGlobalsOnceAndShowsMain() throws Exception {
        main m = Robolectric.buildActivity(main.class).setup().get();
        // Building main alone has already created the globals of main, tasks and starter.
        assertNotNull(main._ariamarkets);
        assertNotNull(tasks.typefaceBold);
        httpjob job = starter._get_d;
        assertNotNull(job);
        // A second call finds the flag set, so the same job object survives.
        main.initializeProcessGlobals();
        assertSame(job, starter._get_d);
        assertEquals(starter.class.getName(), shadowOf(m).getNextStartedService().getComponent().getClassName());
        assertNotNull(m.findViewById(android.R.id.content).findViewWithTag("hafez"));
    }

    @Test
    public void serviceCreateWritesDefaultsOncePerVersion() throws Exception {
        // With 500 the config fetch fails, so only the defaults written at create are in play.
        host = ConfigHost.start(500);
        launch();
        // The defaults are written together with Version, which is the key checked to decide
        // whether they are written again.
        assertEquals("1", starter._prefs.GetString("Version"));
        assertEquals("helpdesk_example", starter._prefs.GetString("Telegram_Support"));
        assertEquals("0", starter._prefs.GetString("Rewarded_Gift"));
        assertTrue(starter._prefs.GetBoolean("RemoteConfig1"));
        // the splash copy's target name is hidden, so the copy fails and the rest is skipped
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "ir.lanbelio.cafeapps").exists());
        assertTrue(logged("** Service (starter) Start **"));

        starter._prefs.SetString("Telegram_Support", "changed");
        starter._prefs.SetString("Rewarded_Gift", "5");
        // While RemoteConfig1 is true, reloading keeps the changed value.
        starter._loadremoteconfig();
        assertEquals("changed", starter._prefs.GetString("Telegram_Support"));
        starter._prefs.SetBoolean("RemoteConfig1", false);
        // With RemoteConfig1 cleared, reloading restores Telegram_Support to its default, but
        // Rewarded_Gift keeps 5, so that key is not among the ones reset.
        starter._loadremoteconfig();
        assertEquals("helpdesk_example", starter._prefs.GetString("Telegram_Support"));
        assertEquals("5", starter._prefs.GetString("Rewarded_Gift"));
        // The download started by launch is still pending, so the test waits for its jobdone
        // before ending.
        awaitJob();
    }

    @Test
    public void remoteConfigApplied() throws Exception {
        host = ConfigHost.start(200);
        launch();
        awaitJob();
        // With 200 the fetch succeeds, and jobdone writes the remote values into the preferences.
        // It also replaces the ads application id in the meta-data with the remote one, which
        // differs from the one read at start.
        assertTrue(starter._fetch_success);
        assertEquals("helpdesk_remote", starter._prefs.GetString("Telegram_Support"));
        assertEquals("False", starter._prefs.GetString("Disable_Ads"));
        assertFalse(starter._prefs.GetBoolean("Remove_ads"));
        assertEquals("ca-app-pub-0000000000000000~0000000001", starter.getMetaData("com.google.android.gms.ads.APPLICATION_ID"));
        assertTrue(logged("Admob_InitializationComplete"));

        starter._prefs.SetBoolean("RemoveAdsByWatchVideo", true);
        // Calling jobdone again with the same job replays the result. With RemoveAdsByWatchVideo
        // set, ads are switched off in both Disable_Ads and Remove_ads.
        starter._jobdone(starter._get_d);
        assertEquals("True", starter._prefs.GetString("Disable_Ads"));
        assertTrue(starter._prefs.GetBoolean("Remove_ads"));
    }

    @Test
    public void remoteConfigUnavailable() throws Exception {
        host = ConfigHost.start(500);
        // A fresh ads wrapper and a stale true flag, so the test can show that a failed fetch
        // clears _fetch_success and still leaves the ads ready to load.
        starter._mobileads = new MobileAdsWrapper();
        starter._fetch_success = true;
        launch();
        awaitJob();
        assertFalse(starter._fetch_success);
        assertTrue(starter._mobileads.getIsAdmobReadyToLoadAds());

        // offline: the ads are left alone
        starter._mobileads = new MobileAdsWrapper();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, jobdone leaves the new wrapper not ready.
        shadowOf(cm).setActiveNetworkInfo(null);
        starter._jobdone(starter._get_d);
        assertFalse(starter._mobileads.getIsAdmobReadyToLoadAds());
    }

    @Test
    public void receiverStartsStarterWithTheIntent() throws Exception {
        host = ConfigHost.start(500);
        Context app = RuntimeEnvironment.getApplication();
        // The receiver starts starter and carries the broadcast intent inside the extra
        // b4a_internal_intent.
        new starter.starter_BR().onReceive(app, new Intent("ir.lanbelio.cafeapps.PING"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(starter.class.getName(), started.getComponent().getClassName());
        assertEquals("ir.lanbelio.cafeapps.PING", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());

        starter s = Robolectric.buildService(starter.class, started).create().startCommand(0, 1).get();
        assertTrue(logged("** Service (starter) Start **"));
        // After its start command, the service is no longer in the foreground.
        assertTrue(shadowOf(s).isForegroundStopped());
        s.onTaskRemoved(started);
        // Create has started the download, so the test waits for it here.
        awaitJob();
    }

    @Test
    public void metaDataIsKeptInTheApplicationInfo() throws Exception {
        Robolectric.buildActivity(main.class).setup();
        // The first read gives the value the manifest holds; setAppMetaData then changes it in the
        // ApplicationInfo that getMetaData reads.
        assertEquals("ca-app-pub-0000000000000000~0000000000", starter.getMetaData("com.google.android.gms.ads.APPLICATION_ID"));
        starter.setAppMetaData("com.google.android.gms.ads.APPLICATION_ID", "changed");
        assertEquals("changed", starter.getMetaData("com.google.android.gms.ads.APPLICATION_ID"));
    }
}
