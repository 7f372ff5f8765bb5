// Stand-in for the Google Mobile Ads SDK, an ad service not rebuilt here: it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Every request is filled at once. Shown, it has nothing to display, so it closes at once.
 */
public class InterstitialAd {

    private boolean loaded;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the SDK, which loads in the background, this makes isLoaded true without waiting.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
