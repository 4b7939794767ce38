/*
 * Contract for converting objects to bytes and back; TAG labels log output.
 */
package com.zalralix.soft.sf.util;

public interface TypeSerializer {

    String TAG = "serializer";

    <T> byte[] serialize(T src);

    <T> T deserialize(byte[] source,Class<T> tdClass);


}
