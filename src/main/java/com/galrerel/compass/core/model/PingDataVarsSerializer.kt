package com.galrerel.compass.core.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a ping's variables map as one JSON object, each key as text and each value as Gson writes its type. */
class PingDataVarsSerializer : JsonSerializer<Map<*, *>> {

    override fun serialize(src: Map<*, *>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        for ((key, value) in src) json.add(key.toString(), context.serialize(value))
        return json
    }
}
