/*
 * Reads Gson JsonObjects without failing on missing keys and writes to them only under set
 * conditions. Each reader looks up a key and hands the element to a conversion helper. The
 * OrDefault and OrThrow variants are built on the OrNull ones, and the list and map readers reuse
 * those same conversions. Every writer goes through addIfNonNull, so Map.toJsonObject and the
 * addIf family share one type filter.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser

/**
 * A missing key makes get return null, so every OrNull reader returns null before converting;
 * otherwise the result is whatever the element's conversion helper yields.
 */
internal fun JsonObject.getIntOrNull(key: String): Int? = get(key)?.toIntOrNull()

internal fun JsonObject.getIntOrDefault(key: String, default: Int): Int =
    getIntOrNull(key) ?: default

internal fun JsonObject.getLongOrNull(key: String): Long? = get(key)?.toLongOrNull()

internal fun JsonObject.getLongOrDefault(key: String, default: Long): Long =
    getLongOrNull(key) ?: default

internal fun JsonObject.getFloatOrNull(key: String): Float? =
    get(key)?.toFloatOrNull()

internal fun JsonObject.getDoubleOrNull(key: String): Double? =
    get(key)?.toDoubleOrNull()

internal fun JsonObject.getDoubleOrDefault(key: String, default: Double): Double =
    getDoubleOrNull(key) ?: default

internal fun JsonObject.getStringOrNull(key: String): String? =
    get(key)?.toStringOrNull()

internal fun JsonObject.getStringOrDefault(key: String, default: String): String =
    getStringOrNull(key) ?: default

/**
 * The message lambda runs only when getStringOrNull yields null, so the whole object is turned to
 * text only on failure.
 */
internal fun JsonObject.getStringOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("String", key, this) }): String =
    getStringOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? =
    get(key)?.toBooleanOrNull()

internal fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean =
    getBooleanOrNull(key) ?: default

internal fun JsonObject.getBooleanOrThrow(key: String, lazyMessage: () -> String = { messageBuilder("Boolean", key, this) }): Boolean =
    getBooleanOrNull(key) ?: throw SendbirdMalformedDataException(lazyMessage())

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? =
    get(key)?.toJsonArrayOrNull()

internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray =
    getJsonArrayOrNull(key) ?: default

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? =
    get(key)?.toJsonObjectOrNull()

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject =
    getJsonObjectOrNull(key) ?: default

internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? =
    get(key)?.toJsonElementOrNull()

/**
 * A fresh ArrayList goes to toLongList, and its return value is the result; it is null only when
 * getJsonArrayOrNull is null, and in that case getAsLongList falls back to its default.
 */
internal fun JsonObject.getAsLongListOrNull(key: String): List<Long>? = getJsonArrayOrNull(key)
    ?.let { array -> ArrayList<Long>().let { list -> array.toLongList(list) } }
internal fun JsonObject.getAsLongList(key: String, default: List<Long>): List<Long> =
    getAsLongListOrNull(key) ?: default

internal fun JsonObject.getAsStringListOrNull(key: String): List<String>? = getJsonArrayOrNull(key)
    ?.let { array -> ArrayList<String>().let { list -> array.toStringList(list) } }
internal fun JsonObject.getAsStringList(key: String, default: List<String>): List<String> =
    getAsStringListOrNull(key) ?: default

internal fun JsonObject.getAsJsonObjectListOrNull(key: String): List<JsonObject>? = getJsonArrayOrNull(key)
    ?.let { array -> ArrayList<JsonObject>().let { list -> array.toJsonObjectList(list) } }
internal fun JsonObject.getAsJsonObjectList(key: String, default: List<JsonObject>): List<JsonObject> =
    getAsJsonObjectListOrNull(key) ?: default

/**
 * The runtime type picks the add form, and one addProperty overload covers every Number; Maps go
 * through toJsonObject below, which calls back here for each entry, so mapOf("a" to 1, "b" to
 * null) becomes {"a":1}.
 */
internal fun JsonObject.addIfNonNull(key: String, value: Any?) {
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, value.toJsonArray())
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
        else -> {} // null and unsupported types are skipped
    }
}

/**
 * Null and empty collections both fail the predicate, so emptyList() under "ids" leaves the object
 * unchanged.
 */
internal fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) = addIf(key, value) {
    value?.isNotEmpty() == true
}

internal fun JsonObject.addIfNotEmpty(key: String, value: Map<*, *>?) = addIf(key, value) {
    value?.isNotEmpty() == true
}

internal fun JsonObject.addIfNotEmpty(key: String, value: String?) = addIf(key, value) {
    value?.isNotEmpty() == true
}

/**
 * The predicate only gates the write; a passing value of an unsupported type is still dropped by
 * addIfNonNull.
 */
internal fun JsonObject.addIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) {
        addIfNonNull(key, value)
    }
}

/**
 * Entries follow the JsonObject's order, and each converted value goes to putIfNonNull; the four
 * maps below use the same pattern.
 */
internal fun JsonObject.toIntMap(): Map<String, Int> = buildMap {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toIntOrNull())
    }
}

internal fun JsonObject.toLongMap(): Map<String, Long> = buildMap {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toLongOrNull())
    }
}

internal fun JsonObject.toStringMap(): Map<String, String> = buildMap {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toStringOrNull())
    }
}

internal fun JsonObject.toJsonArrayMap(): Map<String, JsonArray> = buildMap {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toJsonArrayOrNull())
    }
}

internal fun JsonObject.toJsonElementMap(): Map<String, JsonElement> = buildMap {
    entrySet().forEach { (key, value) ->
        putIfNonNull(key, value.toJsonElementOrNull())
    }
}

/**
 * asJsonObject throws when the parsed root isn't an object, so input like "[1]" reaches the catch
 * just as malformed text does.
 */
internal fun String.parseAsJsonObject(): JsonObject? = try {
    JsonParser.parseString(this).asJsonObject
} catch (e: Exception) {
    null // is not a json object!
}

/**
 * Produces, for example, "Expected Boolean value with key=muted in {...}.", with the whole
 * object's JSON text embedded.
 */
private fun messageBuilder(type: String, key: String, json: JsonObject) =
    "Expected $type value with key=$key in $json."

/**
 * map is used only for its side effect; keys are stringified, so a null key becomes "null" and
 * keys with equal text overwrite earlier ones, with the last entry winning.
 */
internal fun Map<*, *>.toJsonObject() = JsonObject().apply {
    map { (key, value) -> addIfNonNull("$key", value) }
}
