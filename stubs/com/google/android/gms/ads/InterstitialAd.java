// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.ads.InterstitialAd. No ad is fetched: loadAd marks it loaded at once,
// and show starts a bare "SHOW_INTERSTITIAL" activity intent in place of the ad's screen, then
// posts onAdClosed to the main thread as if the ad had closed at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private volatile AdListener adListener;
    private volatile boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Intent intent = new Intent("com.google.android.gms.ads.SHOW_INTERSTITIAL");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        final AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
        }
    }
}
