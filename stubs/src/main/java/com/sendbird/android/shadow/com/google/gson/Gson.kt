/* Stand-in for the Sendbird Chat SDK, which is not served: its repackaged Gson names, which only the in-tree SDK internals use, as the served Gson's classes. */
package com.sendbird.android.shadow.com.google.gson

typealias JsonObject = com.google.gson.JsonObject
typealias JsonArray = com.google.gson.JsonArray
typealias JsonElement = com.google.gson.JsonElement
typealias JsonParser = com.google.gson.JsonParser
