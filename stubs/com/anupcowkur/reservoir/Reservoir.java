// Stand-in for the Reservoir library's com.anupcowkur.reservoir.Reservoir, written for this
// project: the library can't be had here. A small disk cache: each value is stored as Gson JSON in
// one file per key under context.getCacheDir()/reservoir; past the size given to init the least
// recently written files are removed. getAsync's callback runs on the main thread. init must be
// called first; until then put throws IOException and getAsync reports onFailure.
package com.anupcowkur.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

public class Reservoir {

    private static final Gson gson = new Gson();
    private static File cacheDir;
    private static long maxSize;

    public static synchronized void init(Context context, long size) throws IOException {
        File dir = new File(context.getCacheDir(), "reservoir");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        cacheDir = dir;
        maxSize = size;
    }

    public static synchronized void put(String key, Object object) throws IOException {
        File file = fileFor(key);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            gson.toJson(object, writer);
        }
        trimToSize();
    }

    public static <T> void getAsync(final String key, final Type typeOfT, final ReservoirGetCallback<T> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            final T object = get(key, typeOfT);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(object);
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        }
    }

    private static synchronized <T> T get(String key, Type typeOfT) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(fileFor(key)), "UTF-8")) {
            return gson.fromJson(reader, typeOfT);
        }
    }

    private static File fileFor(String key) throws IOException {
        if (cacheDir == null) {
            throw new IOException("Reservoir is not initialised: call Reservoir.init(context, size) first");
        }
        return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
    }

    private static void trimToSize() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; total > maxSize && i < files.length - 1; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
