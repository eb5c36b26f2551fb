/* Stand-in for the Sendbird Chat SDK, which is not served: the helpers that the in-tree SDK internals (internal/pref, internal/utils) use, written from those files. */
package com.sendbird.android.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal val MIME_JSON: MediaType = "application/json; charset=utf-8".toMediaType()

/** An amount of time in a unit. */
internal interface Time {
    val value: Long
    val unit: TimeUnit
}

/** Makes executors whose threads carry a name. */
internal object NamedExecutors {
    fun newSingleThreadExecutor(name: String): ExecutorService = Executors.newSingleThreadExecutor { Thread(it, name) }
}

/** Runs [block] once on a new thread named [name]; the thread ends after it. */
internal fun submitOnce(executors: NamedExecutors, name: String, block: () -> Unit): Future<*> =
    executors.newSingleThreadExecutor(name).let { executor -> executor.submit(block).also { executor.shutdown() } }

/** Adds the array's values that are longs to [list], and returns it. */
internal fun JsonArray.toLongList(list: MutableList<Long>): List<Long> = list.apply { this@toLongList.forEach { element -> element.toLongOrNull()?.let { add(it) } } }

internal fun JsonArray.toStringList(list: MutableList<String>): List<String> = list.apply { this@toStringList.forEach { element -> element.toStringOrNull()?.let { add(it) } } }

internal fun JsonArray.toJsonObjectList(list: MutableList<JsonObject>): List<JsonObject> = list.apply { this@toJsonObjectList.forEach { element -> element.toJsonObjectOrNull()?.let { add(it) } } }

/** The values as a JSON array; values of other types than JsonObject.addIfNonNull takes are left out. */
internal fun Collection<*>.toJsonArray(): JsonArray = JsonArray().also { array ->
    forEach { value -> JsonObject().apply { addIfNonNull("v", value) }.get("v")?.let { array.add(it) } }
}

internal fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    value?.let { put(key, it) }
}
