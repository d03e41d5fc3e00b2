/*
 * Turns a JSON string of epoch milliseconds into a Date for Gson, returning null when the string
 * is empty; PreferencesStore registers it alongside DateSerializer.
 */
package app.interop;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;

public final class DateDeserializer implements JsonDeserializer {

    @Override
    public final Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Date date = null;
        // A non-numeric string such as "abc" makes Long.parseLong throw NumberFormatException;
        // "1000" becomes one second past the epoch.
        if (json.getAsString() != null && !"".equals(json.getAsString())) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(json.getAsString()));
            date = cal.getTime();
        }
        return date;
    }
}
