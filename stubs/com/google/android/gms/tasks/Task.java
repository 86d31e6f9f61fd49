// Stand-in written for this game (app.evravex) for Google's com.google.android.gms.tasks.Task.
// Here it is a concrete class that is already complete when handed out (made by the other
// stand-ins through succeeded/failed); listeners are posted to the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Task<T> {
    private final boolean successful;
    private final T result;
    private final Exception exception;

    private Task(boolean successful, T result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    /** Used by the other stand-ins: a task that has succeeded with this result. */
    public static <T> Task<T> succeeded(T result) {
        return new Task<>(true, result, null);
    }

    /** Used by the other stand-ins: a task that has failed with this exception. */
    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(false, null, exception);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        if (!successful) {
            throw new IllegalStateException("Stand-in task failed", exception);
        }
        return result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (successful) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
