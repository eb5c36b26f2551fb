/*
 * Extension functions on Gson's JsonElement: two serialize it with the shared Gson instance, one
 * wrapping the text in an OkHttp RequestBody typed MIME_JSON; the rest read it as a number,
 * string, boolean, object or array, turning any exception from Gson's accessors into a logged
 * message and a null result.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.okhttp3.RequestBody

/**
 * apply logs and returns the element unchanged, so the body holds the same text toJson would
 * produce.
 */
internal fun JsonElement.toRequestBody(): RequestBody = apply {
    Logger.dev("Request body: $this")
}.let { RequestBody.create(MIME_JSON, GsonHolder.gson.toJson(it)) }

internal fun JsonElement.toJson(): String = apply {
    Logger.dev("toJson: $this")
}.let { GsonHolder.gson.toJson(it) }

internal fun JsonElement.toIntOrNull(): Int? =
    try {
        // JsonNull or a non-numeric string makes asInt throw, so the result is null; a string
        // primitive "12" still parses to 12.
        asInt
    } catch (e: Exception) {
        Logger.dev("Expected [${Int::class}] value in $this.")
        null
    }

internal fun JsonElement.toLongOrNull(): Long? =
    try {
        asLong
    } catch (e: Exception) {
        Logger.dev("Expected [${Long::class}] value in $this.")
        null
    }

internal fun JsonElement.toFloatOrNull(): Float? =
    try {
        asFloat
    } catch (e: Exception) {
        Logger.dev("Expected [${Float::class}] value in $this.")
        null
    }

internal fun JsonElement.toDoubleOrNull(): Double? =
    try {
        asDouble
    } catch (e: Exception) {
        Logger.dev("Expected [${Double::class}] value in $this.")
        null
    }

internal fun JsonElement.toStringOrNull(): String? =
    try {
        // A number primitive also succeeds here, so 5 yields "5" rather than null.
        asString
    } catch (e: Exception) {
        Logger.dev("Expected [${String::class}] value in $this.")
        null
    }

internal fun JsonElement.toBooleanOrNull(): Boolean? =
    try {
        asBoolean
    } catch (e: Exception) {
        Logger.dev("Expected [${Boolean::class}] value in $this.")
        null
    }

internal fun JsonElement.toJsonObjectOrNull(): JsonObject? =
    try {
        asJsonObject
    } catch (e: Exception) {
        Logger.dev("Expected [${JsonObject::class}] value in $this.")
        null
    }

internal fun JsonElement.toJsonArrayOrNull(): JsonArray? =
    try {
        asJsonArray
    } catch (e: Exception) {
        Logger.dev("Expected [${JsonArray::class}] value in $this.")
        null
    }

/**
 * Always returns the receiver; this never yields null.
 */
internal fun JsonElement.toJsonElementOrNull(): JsonElement? = this

/**
 * A string, number or JsonNull element yields default.
 */
internal fun JsonElement.toJsonObjectOrDefault(default: JsonObject): JsonObject = toJsonObjectOrNull() ?: default
