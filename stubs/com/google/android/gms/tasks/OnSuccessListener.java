// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.tasks.OnSuccessListener: the callback the stand-in Task posts to the
// main thread when it succeeded.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
