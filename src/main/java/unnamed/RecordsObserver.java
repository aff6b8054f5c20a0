// Watches the editor drafts for DetailActivity: audio the editor exported into its project folder
// is copied into the records folder, imported as a record, and removed from the project folder.
package unnamed;

import android.os.Environment;

import androidx.lifecycle.Observer;

import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public final class RecordsObserver implements Observer<List> {
    public final DetailActivity activity;

    public RecordsObserver(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List drafts) {
        // listFiles gives null when the folder is missing or is not a directory, and that ends the
        // call; drafts is only tested for emptiness.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "AudioEdit/project").listFiles();
        if (drafts == null || drafts.isEmpty() || files == null) return;
        for (File file : files) {
            // Only lowercase .mp3, .wav or .flac endings are stripped, so "take.mp3" asks the
            // presenter for the record file named "take"; folders and a null answer are skipped.
            File target = file.isFile() ? activity.presenter.getRecordFile(file.getName().replaceAll("\\.(mp3|wav|flac)$", "")) : null;
            if (target == null) continue;
            File copy = new File(target.getAbsolutePath() + ".mp3");
            try {
                Files.copy(file.toPath(), copy.toPath());
                activity.presenter.importRecordFile(copy);
                // The source is deleted only after the copy and the import both finish; Files.copy
                // throws FileAlreadyExistsException, an IOException, when the .mp3 copy already
                // exists, so that source stays.
                file.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
