/*
 * One LiveData observer whose caseId picks both the target it updates and how it reads the emitted
 * value. Case 0 hands a menu level to AudioEditMenuFragment.applyMenuState, and case 1 replaces
 * the fragment's menu items and refreshes its adapter. Case 2 maps a clip string to a menu level.
 * Any other caseId treats target as a ChooseFileActivity and the value as a list. It refills the
 * activity's items and, for a non-empty list, copies each file in Music/AudioEdit/project into a
 * new record file, queues its import and deletes the source.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ChooseFileObserver implements Observer {
  /**
   * Chosen by the creator; it selects the switch branch in onChanged and so also fixes the runtime
   * type that target must have.
   */
  public final int caseId;

  public final Object target;

  public ChooseFileObserver(Object obj, int i) {
    this.caseId = i;
    this.target = obj;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.caseId) {
      case 0:
        AudioEditMenuFragment.applyMenuState(
                (AudioEditMenuFragment) this.target, (com.huawei.hms.audioeditor.ui.editor.menu.c.a_2) obj);
        return;
      case 1:
        AudioEditMenuFragment audioEditMenuFragment = (AudioEditMenuFragment) this.target;
        List list = (List) obj;
        // menuItems is created on first use, then cleared and refilled in place, so setData always
        // receives the same list object.
        if (audioEditMenuFragment.menuItems == null) {
          audioEditMenuFragment.menuItems = new ArrayList();
        }
        audioEditMenuFragment.menuItems.clear();
        audioEditMenuFragment.menuItems.addAll(list);
        audioEditMenuFragment.menuAdapter.setData(audioEditMenuFragment.menuItems);
        audioEditMenuFragment.menuAdapter.notifyDataSetChanged();
        return;
      case 2:
        AudioEditMenuFragment audioEditMenuFragment2 = (AudioEditMenuFragment) this.target;
        audioEditMenuFragment2.getClass();
        // A null or empty string (no clip selected) posts FIRST_MAIN asynchronously; a selected
        // clip posts SECOND_MAIN, the level of the clip's edit tools.
        if (TextUtils.isEmpty((String) obj)) {
          audioEditMenuFragment2.menuViewModel.menuType.postValue(
              com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN);
          return;
        }
        audioEditMenuFragment2.menuViewModel.menuType.postValue(
            com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.SECOND_MAIN);
        return;
      default:
        // Moves exported project files into the records folder and imports them.
        ChooseFileActivity activity = (ChooseFileActivity) this.target;
        List list2 = (List) obj;
        ArrayList arrayList = activity.items;
        arrayList.clear();
        // An empty list leaves the activity's items cleared and skips the folder scan.
        if (list2.size() > 0) {
          arrayList.addAll(list2);
          String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/AudioEdit/project";
                    File directory = new File(path);
          if (directory.exists()) {
            File[] listFiles = directory.listFiles();
            if (listFiles != null) {
              for (File file : listFiles) {
                if (file.isFile()) {
                  StringBuilder sb = new StringBuilder();
                  ChooseFilePresenter chooseFilePresenter = activity.presenter;
                  File provideRecordFile = null;
                  // Strips one trailing .mp3, .wav or .flac extension, e.g. song.wav becomes song;
                  // other names pass through unchanged.
                  String replaceAll = file.getName().replaceAll("\\.(mp3|wav|flac)$", "");
                  chooseFilePresenter.getClass();
                  try {
                    provideRecordFile =
                        chooseFilePresenter.fileRepository.provideRecordFile(replaceAll);
                  } catch (Exception e) {
                    Log.e("err", e.getMessage());
                    // A failing record-file provider skips only this file, and the loop moves on
                    // to the next entry.
                    continue;
                  }
                  File file2 =
                      new File(sb.append(provideRecordFile.getAbsolutePath()).append(".mp3").toString());
                  try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    FileOutputStream fileOutputStream =
                        new FileOutputStream(file2);
                    byte[] bArr = new byte[1024];
                    while (true) {
                      int read = fileInputStream.read(bArr);
                      // read returns -1 at end of stream, and the <= 0 test also ends the copy on
                      // a zero-length read.
                      if (read <= 0) {
                        break;
                      }
                      fileOutputStream.write(bArr, 0, read);
                    }
                    fileInputStream.close();
                    fileOutputStream.close();
                    ChooseFilePresenter chooseFilePresenter2 = activity.presenter;
                    chooseFilePresenter2.getClass();
                    // The import is queued only after both streams have closed, so it works on the
                    // complete copy.
                    chooseFilePresenter2.secondaryQueue.postRunnable(
                        new ImportRecordTask(chooseFilePresenter2, file2));
                    // The source is deleted only when the copy threw no IOException; after a
                    // failure it stays in the folder.
                    file.delete();
                  } catch (IOException e2) {
                    Log.e("TAG", "Error copying file: " + e2.getMessage());
                  }
                } else {
                  // Entries that are not regular files, such as subfolders, are only logged and
                  // left in place.
                  Log.d("TAG", "empty");
                }
              }
            } else {
              Log.d("TAG", "empty");
            }
          }
        }
        return;
    }
  }
}
