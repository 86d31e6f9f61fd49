// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.auth.api.signin.GoogleSignIn. Instead of asking Play services, it keeps
// one account in memory: nobody is signed in until a test calls setSignedInAccount, and a
// signed-in account is granted every scope.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.api.Scope;

public final class GoogleSignIn {
    private static volatile GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** Test hook: signs this account in; null signs out. Nothing else signs anyone in. */
    public static void setSignedInAccount(GoogleSignInAccount account) {
        signedInAccount = account;
    }
}
