/*
 * Declares the storage side of recordings: choosing the folder, creating or locating record files,
 * listing the private and public folders, and deleting or renaming files by path.
 */
package com.cyvara.audiorecorder.voicerecorder.data;

import android.content.Context;

import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException;

import java.io.File;

/**
 * Where record files live and how they are named, renamed and deleted.
 */
public interface FileRepository {

    /**
     * Creates a new empty file for a recording, named by the naming setting.
     */
    File provideRecordFile() throws CantCreateFileException;

    /**
     * The file of that name in the record folder; the file is not created.
     */
    File provideRecordFile(String name);

    File getRecordingDir();

    File getPublicDir();

    File[] getPrivateDirFiles(Context context);

    File[] getPublicDirFiles();

    boolean deleteRecordFile(String path);

    /**
     * Renames the file at path to newName.extension in the same folder.
     */
    boolean renameFile(String path, String newName, String extension);
}
