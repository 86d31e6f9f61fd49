// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.common.api.Scope.
// It only holds the scope's URI; nothing checks it, as the stand-in grants every scope.
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
