/*
 * Writes a value to SharedPreferences under a key, choosing the typed put method from the value's
 * runtime class. Values that are not a String, Boolean, Integer, Long or Float are stored as Gson
 * JSON, with Dates written as epoch milliseconds. Each call opens its own editor and finishes with
 * apply.
 */
package app.interop;

import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;

import java.util.Date;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void save(Object value, String key) {
        // A null key makes the whole call do nothing.
        if (key != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                String serialized;
                // A null value reaches this branch because instanceof is false for null; putString
                // with null then removes the key, as SharedPreferences defines.
                if (value != null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(Date.class, new DateDeserializer());
                    // toJson uses only the serializer; the deserializer has no effect on writing.
                    builder.registerTypeAdapter(Date.class, new DateSerializer());
                    serialized = builder.create().toJson(value);
                } else {
                    serialized = null;
                }
                editor.putString(key, serialized);
            }
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        }
    }
}
