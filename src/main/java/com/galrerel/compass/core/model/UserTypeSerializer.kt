/*
 * Once registered with Gson for UserType, this serializer writes each user type as one bare JSON
 * primitive holding its type code, not as an object.
 */
package com.galrerel.compass.core.model

import app.analytics4.UserType
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a user type as its type code. */
class UserTypeSerializer : JsonSerializer<UserType> {

    override fun serialize(src: UserType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.typeCode)
}
