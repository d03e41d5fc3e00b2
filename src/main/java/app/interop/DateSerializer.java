/*
 * Writes a Date as a JSON number of its epoch milliseconds, the form DateDeserializer reads back.
 */
package app.interop;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final  class DateSerializer implements JsonSerializer {

    @Override
    public final JsonElement serialize(Object value, Type typeOfSrc, JsonSerializationContext context) {
        // Any value that is not a Date throws ClassCastException here.
        Date src = (Date) value;
        return new JsonPrimitive(src.getTime());
    }
}
