// Replacement for Firebase Realtime Database (no server can be had): a path in the in-process tree; writes apply at once, their Tasks complete on the main thread.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.firebase.MainThreadTasks

class DatabaseReference internal constructor(private val path: List<String>) {

    fun child(pathString: String): DatabaseReference = DatabaseReference(path + DatabaseTree.path(pathString))

    fun get(): Task<DataSnapshot> = MainThreadTasks.success(DataSnapshot(path.lastOrNull(), DatabaseTree.read(path)))

    fun setValue(value: Any?): Task<Void> {
        DatabaseTree.write(mapOf(path to value))
        return MainThreadTasks.success(null)
    }

    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        DatabaseTree.write(update.entries.associate { (path + DatabaseTree.path(it.key)) to it.value })
        return MainThreadTasks.success(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        DatabaseTree.listen(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) = DatabaseTree.unlisten(listener)
}
