package ir.lanbelio.cafeapps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import remoteconfig.ConfigHost;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    private HttpServer host;

    @After
    public void stopHost() {
        if (host != null) host.stop(0);
    }

    /** Launches main, then the starter service it started, as Android does. */
    static Intent launch() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        Intent started = shadowOf(m).getNextStartedService();
        starter s = Robolectric.buildService(starter.class, started).create().get();
        s.onStartCommand(started, 0, 1);
        return started;
    }

    static void awaitJob() throws InterruptedException {
        for (int i = 0; i < 200 && !starter._mobileads.getIsAdmobReadyToLoadAds(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void launchAndDefaults() throws Exception {
        host = ConfigHost.start(200);
        launch();
        awaitJob();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A")) System.out.println(l.msg.length() > 80 ? l.msg.substring(0, 80) : l.msg);
        assertEquals("1", starter._prefs.GetString("Version"));
        assertTrue(starter._fetch_success);
    }
}
