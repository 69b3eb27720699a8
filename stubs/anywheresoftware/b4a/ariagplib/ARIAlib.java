package anywheresoftware.b4a.ariagplib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import anywheresoftware.b4a.BA;

/**
 * Plain stand-in for the ARIA markets library: the connection test, and the app's page opened in
 * the first Iranian store that takes the VIEW intent.
 */
public class ARIAlib {
    private static final String[] MARKETS = {"bazaar://details?id=", "myket://details?id="};

    @SuppressWarnings("deprecation")
    public boolean TestInterntConnection() {
        NetworkInfo n = ((ConnectivityManager) BA.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return n != null && n.isConnected();
    }

    public void AllMarkets_SafheBarname(String packageName) {
        ActivityNotFoundException missing = null;
        for (String market : MARKETS) {
            try {
                BA.applicationContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            } catch (ActivityNotFoundException e) {
                missing = e;
            }
        }
        throw missing;
    }
}
