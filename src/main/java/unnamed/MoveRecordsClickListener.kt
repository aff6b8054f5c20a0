/*
 * Routes clicks from the move-records screen to its activity or view model, with the integer
 * action fixed at construction picking which operation one listener instance runs.
 */
package unnamed

import android.view.View
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsActivity
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsEvent

class MoveRecordsClickListener(private val activity: MoveRecordsActivity ,private val action: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        // Codes 0 to 3 are fixed; any other value, such as 4 or -1, falls to the else branch and
        // opens the public records folder.
        when(action){
            0 -> {
                val viewModel = activity.viewModel
                viewModel.backgroundQueue.c(MoveRecordsTask2(viewModel, 1))
            }
            1 -> {
                val viewModel = activity.viewModel
                viewModel.onPlayPauseClick()
            }
            2 -> {
                val viewModel = activity.viewModel
                viewModel.stopPlayback()
            }
            3 -> {
                activity.handleBack()
            }
            else -> {
                val viewModel = activity.viewModel
                val publicFolder = viewModel.fileRepository.getPublicDir()
                viewModel.emitEvent(MoveRecordsEvent.OpenRecordsLocation(publicFolder))
            }
        }
    }
}
