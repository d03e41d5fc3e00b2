/*
 * Captures List<String> as a Gson TypeToken subclass, keeping generics at runtime.
 */
package com.galrerel.compass.storage

import com.google.gson.reflect.TypeToken

internal class UserSegmentsMapType : TypeToken<List<String>>()
