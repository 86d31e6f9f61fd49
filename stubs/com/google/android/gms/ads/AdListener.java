// Stand-in written for this game (app.evravex) for Google's com.google.android.gms.ads.AdListener.
// Only onAdClosed is kept; the stand-in InterstitialAd posts it to the main thread right after
// showing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
