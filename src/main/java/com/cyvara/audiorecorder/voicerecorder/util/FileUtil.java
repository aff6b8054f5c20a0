/*
 * Locates the app's record folder in shared music storage and copies audio into it. copyFile
 * streams through copy in 64 KiB chunks. Before each chunk copy asks the listener whether to stop,
 * and after each write it reports a percent. copyFile then turns the outcome into exactly one of
 * onSuccess, onCanceled or onError. Name checks strip one trailing extension, so a bare record
 * name matches its file.
 */
package com.cyvara.audiorecorder.voicerecorder.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for record files.
 */
public final class FileUtil {
    public static final String APP_DIR_NAME = "AudioRecorder";

    private FileUtil() {
    }

    public interface FileOnCopyListener {
        boolean isCancelled();

        void onProgress(int progress);

        void onSuccess();

        void onCanceled();

        void onError();
    }

    public static String removeFileExtension(String name) {
        if (name == null) {
            return null;
        }
        // Only the last dot counts, and a dot at index 0 is kept, so "a.b.mp3" gives "a.b",
        // ".nomedia" stays whole and a name without a dot comes back unchanged.
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The app's public record folder, Music/AudioRecorder on shared storage.
     */
    public static File getAppDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                APP_DIR_NAME);
    }

    /**
     * Same folder as getAppDir, as are getDirectory and getRecordingDir.
     */
    public static File getStorageDir() {
        return getAppDir();
    }

    public static File getDirectory() {
        return getAppDir();
    }

    public static File getRecordingDir() {
        return getAppDir();
    }

    public static boolean isFileExists(Context context, String path) {
        return path != null && new File(path).exists();
    }

    /**
     * True when a file of that name (with any extension) is in the public record folder.
     */
    public static boolean isFileInPublicStorage(Context context, String name) {
        // listFiles gives null when the folder is missing or unreadable, which counts as no match.
        File[] files = getAppDir().listFiles();
        if (name == null || files == null) {
            return false;
        }
        for (File file : files) {
            if (name.equals(removeFileExtension(file.getName())) || name.equals(file.getName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean copyFile(FileDescriptor source, File target) throws IOException {
        // No listener, so there is no progress or cancelling, and I/O errors go to the caller.
        try (InputStream in = new FileInputStream(source)) {
            return copy(in, target, null, 0);
        }
    }

    /**
     * Copies source to target, reporting progress in percent. A cancelled or failed copy removes
     * the partial target.
     */
    public static boolean copyFile(File source, File target, FileOnCopyListener listener) {
        try (InputStream in = new FileInputStream(source)) {
            // source.length() is the progress total; false means the listener cancelled, and copy
            // has already deleted the partial target.
            if (copy(in, target, listener, source.length())) {
                listener.onSuccess();
                return true;
            }
            listener.onCanceled();
        } catch (IOException | SecurityException e) {
            // Covers open, read and write failures; the target may be partial, so it is deleted
            // before onError.
            target.delete();
            listener.onError();
        }
        return false;
    }

    private static boolean copy(InputStream in, File target, FileOnCopyListener listener,
                                long total) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                // Checked after a chunk is read but before it is written, so that chunk is
                // dropped; out is closed before the delete.
                if (listener != null && listener.isCancelled()) {
                    out.close();
                    target.delete();
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    // Example: 65536 bytes done of a 131072-byte file gives 50. Math.max keeps a
                    // zero total from dividing by zero, and long math avoids overflow before the
                    // cast.
                    listener.onProgress((int) (done * 100 / Math.max(1, total)));
                }
            }
        }
        return true;
    }
}
