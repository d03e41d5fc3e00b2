package com.google.gson;

import java.lang.reflect.Type;

/**
 * Stand-in for the renamed copy of GsonBuilder (final in the served Gson, so held, not extended): field c is the
 * field naming policy, field j turns lenient parsing on, b registers a type adapter, a builds the Gson.
 */
public final class d {
    public FieldNamingStrategy c = FieldNamingPolicy.IDENTITY;
    public boolean j;
    private final GsonBuilder builder = new GsonBuilder();

    public d b(Object typeAdapter, Type type) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public Gson a() {
        builder.setFieldNamingStrategy(c);
        if (j) {
            builder.setLenient();
        }
        return builder.create();
    }
}
