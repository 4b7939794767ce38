/*
 * Adapts a Jackson ObjectMapper to TypeSerializer, converting objects to JSON bytes and back and
 * logging failures instead of throwing them.
 */
package com.zalralix.soft.sf.util;

import android.util.Log;

import java.util.Objects;

public class JsonTypeSerializer implements TypeSerializer {

    /**
     * Fully qualified because this package declares its own ObjectMapper interface.
     */
    private com.fasterxml.jackson.databind.ObjectMapper mapper;

    public JsonTypeSerializer(com.fasterxml.jackson.databind.ObjectMapper mapper) {
        Objects.requireNonNull(mapper, "mapper");
        this.mapper = mapper;
    }

    @Override
    public byte[] serialize(Object src) {
        // Any write failure is logged and null is returned.
        try {
            return mapper.writeValueAsBytes(src);
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return null;
        }
    }

    @Override
    public <T> T deserialize(byte[] source, Class<T> tdClass) {
        Objects.requireNonNull(source, "source");
        Objects.requireNonNull(tdClass, "tdClass");
        T value = null;
        // Null arguments throw before parsing; a parse failure is logged and null is returned.
        try {
            value = mapper.readValue(source, tdClass);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        return value;
    }
}
