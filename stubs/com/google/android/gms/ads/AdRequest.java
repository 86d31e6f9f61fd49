// Stand-in written for this game (app.evravex) for Google's com.google.android.gms.ads.AdRequest.
// It carries nothing: the stand-in InterstitialAd loads at once whatever the request.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
