// Stand-in for Play Core's Task listeners (play-core 1.x is not served by any registry).
package com.google.android.play.core.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<ResultT> {
    void onComplete(@NonNull Task<ResultT> task);
}
