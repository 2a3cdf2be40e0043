// Stand-in for the Reservoir library (not served by any registry): a size-bounded key/value store
// in the app's cache folder. Values are kept as JSON by Gson in a DiskLruCache.
package com.anupcowkur.reservoir;

import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class Reservoir {

    private static DiskLruCache cache;
    private static final Gson gson = new Gson();

    public static synchronized void init(Context context, long maxSize) throws IOException {
        cache = DiskLruCache.open(new File(context.getCacheDir(), "reservoir"), 1, 1, maxSize);
    }

    public static synchronized boolean contains(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = store().get(key);
        if (snapshot == null) {
            return false;
        }
        snapshot.close();
        return true;
    }

    public static synchronized void put(String key, Object value) throws IOException {
        DiskLruCache.Editor editor = store().edit(key);
        if (editor == null) {
            throw new IOException("Entry " + key + " is being written");
        }
        editor.set(0, gson.toJson(value));
        editor.commit();
        store().flush();
    }

    public static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        DiskLruCache.Snapshot snapshot = store().get(key);
        if (snapshot == null) {
            throw new IOException("No entry for " + key);
        }
        try {
            return gson.fromJson(snapshot.getString(0), classOfT);
        } finally {
            snapshot.close();
        }
    }

    private static DiskLruCache store() throws IOException {
        if (cache == null) {
            throw new IOException("Reservoir is not initialized");
        }
        return cache;
    }
}
