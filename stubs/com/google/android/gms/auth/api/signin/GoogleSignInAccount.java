// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.auth.api.signin.GoogleSignInAccount. It carries no profile data; an
// instance only marks that someone is signed in (tests create one and hand it to
// GoogleSignIn.setSignedInAccount).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public GoogleSignInAccount() {
    }
}
