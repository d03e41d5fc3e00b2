package com.galrerel.compass.core.model.multimedia

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a multimedia item's ping data as one JSON object: its id and its variables. */
class MultimediaPingDataSerializer : JsonSerializer<a_2> {

    override fun serialize(src: a_2, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        json.addProperty("id", src.id)
        json.add("vars", context.serialize(src.vars))
        return json
    }
}
