/*
 * Stores values in Android SharedPreferences behind Rx types. Two maps keyed by class pick the
 * reader and writer: Boolean, Integer, Float, String and Long use the native preference methods,
 * and any other class is converted by TypeSerializer to and from a string. get and put look up the
 * exact class and fall back to the Object entry. Each operation is deferred until subscription,
 * and writes go through Editor.apply.
 */
package com.zalralix.soft.sf.repositories;

import android.content.SharedPreferences;

import com.zalralix.soft.sf.util.ObjectUtils;
import com.zalralix.soft.sf.util.TypeSerializer;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SharedPreferenceRepositoryImpl implements SharedPreferenceRepository {

    private SharedPreferences sharedPreferences;

    private TypeSerializer typeSerializer;

    /**
     * Reader per value class; the Class argument is needed only by the Object entry, to know what
     * to deserialize into.
     */
    private Map<Class<?>, BiFunction<String, Class<?>, ?>> typeGetResolver;
    /**
     * Writer per value class; each returns the same editor, and the caller commits it.
     */
    private Map<Class<?>, Function3<SharedPreferences.Editor, String, Object, SharedPreferences.Editor>> typeSetResolver;

    public SharedPreferenceRepositoryImpl(SharedPreferences sharedPreferences, TypeSerializer typeSerializer) {
        this.typeGetResolver = new HashMap<>();
        // The lambdas read this.sharedPreferences when called, so assigning the field after the
        // maps are built is fine.
        typeGetResolver.put(Boolean.class, (key, clazz) -> this.sharedPreferences.getBoolean(key, false));
        typeGetResolver.put(Integer.class, (key, clazz) -> this.sharedPreferences.getInt(key, 0));
        typeGetResolver.put(Float.class, (key, clazz) -> this.sharedPreferences.getFloat(key, 0f));
        typeGetResolver.put(String.class, (key, clazz) -> this.sharedPreferences.getString(key, ""));
        typeGetResolver.put(Long.class, (key, clazz) -> this.sharedPreferences.getLong(key, 0L));
        // any other type is stored as a serialized string
        typeGetResolver.put(Object.class,
                (key, clazz) -> this.typeSerializer.deserialize(this.sharedPreferences.getString(key, "").getBytes(), clazz));

        this.typeSetResolver = new HashMap<>();
        typeSetResolver.put(Boolean.class,
                (editor, key, b) -> editor.putBoolean(key, (Boolean) b));
        typeSetResolver.put(Integer.class,
                (editor, key, i) -> editor.putInt(key, (Integer) i));
        typeSetResolver.put(Float.class,
                (editor, key, f) -> editor.putFloat(key, (Float) f));
        typeSetResolver.put(String.class,
                (editor, key, s) -> editor.putString(key, (String) s));
        typeSetResolver.put(Long.class,
                (editor, key, l) -> editor.putLong(key, (Long) l));
        typeSetResolver.put(Object.class,
                (editor, key, o) -> editor.putString(key, new String(this.typeSerializer.serialize(o))));

        this.sharedPreferences = Objects.requireNonNull(sharedPreferences, "sharedPreferences");
        // Both dependencies are checked here, so a null argument fails at construction rather than
        // on the first read or write.
        this.typeSerializer = Objects.requireNonNull(typeSerializer, "typeSerializer");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Maybe<T> get(String key, Class<T> clazz) {
        // Emits the value only if the key exists and the reader returns non-null; otherwise it
        // completes empty. For example, get("x", MyType.class) has no map entry, so the string
        // under "x" is handed to the deserializer.
        return Maybe.create(maybeEmitter -> {
            if (sharedPreferences.contains(key)) {
                T value = (T) typeGetResolver
                        .get(typeGetResolver.containsKey(clazz) ? clazz : Object.class)
                        .apply(key, clazz);
                if (ObjectUtils.nonNull(value)) maybeEmitter.onSuccess(value);
            }
            // After onSuccess the Maybe has already terminated, so this onComplete matters only on
            // the empty paths.
            maybeEmitter.onComplete();
        });
    }

    @Override
    public Completable put(String key, Object value) {
        return Completable.fromAction(() -> {
            // The lookup uses the exact runtime class, so a subclass or any unlisted type is
            // serialized; a null value throws inside the action and reaches the subscriber as an
            // error.
            typeSetResolver
                    .get(typeSetResolver.containsKey(value.getClass()) ? value.getClass() : Object.class)
                    .apply(sharedPreferences.edit(), key, value)
                    .apply();
        });
    }

    @Override
    public Completable remove(String key) {
        // Editor.apply updates the in-memory values at once and writes to disk in the background.
        return Completable.fromAction(() -> sharedPreferences.edit().remove(key).apply());
    }

    @Override
    public Single<Boolean> contains(String key) {
        return Single.fromCallable(()-> sharedPreferences.contains(key));
    }

    @Override
    public Completable clearAll() {
        // Removes every key in this preferences file, including the session and token entries.
        return Completable.fromAction(()-> sharedPreferences.edit().clear().apply());
    }
}
