/*
 * Captures Map<String, String?> as a Gson TypeToken, preserving generics at runtime.
 */
package com.galrerel.compass.storage

import com.google.gson.reflect.TypeToken

internal class UserVarsMapType : TypeToken<Map<String, String?>>()
