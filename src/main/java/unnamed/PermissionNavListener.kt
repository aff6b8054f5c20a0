/*
 * Updates the permission screen's step indicator, title and guide image when navigation reaches
 * either permission fragment. Each destination must have a label, because the label is logged with
 * !! first. The notification fragment sets step 1 and the first guide image, and the overlay
 * fragment sets step 2 and the second. Any other destination leaves the views as they were.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.cyvara.audiorecorder.voicerecorder.app.permission.PermissionActivity
import com.cyvara.audiorecorder.voicerecorder.util.LogUtils

class PermissionNavListener (
    val permissionActivity: PermissionActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        LogUtils.log("addOnDestinationChangedListener", destination.label!!)
        when (destination.id) {
            R.id.notificationTransitionFragment -> {
                permissionActivity.stepView.e(1, true)
                permissionActivity.welcomeView.text = permissionActivity.getString(R.string.permission_ask_title_permission)
                permissionActivity.guideImage.setImageResource(R.drawable.ic_show_1_pic)
            }
            R.id.overlayPermissionTransitionFragment -> {
                permissionActivity.stepView.e(2, true)
                permissionActivity.welcomeView.text = permissionActivity.getString(R.string.permission_ask_title_permission)
                permissionActivity.guideImage.setImageResource(R.drawable.ic_show_2_pic)
            }
        }
    }
}
