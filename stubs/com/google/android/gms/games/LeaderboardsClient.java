// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.games.LeaderboardsClient. Submitted scores are kept in a static
// in-memory map (leaderboard id -> scores, shared by all clients) that tests read through
// getSubmittedScores; the leaderboard intent is a bare Intent that no real screen answers.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LeaderboardsClient {
    private static final Map<String, List<Long>> SUBMITTED_SCORES = new ConcurrentHashMap<>();

    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        getSubmittedScores(leaderboardId).add(score);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
        intent.putExtra("leaderboardId", leaderboardId);
        return Task.succeeded(intent);
    }

    /** Test hook: the live list of scores submitted to this leaderboard (never null). */
    public static List<Long> getSubmittedScores(String leaderboardId) {
        return SUBMITTED_SCORES.computeIfAbsent(leaderboardId,
                id -> Collections.synchronizedList(new ArrayList<>()));
    }
}
