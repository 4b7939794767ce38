/*
 * Keeps byte buffers as files in a disk LRU cache and hands back their paths. store writes the
 * buffer to a new temp file and registers it under the key. get returns the absolute path only
 * while that file still exists, and drops stale entries. Failures in store, get and clear are
 * logged, not thrown.
 */
package com.zalralix.soft.sf.images;

import com.google.common.base.Optional;
import com.tomclaw.cache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileCacheStorage {

    private static final Logger log = LoggerFactory.getLogger(FileCacheStorage.class);

    private final DiskLruCache cache;

    public FileCacheStorage(final DiskLruCache cache) {
        this.cache = cache;
    }

    public void store(final String key, final String suffix, final ByteArrayOutputStream baos) {
        try {
            // createTempFile rejects a prefix shorter than three characters with
            // IllegalArgumentException, so a key such as "ab" ends in the log entry below and is
            // never cached.
            final File file = File.createTempFile(key, suffix);
            writeToFile(baos, file);
            cache.put(key, file);
        } catch (Exception e) {
            log.error("@Storing in cache", e);
        }
    }

    private void writeToFile(final ByteArrayOutputStream baos, final File file) throws Exception {
        try (OutputStream outputStream = new FileOutputStream(file)) {
            baos.writeTo(outputStream);
        }
    }

    public Optional<String> get(final String key) {
        // transform gives an Optional of an Optional; the final or flattens it, so an unknown key
        // and a vanished file both come back absent.
        return Optional.fromNullable(cache.get(key))
                .transform(file -> {
                    try {
                        if (file.exists()) {
                            return Optional.of(file.getAbsolutePath());
                        }
                        // The entry points at a file that was removed outside the cache, so it is
                        // dropped and later lookups miss at once.
                        cache.delete(key);
                    } catch (Throwable e) {
                        log.error("@Deleting key from cache {}", key, e);
                    }
                    return Optional.<String>absent();
                }).or(Optional.<String>absent());
    }

    public void clear() {
        try {
            cache.clearCache();
        } catch (IOException e) {
            log.error("@Clearing cache", e);
        }
    }
}
