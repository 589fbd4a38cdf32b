// Replacement for Firebase Realtime Database (no server can be had): the data at one path, as it was when read.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, private val node: Any?) {

    /** Long for whole numbers, Double, Boolean, String, ArrayList for lists, HashMap, or null when missing. */
    val value: Any?
        get() = DatabaseTree.toValue(node)

    /** The children in key order. */
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { DataSnapshot(it.key as String, it.value) } ?: emptyList()

    fun child(path: String): DataSnapshot {
        val keys = DatabaseTree.path(path)
        return DataSnapshot(keys.lastOrNull() ?: key, DatabaseTree.nodeAt(node, keys))
    }

    fun exists(): Boolean = node != null
}
