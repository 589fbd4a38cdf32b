// Part of the Firebase stand-ins (not served by any registry): gms Tasks that complete on the main thread.
package com.google.firebase

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

internal object MainThreadTasks {
    val handler = Handler(Looper.getMainLooper())

    fun <T> success(result: T?): Task<T> {
        val source = TaskCompletionSource<T>()
        handler.post { source.setResult(result) }
        return source.task
    }

    fun <T> failure(exception: Exception): Task<T> {
        val source = TaskCompletionSource<T>()
        handler.post { source.setException(exception) }
        return source.task
    }
}
