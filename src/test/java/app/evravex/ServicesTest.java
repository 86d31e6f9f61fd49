package app.evravex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.LeaderboardsClient;
import com.menoosh.colorcut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void leaderboardAsksForSignInThenShowsTheBoard() {
        Harness h = Harness.launch();
        MenuScreen menu = GameFlowTest.toMenu(h);
        h.tap(menu.camera, menu.leaderboardIconBounds);
        h.frames(2);
        // The leaderboard tap without an account first starts sign-in, with request code 100.
        ShadowActivity.IntentForResult signIn = shadowOf(h.game).getNextStartedActivityForResult();
        assertEquals(100, signIn.requestCode);

        // The sign-in screen comes back with an account.
        GoogleSignIn.setSignedInAccount(new GoogleSignInAccount());
        shadowOf(h.game).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        h.frames(1);
        ShadowActivity.IntentForResult board = shadowOf(h.game).getNextStartedActivityForResult();
        // Once the sign-in result is OK, the board opens with request code 9004; its leaderboardId
        // extra is the R.string.xxx resource.
        assertEquals(9004, board.requestCode);
        assertEquals(h.game.getString(R.string.xxx), board.intent.getStringExtra("leaderboardId"));

        // With an account already signed in, a second tap goes straight to the board.
        h.tap(menu.camera, menu.leaderboardIconBounds);
        h.frames(2);
        assertEquals(9004, shadowOf(h.game).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aNewBestIsSubmittedOnlyWithAnAccount() {
        Harness h = Harness.launch();
        List<Long> scores = LeaderboardsClient.getSubmittedScores(h.game.getString(R.string.xxx));
        // The returned list is live and kept across tests: it is cleared here, and later
        // submissions appear in it at the final assertion.
        scores.clear();
        GameScreen round = GameFlowTest.startRound(h);
        round.gameWorld.passedGroups = 3;
        GameFlowTest.endRound(h, round);
        // The best score is saved locally even with no account, but nothing is submitted.
        assertEquals(3, SaveData.maxScore);
        assertTrue(scores.isEmpty());

        GoogleSignIn.setSignedInAccount(new GoogleSignInAccount());
        // The restart button starts a new round on the same GameScreen.
        h.tap(round.camera, round.restartButtonBounds);
        h.frames(1);
        round.gameWorld.passedGroups = 5;
        GameFlowTest.endRound(h, round);
        h.frames(5);
        assertEquals(Collections.singletonList(5L), scores);
    }

    @Test
    public void removeAdsPurchaseIsCanceledAndAnOwnedOneIsRestored() {
        Harness h = Harness.launch();
        MenuScreen menu = GameFlowTest.toMenu(h);
        h.tap(menu.camera, menu.removeAdsIconBounds);
        h.frames(3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The purchase flow always comes back canceled (response 1), so the dialog shows the
        // cancel message and ads stay on.
        assertEquals("The purchase was canceled", shadowOf(dialog).getMessage().toString());
        assertEquals(0, SaveData.reklamFlag);

        h = Harness.launch();
        // The owned purchase is set before the menu is reached, so the check made on reaching the
        // menu finds it.
        Purchase owned = new Purchase("reklam_chka", 1, "token");
        BillingClient.setOwnedPurchases(Collections.singletonList(owned));
        GameFlowTest.toMenu(h);
        h.frames(2);
        assertEquals(1, SaveData.reklamFlag);
        // The restored purchase sets reklamFlag and writes the colorDataMReklam file.
        assertTrue(new File(h.game.getFilesDir(), "colorDataMReklam").exists());

        Harness.launch();
        assertEquals(1, SaveData.reklamFlag);
    }

    /**
     * Drains the activity queue, counting only interstitial intents, so each call counts those
     * started since the previous drain.
     */
    static int adsShown(Harness h) {
        int shown = 0;
        for (Intent next; (next = shadowOf(h.game).getNextStartedActivity()) != null; ) {
            if ("com.google.android.gms.ads.SHOW_INTERSTITIAL".equals(next.getAction())) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void anAdShowsOnceAtGameOverAfterLongPlayUnlessRemoved() {
        Harness h = Harness.launch();
        GameScreen round = GameFlowTest.startRound(h);
        // The round begins with adTimer at 74 and is played for 1.1 s before it ends. The
        // assertions show one ad and the timer reset to 0.
        round.adTimer = 74;
        h.seconds(1.1f);
        GameFlowTest.endRound(h, round);
        h.seconds(1);
        assertEquals(1, adsShown(h));
        assertEquals(0, round.adTimer, 0);
        // The next ad is loaded for the next time.
        assertTrue(h.game.getInterstitial().isLoaded());

        h = Harness.launch();
        // reklamFlag is set after launch, so this round runs with ads removed; even with adTimer
        // at 80 no ad shows.
        SaveData.reklamFlag = 1;
        round = GameFlowTest.startRound(h);
        round.adTimer = 80;
        GameFlowTest.endRound(h, round);
        h.seconds(1);
        assertEquals(0, adsShown(h));
    }
}
