/*
 * One View.OnClickListener class serves many unrelated screens. Each instance pairs a target with
 * a clickId, and onClick switches on that id, casts target to the type that branch expects and
 * acts on it. A target that does not match its id's type throws ClassCastException when clicked,
 * not when the listener is built. Some branches act inline; others pass target and the clicked
 * view to a static method on the target's class. The file-level suppression lets the branches
 * reach members that Kotlin visibility rules would otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.calldorado.CalldoradoApplication
import com.calldorado.blocking.BlockFromContactsAdapter
import com.calldorado.blocking.CallLogAdapter
import com.calldorado.ui.aftercall.weather.WeatherFragment
import com.calldorado.ui.debug_dialog_items.debug_fragments.ServerFragment
import com.calldorado.ui.news.NewsCardLayout
import com.calldorado.ui.news.bottomsheet.NewsItemLayout
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.util.IntentUtil
import com.cyvara.audiorecorder.voicerecorder.app.ext.hasPermissions
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity
import com.cyvara.audiorecorder.voicerecorder.app.info.ActivityInformation
import com.cyvara.audiorecorder.voicerecorder.app.permission.DialogPermissionPhoneStateDenied
import com.cyvara.audiorecorder.voicerecorder.app.permission.LocationPermissionFragment
import com.cyvara.audiorecorder.voicerecorder.app.permission.MoreInfor1Fragment
import com.cyvara.audiorecorder.voicerecorder.app.permission.OverlayGuideActivity
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupActivity
import com.cyvara.audiorecorder.voicerecorder.app.welcome.WelcomeActivity
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker
import com.huawei.hms.audioeditor.ui.editor.export.adapter.AudioExportRecyclerViewAdapter
import com.huawei.hms.audioeditor.ui.editor.export.fragments.AudioExportShareFragment
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuAdapter
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment

/**
 * Shared click listener; [clickId] selects what is done with [target].
 */
class ClickDispatcher(
    private val target: Any,
    private val clickId: Int,
) : View.OnClickListener {

    /**
     * v may be null; only the branches that forward it to a static method use it.
     */
    override fun onClick(v: View?) {
        // Ids 0 to 21 each have a branch; any other value, negatives included, falls to else and
        // treats target as AudioEditMenuFragment.
        when (clickId) {
            0 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            1 -> (target as BlockFromContactsAdapter.ViewHolder).f.toggle()
            2 -> (target as CallLogAdapter.h78).f.toggle()
            3 -> {
                (target as WeatherFragment).Z.H?.invoke()
            }
            4 -> {
                val fragment = target as ServerFragment
                // fragment.context is null while the fragment is not attached.
                val dialog = AlertDialog.Builder(fragment.context)
                dialog.setTitle("Server Reply")
                dialog.setMessage(CalldoradoApplication.r(fragment.Y).a.c().G)
                // The Close listener is empty: an AlertDialog button dismisses the dialog on its
                // own, so tapping it only closes the dialog.
                dialog.setPositiveButton("Close") { dialogInterface, i ->
                }
                // Cancelable, so the back key also closes it.
                dialog.setCancelable(true)
                dialog.show()
            }
            5 -> {
                val layout = target as NewsCardLayout
                // Ignore clicks that come within a second of the last handled one
                if (SystemClock.elapsedRealtime() - layout.r >= 1000) {
                    // Example: with the stored time at 5,000 ms, a click at 5,600 ms gives 600 and
                    // is ignored, while one at 6,000 ms gives exactly 1,000 and passes, since the
                    // test is >=.
                    layout.r = SystemClock.elapsedRealtime()
                    Que.getInstance(layout.context).remove(layout.b.hashCode())
                    layout.n.c(layout.b)
                }
            }
            6 -> {
                val layout = target as NewsItemLayout
                IntentUtil.f(layout.context, layout.c.e)
            }
            7 -> CardsViewPage.b(target as CardsViewPage, v)
            8 -> {
                (target as ActivityInformation).finish()
            }
            9 -> {
                (target as DialogPermissionPhoneStateDenied).onDismissListener?.invoke()
            }
            10 -> {
                val fragment = target as LocationPermissionFragment
                // Both permissions go to hasPermissions, and when it returns false, both are
                // requested together.
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                if (fragment.requireActivity().hasPermissions(*permissions)) {
                    // Finishing the host activity after starting HomeActivity keeps back from
                    // returning to the permission screen.
                    fragment.startActivity(Intent(fragment.requireActivity(), HomeActivity::class.java))
                    fragment.requireActivity().finish()
                } else {
                    // The outcome of the request arrives in permissionsLauncher's result callback,
                    // not here.
                    fragment.permissionsLauncher.launch(permissions)
                }
            }
            11 -> {
                (target as MoreInfor1Fragment).findNavController().navigateUp()
            }
            12 -> {
                (target as OverlayGuideActivity).finish()
            }
            13 -> {
                val activity = target as WelcomeActivity
                val intent = Intent(activity.applicationContext, SetupActivity::class.java)
                // Assigning flags replaces any flags already on the intent; SINGLE_TOP reuses
                // SetupActivity if it is already at the top of the task instead of stacking a new
                // copy.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
                // Finishing removes WelcomeActivity from the back stack, so back from setup does
                // not return to it.
                activity.finish()
            }
            14 -> (target as AlertDialog).dismiss()
            15 -> WebDialog.a(target as WebDialog, v)
            16 -> DeviceAuthDialog.o(target as DeviceAuthDialog, v)
            17 -> ToolTipPopup.c(target as ToolTipPopup, v)
            18 -> {
                val picker = target as MaterialDatePicker<*>
                // The confirm button is enabled only if the date selector reports a complete
                // selection.
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete())
                picker.headerToggleButton.toggle()
                // inputMode is written by reflection: 1 becomes 0 and any other value becomes 1.
                // If the field does not exist under this name, getDeclaredField throws
                // NoSuchFieldException and the click crashes.
                MaterialDatePicker::class.java.getDeclaredField("inputMode").run { isAccessible = true; setInt(picker, if (picker.inputMode == 1) 0 else 1) }
                picker.updateToggleContentDescription(picker.headerToggleButton)
                picker.startPickerFragment()
            }
            19 -> AudioExportRecyclerViewAdapter.ViewHolder.c(target as AudioExportRecyclerViewAdapter.ViewHolder, v)
            20 -> AudioExportShareFragment.i(target as AudioExportShareFragment, v)
            21 -> AudioEditMenuAdapter.AudioEditMenuViewHolder.c(target as AudioEditMenuAdapter.AudioEditMenuViewHolder, v)
            else -> AudioEditMenuFragment.n(target as AudioEditMenuFragment, v)
        }
    }
}
