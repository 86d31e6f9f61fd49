/*
 * Drives the Play Games leaderboard display for an activity, signing the player in first when
 * needed. showLeaderboard and signIn call each other: showLeaderboard falls back to signIn when no
 * account is cached, and signIn calls showLeaderboard again once the games scopes are already
 * granted or a silent sign-in succeeds. When silent sign-in fails, startSignInIntent opens the
 * interactive sign-in screen, and its result goes back to the activity under request code 100.
 */
package app.evravex;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.menoosh.colorcut.R;

public class LeaderboardSignIn {
    public static void showLeaderboard(final Activity activity){
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);

        // With no cached account this starts sign-in, but execution still continues below; silent
        // sign-in is asynchronous, so the account check that follows runs right away and does not
        // wait for it.
        if(account == null){
            LeaderboardSignIn.signIn(activity);
        }
        if (GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext()) != null){
            Log.d("account ", "exists");
            // The leaderboard opens only when the account holds the lite games scope; otherwise
            // nothing is shown and nothing is logged.
            if (GoogleSignIn.hasPermissions(account, Games.SCOPE_GAMES_LITE)) {
                Log.d("show ", "leaderboard");

                Games.getLeaderboardsClient(activity.getApplicationContext(),
                        GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext()))
                        .getLeaderboardIntent(activity.getString(R.string.xxx))
                        .addOnSuccessListener(new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                // The leaderboard screen is launched for a result, which the
                                // activity receives under request code 9004.
                                activity.startActivityForResult(intent,9004);
                            }

                        });
            }
        }else {
            Log.d("leaderboard account", "is Nulll");
        }
    }
    public static void signIn(final Activity activity){
        GoogleSignInOptions signInOptions =
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext());

        // The scopes of DEFAULT_GAMES_SIGN_IN decide whether the cached account is already enough
        // to go straight to the leaderboard.
        if (GoogleSignIn.hasPermissions(account, signInOptions.getScopeArray())) {
            showLeaderboard(activity);
        }
        else{
            GoogleSignInClient signInClient = GoogleSignIn.getClient(activity.getApplicationContext(),signInOptions);
            signInClient.silentSignIn().addOnCompleteListener(activity, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        // The signed in account is stored in the task's result.
                        GoogleSignInAccount signedInAccount = task.getResult();
                        // Re-enters showLeaderboard so the whole account and scope check runs
                        // again with the new sign-in state.
                        showLeaderboard(activity);
                    } else {
                        // Player will need to sign-in explicitly using via UI.
                        startSignInIntent(activity);
                    }
                }
            });
        }
    }

    public static void startSignInIntent(final Activity activity) {
        // The interactive flow asks for the lite games scope and the email address on top of
        // default sign-in, so the scope check in showLeaderboard can succeed afterwards.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(Games.SCOPE_GAMES_LITE)
                        .requestEmail()
                        .build());
        Intent intent = signInClient.getSignInIntent();
        activity.startActivityForResult(intent, 100);
    }
}
