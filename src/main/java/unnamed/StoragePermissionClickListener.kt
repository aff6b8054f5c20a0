/*
 * On click, asks the activity to request write and read external storage permissions together.
 */
package unnamed

import android.Manifest
import android.view.View

import com.cyvara.audiorecorder.voicerecorder.app.TransparentRecordingActivity

class StoragePermissionClickListener (private val activity: TransparentRecordingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Android reports the outcome to the activity's onRequestPermissionsResult under request
        // code 404.
        activity.requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 404
        )
    }
}
