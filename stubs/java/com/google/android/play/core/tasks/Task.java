// Stand-in for Play Core's Task (play-core 1.x is not served by any registry): a task that has already succeeded.
package com.google.android.play.core.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Complete from the start, so each listener is called at once with the result. */
public class Task<ResultT> {
    private final ResultT result;

    public Task(ResultT result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    @Nullable
    public Exception getException() {
        return null;
    }

    @NonNull
    public Task<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }

    @NonNull
    public Task<ResultT> addOnSuccessListener(@NonNull OnSuccessListener<? super ResultT> listener) {
        listener.onSuccess(result);
        return this;
    }

    /** Never called back: the task succeeded. */
    @NonNull
    public Task<ResultT> addOnFailureListener(@NonNull OnFailureListener listener) {
        return this;
    }
}
