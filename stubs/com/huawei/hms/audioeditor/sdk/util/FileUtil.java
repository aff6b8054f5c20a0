// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import com.huawei.hms.audioeditor.sdk.store.HAELocalDataManager;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Plain file helpers. */
public final class FileUtil {
    private static final List<String> AUDIO_EXT = Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "amr", "ogg",
        "3gp", "wma", "opus", "pcm", "mp4", "awb", "imy", "ape");

    private FileUtil() {
    }

    public static class NoExternalStoragePermissionException extends IOException {
        public NoExternalStoragePermissionException(String msg) {
            super(msg);
        }
    }

    public static class NoExternalStorageMountedException extends IOException {
        public NoExternalStorageMountedException(String msg) {
            super(msg);
        }
    }

    public static class DirHasNoFreeSpaceException extends IOException {
        public DirHasNoFreeSpaceException(String msg) {
            super(msg);
        }
    }

    /** True when a file can be created (and is then removed) in the given folder. */
    public static boolean checkFileWritePermission(String dir, String probeName) {
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File probe = new File(folder, TextUtils.isEmpty(probeName) ? ".probe" + System.nanoTime() : probeName);
        if (probe.exists()) {
            return probe.canWrite();
        }
        try {
            boolean created = probe.createNewFile();
            return created && probe.delete();
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    /** Checks that the folder of the given path (or the path itself when it is a folder) is writable. */
    public static boolean checkFileWritePermission(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File f = new File(path);
        return checkFileWritePermission(f.isDirectory() ? path : f.getParent(), null);
    }

    public static boolean checkStoragePermission(Context context, String path) {
        return context != null;
    }

    public static boolean isValidProjectId(String id) {
        return !TextUtils.isEmpty(id) && new HAELocalDataManager().queryDatabaseById(id) != null;
    }

    public static boolean isValidFileName(String name) {
        if (TextUtils.isEmpty(name) || name.equals(".") || name.equals("..")) {
            return false;
        }
        for (char c : name.toCharArray()) {
            if (c < 0x20 || "\\/:*?\"<>|".indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFileNameAvable(String name) {
        if (name == null) {
            return false;
        }
        String n = name.trim();
        return !n.isEmpty() && n.length() <= 127 && isValidFileName(n);
    }

    public static boolean isAudioFile(String path) {
        return path != null && new File(path).isFile()
            && AUDIO_EXT.contains(getFileExtensionName(path).toLowerCase(Locale.ROOT));
    }

    /** Extension without the dot, or "" when there is none. */
    public static String getFileExtensionName(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? name : name.substring(0, dot);
    }

    public static String getFileFolder(String path) {
        return path == null ? null : new File(path).getParent();
    }

    public static String getCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }

    public static String getAudioSeparateStorageDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "separate");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public static BufferedOutputStream getBufferedOutputStreamFromFile(String path) {
        try {
            File f = new File(path);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            return new BufferedOutputStream(new FileOutputStream(f));
        } catch (IOException e) {
            SmartLog.e("FileUtil", "cannot open " + path);
            return null;
        }
    }

    public static boolean copyFile(String from, String to) {
        if (from == null || to == null) {
            return false;
        }
        File dst = new File(to);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            SmartLog.e("FileUtil", "copy failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** Deletes a file or a whole folder. */
    public static boolean delete(Context context, String path) {
        return path != null && deleteRecursive(new File(path));
    }

    private static boolean deleteRecursive(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursive(c);
            }
        }
        return f.delete();
    }

    /** Creates (or reuses) folder/name under the app's files dir (internal) or external files dir. */
    public static File createFile(Context context, boolean internal, String folder, String name, long minFreeBytes)
        throws IOException {
        File base = internal ? context.getFilesDir() : context.getExternalFilesDir(null);
        if (base == null) {
            throw new NoExternalStorageMountedException("external storage not mounted");
        }
        File dir = new File(base, folder);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new NoExternalStoragePermissionException("cannot create " + dir);
        }
        if (dir.getUsableSpace() < minFreeBytes) {
            throw new DirHasNoFreeSpaceException("no free space in " + dir);
        }
        File f = new File(dir, name);
        if (!f.exists() && !f.createNewFile()) {
            throw new IOException("cannot create " + f);
        }
        return f;
    }

    public static File writeInputStreamToFile(Context context, boolean internal, File target, ByteArrayInputStream in)
        throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return target;
    }

    public static String readByteDateFromTargetFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Wraps raw little-endian PCM into a WAV file. */
    public static void convertPcm2Wav(String pcmPath, String wavPath, int sampleRate, int channels, int bitDepth) {
        File pcm = new File(pcmPath);
        if (!pcm.isFile()) {
            SmartLog.e("FileUtil", "no pcm file " + pcmPath);
            return;
        }
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(wavHeader(pcm.length(), sampleRate, channels, bitDepth));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            SmartLog.e("FileUtil", "pcm to wav failed: " + e.getMessage());
        }
    }

    /** A 44-byte canonical WAV header for the given data length. */
    public static byte[] wavHeader(long dataLen, int sampleRate, int channels, int bitDepth) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int byteRate = sampleRate * channels * bitDepth / 8;
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataLen))
            .put("WAVE".getBytes(StandardCharsets.US_ASCII)).put("fmt ".getBytes(StandardCharsets.US_ASCII))
            .putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate).putInt(byteRate)
            .putShort((short) (channels * bitDepth / 8)).putShort((short) bitDepth)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLen);
        return b.array();
    }
}
