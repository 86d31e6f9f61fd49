// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.auth.api.signin.GoogleSignInClient. Silent sign-in just reports the
// account set by GoogleSignIn.setSignedInAccount (failing when there is none), and the sign-in
// intent is a bare Intent that no real sign-in screen answers.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            return Task.failed(new IllegalStateException("Stand-in: nobody is signed in"));
        }
        return Task.succeeded(account);
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
