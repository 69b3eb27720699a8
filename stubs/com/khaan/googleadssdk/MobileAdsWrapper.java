package com.khaan.googleadssdk;

import anywheresoftware.b4a.BA;

/**
 * Plain stand-in for the mobile ads SDK wrapper: no ad network here. Initialize marks the ads
 * ready and raises mobileads_oninitializationcomplete in the caller's module.
 */
public class MobileAdsWrapper {
    private boolean ready;

    public void Initialize(BA ba) {
        ready = true;
        ba.raiseEvent(this, "mobileads_oninitializationcomplete");
    }

    public boolean getIsAdmobReadyToLoadAds() {
        return ready;
    }
}
