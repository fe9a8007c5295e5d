package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for MMKV (com.tencent:mmkv), whose native library can't load on the JVM: each key is
 * kept in its own file under the folder given to initialize; written from this app's callers.
 */
public class MMKV {

    private static File rootDir;

    private final File dir;

    private MMKV(File dir) {
        this.dir = dir;
    }

    /**
     * Calling it again with another folder switches every later defaultMMKV to that folder.
     */
    public static String initialize(String rootDir) {
        MMKV.rootDir = new File(rootDir);
        MMKV.rootDir.mkdirs();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return new MMKV(rootDir);
    }

    public void encode(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Null when the key was never written.
     */
    public String decodeString(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Stores the value's marshalled Parcel bytes.
     */
    public void encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            write(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Rebuilds the value through the class's CREATOR; null when the key was never written.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    private void write(String key, byte[] bytes) {
        try {
            Files.write(new File(dir, key).toPath(), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private byte[] read(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
