// Stand-in written for this game (app.evravex) for Google's
// com.google.android.gms.tasks.OnCompleteListener: the callback the stand-in Task posts to the
// main thread once it is done, successful or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
