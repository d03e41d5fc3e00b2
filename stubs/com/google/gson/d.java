package com.google.gson;

import java.lang.reflect.Type;

/**
 * Stand-in for the renamed copy of GsonBuilder (final in the served Gson, so held, not extended): field c is the
 * field naming policy (fields marked ApiField or JsonKey take that key), field j turns lenient parsing on, field l reads untyped numbers, b registers a type adapter, a builds the Gson.
 */
public final class d {
    public FieldNamingStrategy c = FieldNamingPolicy.IDENTITY;
    public boolean j;
    public ToNumberStrategy l;
    private final GsonBuilder builder = new GsonBuilder();

    public d b(Object typeAdapter, Type type) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public Gson a() {
        FieldNamingStrategy naming = c;
        // The feed DTOs name their JSON keys with the app's renamed SerializedName annotations.
        builder.setFieldNamingStrategy(f -> f.isAnnotationPresent(annotation.ApiField.class) ? f.getAnnotation(annotation.ApiField.class).value()
                : f.isAnnotationPresent(json.JsonKey.class) ? f.getAnnotation(json.JsonKey.class).value() : naming.translateName(f));
        if (l != null) {
            builder.setObjectToNumberStrategy(l);
        }
        if (j) {
            builder.setLenient();
        }
        return builder.create();
    }
}
