/*
 * Picks the record folder from the store-public setting and creates uniquely named record files
 * there, named from either a timestamp or a stored counter. It also lists, deletes and renames
 * files given as plain paths. Every folder choice goes through getRecordingDir, so the setting is
 * read again on each call.
 */
package com.cyvara.audiorecorder.voicerecorder.data;

import android.content.Context;
import android.os.Environment;

import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Record files in the app's private music folder, or in the public one when Prefs says so.
 */
public class FileRepositoryImpl implements FileRepository {
    private static volatile FileRepositoryImpl instance;
    public final Context context;
    public final Prefs prefs;

    private FileRepositoryImpl(Context context, Prefs prefs) {
        // The application context is kept, so the singleton holds no Activity.
        this.context = context.getApplicationContext();
        this.prefs = prefs;
    }

    public static FileRepositoryImpl getInstance(Context context, Prefs prefs) {
        // Follows the settings it is given (a new Application, as in each test, has its own).
        if (instance == null || instance.prefs != prefs) {
            synchronized (FileRepositoryImpl.class) {
                if (instance == null || instance.prefs != prefs) {
                    instance = new FileRepositoryImpl(context, prefs);
                }
            }
        }
        return instance;
    }

    @Override
    public File provideRecordFile() throws CantCreateFileException {
        File dir = getRecordingDir();
        String ext = "." + prefs.getSettingRecordingFormat();
        String base;
        if (PrefsImpl.NAMING_DATE.equals(prefs.getSettingNamingFormat())) {
            // The timestamp is yyyyMMdd_HHmmss to the second, formatted in the US locale so the
            // digits stay ASCII.
            base = "Record-" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        } else {
            base = "Record-" + prefs.getRecordCounter();
            // The counter advances as soon as a counted name is taken, even if creating the file
            // below fails, so Record-5 is followed by Record-6.
            prefs.incrementRecordCounter();
        }
        File file = new File(dir, base + ext);
        // If Record-5.m4a exists, this tries Record-5-2.m4a, then Record-5-3.m4a, until a free
        // name is found.
        for (int i = 2; file.exists(); i++) {
            file = new File(dir, base + "-" + i + ext);
        }
        try {
            // The folder is made if missing. createNewFile returns false if the name was taken in
            // the meantime, which falls through to the exception naming the path.
            if ((dir.isDirectory() || dir.mkdirs()) && file.createNewFile()) {
                return file;
            }
        } catch (IOException | SecurityException e) {
            throw new CantCreateFileException(e.getMessage());
        }
        throw new CantCreateFileException(file.getAbsolutePath());
    }

    @Override
    public File provideRecordFile(String name) {
        File dir = getRecordingDir();
        // The mkdirs result is not checked and the file is not created; only the folder is
        // prepared.
        dir.mkdirs();
        return new File(dir, name);
    }

    @Override
    public File getRecordingDir() {
        return prefs.isStoreDirPublic() ? getPublicDir() : getPrivateDir(context);
    }

    public File getPrivateDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // getExternalFilesDir returns null when shared storage is unavailable, so records then go
        // to a records folder in internal storage.
        return dir != null ? dir : new File(context.getFilesDir(), "records");
    }

    @Override
    public File getPublicDir() {
        return FileUtil.getAppDir();
    }

    @Override
    public File[] getPrivateDirFiles(Context context) {
        File[] files = getPrivateDir(context).listFiles(File::isFile);
        // listFiles returns null if the folder is missing or unreadable, so an empty array is
        // returned instead.
        return files != null ? files : new File[0];
    }

    @Override
    public File[] getPublicDirFiles() {
        File[] files = getPublicDir().listFiles(File::isFile);
        return files != null ? files : new File[0];
    }

    @Override
    public boolean deleteRecordFile(String path) {
        File file = new File(path);
        // A file that is already gone counts as deleted.
        return !file.exists() || file.delete();
    }

    @Override
    public boolean renameFile(String path, String newName, String extension) {
        File file = new File(path);
        File target = new File(file.getParentFile(), newName + "." + extension);
        // Fails rather than overwrite an existing file of the new name.
        return file.exists() && !target.exists() && file.renameTo(target);
    }
}
