// Stand-in for Play Core's Task listeners (play-core 1.x is not served by any registry).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
