// Stand-in written for this game (app.evravex) for Google's com.google.android.gms.games.Games.
// It hands out stand-in LeaderboardsClients that keep scores in memory instead of sending them
// to Play Games.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class Games {
    public static final Scope SCOPE_GAMES_LITE =
            new Scope("https://www.googleapis.com/auth/games_lite");

    private Games() {
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context,
            GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }
}
