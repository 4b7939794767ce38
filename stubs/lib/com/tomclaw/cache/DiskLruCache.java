package com.tomclaw.cache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.tomclaw.cache:cache's DiskLruCache (served by no registry here), written from the app's calls
 * in images/FileCacheStorage and modules/ImagesModule: create(dir, maxSize), put(key, file), get(key),
 * delete(key), clearCache(). A cache of files in one directory bounded by their total size: put moves the file
 * into the directory, get marks the entry as used, and past the bound the least recently used files are deleted.
 * A journal file in the directory keeps the entries, in use order, across restarts.
 */
public class DiskLruCache {

    private static final String JOURNAL = "disk-lru-cache.journal";

    private final File dir;
    private final long maxSize;
    private final LinkedHashMap<String, File> entries = new LinkedHashMap<>(16, 0.75f, true);
    private long size;

    private DiskLruCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    public static DiskLruCache create(File dir, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create the cache directory " + dir);
        }
        DiskLruCache cache = new DiskLruCache(dir, maxSize);
        cache.readJournal();
        return cache;
    }

    /** Moves the file into the cache under the key, replacing an older entry; returns the cached file. */
    public synchronized File put(String key, File file) throws IOException {
        remove(key);
        File cached = new File(dir, file.getName());
        if (!cached.equals(file)) {
            Files.move(file.toPath(), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        entries.put(key, cached);
        size += cached.length();
        trimToSize();
        writeJournal();
        return cached;
    }

    /** The cached file of the key, or null. */
    public synchronized File get(String key) {
        File file = entries.get(key);
        if (file != null) {
            try {
                writeJournal();
            } catch (IOException e) {
                // the use order is kept in memory; the journal is written again on the next change
            }
        }
        return file;
    }

    public synchronized void delete(String key) throws IOException {
        remove(key);
        writeJournal();
    }

    public synchronized void clearCache() throws IOException {
        for (String key : new ArrayList<>(entries.keySet())) {
            remove(key);
        }
        writeJournal();
    }

    private void remove(String key) {
        File file = entries.remove(key);
        if (file != null) {
            size -= file.length();
            file.delete();
        }
    }

    private void trimToSize() {
        Iterator<Map.Entry<String, File>> eldest = entries.entrySet().iterator();
        while (size > maxSize && eldest.hasNext()) {
            File file = eldest.next().getValue();
            eldest.remove();
            size -= file.length();
            file.delete();
        }
    }

    private void readJournal() throws IOException {
        File journal = new File(dir, JOURNAL);
        if (!journal.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(journal))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int tab = line.indexOf('\t');
                File file = tab > 0 ? new File(dir, line.substring(tab + 1)) : null;
                if (file != null && file.isFile()) {
                    entries.put(line.substring(0, tab), file);
                    size += file.length();
                }
            }
        }
        trimToSize();
    }

    private void writeJournal() throws IOException {
        File temp = new File(dir, JOURNAL + ".tmp");
        try (Writer writer = new FileWriter(temp)) {
            for (Map.Entry<String, File> entry : entries.entrySet()) {
                writer.write(entry.getKey() + '\t' + entry.getValue().getName() + '\n');
            }
        }
        Files.move(temp.toPath(), new File(dir, JOURNAL).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
