// Part of the Firebase Realtime Database replacement (no server can be had): the one in-process JSON-like tree.
package com.google.firebase.database

import com.google.firebase.MainThreadTasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.util.TreeMap

/**
 * The tree holds String, Long, Double and Boolean leaves and TreeMaps of children (lists are kept
 * as maps keyed "0", "1", ... as Firebase keeps them). A node is never changed once stored: a
 * write copies the maps along its path, so a snapshot can keep the node it was given.
 */
internal object DatabaseTree {
    private val gson = Gson()

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as text. */
    private val keyOrder = Comparator<String> { a, b ->
        val x = a.toIntOrNull()
        val y = b.toIntOrNull()
        when {
            x != null && y != null -> x.compareTo(y)
            x != null -> -1
            y != null -> 1
            else -> a.compareTo(b)
        }
    }

    private val listeners = ArrayList<Pair<List<String>, ValueEventListener>>()
    /**
     * The data lives only in this process and is gone when it ends, unlike the server-backed
     * database.
     */
    private var root: Any? = initialRoot()

    /** The read-only habit catalogue "HabitList" is the only data the tree starts with. */
    private fun initialRoot(): Any? {
        val stream = DatabaseTree::class.java.classLoader!!.getResourceAsStream("firebase/HabitList.json")
        val habitList = InputStreamReader(stream, Charsets.UTF_8).use { fromJson(JsonParser.parseReader(it)) }
        return setIn(null, listOf("HabitList"), 0, habitList)
    }

    /**
     * No key is checked here, while the Firebase client throws on a path holding . # $ [ or ].
     */
    fun path(path: String): List<String> = path.split("/").filter { it.isNotEmpty() }

    @Synchronized
    fun read(path: List<String>): Any? = nodeAt(root, path)

    @Synchronized
    fun write(updates: Map<List<String>, Any?>) {
        val old = root
        // Values become nodes through Gson, which reads declared fields, private ones too. The
        // Firebase client maps public getters and fields instead.
        for ((path, value) in updates) root = setIn(root, path, 0, toNode(value))
        for ((path, listener) in listeners) {
            if (updates.keys.any { isPrefix(it, path) || isPrefix(path, it) }) {
                val node = nodeAt(root, path)
                if (node != nodeAt(old, path)) deliver(path, node, listener)
            }
        }
    }

    @Synchronized
    fun listen(path: List<String>, listener: ValueEventListener) {
        listeners.add(path to listener)
        deliver(path, nodeAt(root, path), listener)
    }

    @Synchronized
    fun unlisten(listener: ValueEventListener) {
        listeners.removeAll { it.second === listener }
    }

    @Synchronized
    fun reset() {
        listeners.clear()
        root = initialRoot()
    }

    private fun deliver(path: List<String>, node: Any?, listener: ValueEventListener) {
        MainThreadTasks.handler.post {
            if (synchronized(this) { listeners.any { it.second === listener } }) listener.onDataChange(DataSnapshot(path.lastOrNull(), node))
        }
    }

    private fun isPrefix(prefix: List<String>, path: List<String>) =
        prefix.size <= path.size && prefix == path.subList(0, prefix.size)

    fun nodeAt(node: Any?, path: List<String>): Any? {
        var current = node
        for (key in path) current = (current as? Map<*, *>)?.get(key) ?: return null
        return current
    }

    /** Returns a copy of [node] with [value] at path[index..]; emptied maps disappear, as in Firebase. */
    private fun setIn(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        val map = TreeMap<String, Any>(keyOrder)
        if (node is Map<*, *>) @Suppress("UNCHECKED_CAST") map.putAll(node as Map<String, Any>)
        val child = setIn(map[path[index]], path, index + 1, value)
        if (child == null) map.remove(path[index]) else map[path[index]] = child
        return map.ifEmpty { null }
    }

    /** Objects are stored by their property names (through Gson), numbers as Long when whole. */
    private fun toNode(value: Any?): Any? = if (value == null) null else fromJson(gson.toJsonTree(value))

    private fun fromJson(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element.isJsonArray -> children(element.asJsonArray.mapIndexed { i, e -> i.toString() to e })
        element.isJsonObject -> children(element.asJsonObject.entrySet().map { it.key to it.value })
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        element.asJsonPrimitive.isString -> element.asString
        else -> number(element.asNumber)
    }

    private fun children(entries: List<Pair<String, JsonElement>>): Any? {
        val map = TreeMap<String, Any>(keyOrder)
        for ((key, element) in entries) fromJson(element)?.let { map[key] = it }
        return map.ifEmpty { null }
    }

    private fun number(number: Number): Any = when (number) {
        is Long, is Int, is Short, is Byte -> number.toLong()
        else -> number.toString().toLongOrNull()
            ?: number.toDouble().let { if (it % 1.0 == 0.0 && Math.abs(it) < 9.0E15) it.toLong() else it }
    }

    /** The value as the Firebase client hands it out: maps keyed 0..n (at most half empty) become lists. */
    fun toValue(node: Any?): Any? {
        if (node !is Map<*, *>) return node
        val indexes = node.keys.map { (it as String).toIntOrNull() }
        if (indexes.all { it != null && it >= 0 } && indexes.maxOf { it!! } < 2 * node.size) {
            val list = ArrayList<Any?>()
            for (i in 0..indexes.maxOf { it!! }) list.add(toValue(node[i.toString()]))
            return list
        }
        val map = HashMap<String, Any?>()
        for ((key, child) in node) map[key as String] = toValue(child)
        return map
    }
}
