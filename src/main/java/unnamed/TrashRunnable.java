/*
 * Runs one of two TrashPresenter jobs chosen by kind. Kind 0 loads the trash records, maps them to
 * record items and posts them to the UI thread inside a TrashLoadTask. Any other kind shows the
 * trash-action error message.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.Mapper;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.ArrayList;

public final class TrashRunnable implements Runnable {

   public final int kind;
   public final TrashPresenter presenter;

   public TrashRunnable(TrashPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      TrashPresenter presenter = this.presenter;
      switch (kind) {
         default:
            Contract.View view = presenter.view;
            // With no view attached, the error is dropped without any message.
            if (view != null) {
               view.showMessage(R.string.error_trash_action);
               return;
            }
            break;
         case 0:
            ArrayList records = Mapper.toRecordItems(presenter.localRepository.getTrashRecords());
            AndroidUtils.runOnUIThread(new TrashLoadTask(presenter, records, 0));
      }
   }
}
