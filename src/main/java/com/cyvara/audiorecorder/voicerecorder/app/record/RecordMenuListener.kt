/*
 * Serves RecordFragment in three callback roles: ad close, tool list click and navigation drawer
 * selection. The action code only matters for ad close; action 2 opens the recorder and any other
 * value opens voice to text. A tool click does nothing but show a toast when the presenter has no
 * recordings. Otherwise it either runs an ad before the tool or, when no ad applies, opens the
 * system audio picker. Drawer ids map to activities, dialogs or intents, and most of them log a
 * FirebaseTracking event.
 */
package com.cyvara.audiorecorder.voicerecorder.app.record

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.widget.Toast
import com.calldorado.Calldorado
import com.calldorado.h78
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.core.adslib.sdk.rate.FiveStarsDialog
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.SingleChoiceLanguage
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsActivity
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashActivity
import com.cyvara.audiorecorder.voicerecorder.app.voicetotext.VoiceToTextActivity
import com.cyvara.audiorecorder.voicerecorder.ironsource.InterIronSourceListener
import com.cyvara.audiorecorder.voicerecorder.ironsource.IronSourceHelper
import com.cyvara.audiorecorder.voicerecorder.util.CommonUtils
import com.google.android.material.navigation.NavigationView
import timber.log.Timber
import unnamed.AppLogger

class RecordMenuListener(private val fragment: RecordFragment, private val action: Int) :
    OnItemClick, InterIronSourceListener, NavigationView.OnNavigationItemSelectedListener {
    override fun onAdsClose() {
        // action 2 follows the record start ad, any other value the voice to text ad
        when (action) {
            // Action 2 comes from RecordButtonClickListener's start button, so this finishes the
            // record start that was deferred behind the ad.
            2 -> {
                fragment.startActivity(Intent(fragment.context, RecordingActivity::class.java))
                FirebaseTracking.logRecord(fragment.context, "RECORD_START")
            }

            else -> {
                fragment.startActivity(Intent(fragment.context, VoiceToTextActivity::class.java))
                FirebaseTracking.logRecord(fragment.context, "RECORD_VOICE_TO_TEXT")
            }
        }
    }

    override fun onItemClick(position: Int) {
        // Positions index the tool list: 4 is voice to text, and 0, 1, 2, 3 and 5 are each paired
        // with their own presenter ad flag below.
        if (fragment.presenter.getRecordings()
                .isNotEmpty()
        ) {
            // The close callback is a new listener with action 3, which falls into the else branch
            // of onAdsClose and opens VoiceToTextActivity.
            if (position == 4 && fragment.presenter.isShowVoiceToTextInter) {
                try {
                    IronSourceHelper.showAds(
                        fragment.requireActivity(),
                        fragment.adManager,
                        "RecordFrm",
                        "Voice2Txt",
                        RecordMenuListener(fragment, 3)
                    )
                } catch (e: Exception) {
                    // If the ad call throws, the same activity opens and the same event is logged
                    // as onAdsClose would have done.
                    fragment.startActivity(Intent(fragment.context, VoiceToTextActivity::class.java))
                    FirebaseTracking.logRecord(fragment.context, "RECORD_VOICE_TO_TEXT")
                    e.printStackTrace()
                }
            } else {
                // For example, position 2 with isShowEffectInter true gives true and shows the
                // popup. Position 2 with that flag false, or position 4 reaching here because its
                // voice to text flag is off, gives false and goes on to the file picker.
                val show = position == 0 && fragment.presenter.isShowMasterEditInter
                        || position == 1 && fragment.presenter.isShowVoiceFXInter
                        || position == 2 && fragment.presenter.isShowEffectInter
                        || position == 3 && fragment.presenter.isShowEqualizerInter
                        || position == 5 && fragment.presenter.isShowTrimInter

                if (show) {
                    // The position is passed into ToolAdsCloseListener, so the chosen tool travels
                    // with the close callback.
                    fragment.adManager.showPopupHome(
                        ToolAdsCloseListener(fragment,
                            position
                        )
                    )
                } else {
                    FirebaseTracking.logRecord(fragment.context, "RECORD_IMPORT_FILE")
                    // The action set on 166 replaces ACTION_GET_CONTENT, so the launched intent is
                    // an open document request for any audio type, limited to openable items.
                    val i = Intent(Intent.ACTION_GET_CONTENT)
                    i.type = "audio/*"
                    i.action = Intent.ACTION_OPEN_DOCUMENT
                    i.addCategory(Intent.CATEGORY_OPENABLE)
                    try {
                        // Request code 11 marks this pick in the fragment's activity result; if no
                        // app can handle it, the error is only logged.
                        fragment.startActivityForResult(i, 11)
                    } catch (ex: ActivityNotFoundException) {
                        Timber.e(ex)
                    }
                }
            }
        } else {
            Toast.makeText(fragment.context, R.string.msgNoData, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true for every id, including ones not listed, so the selection always counts as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        @Suppress("RestrictedApi")
        when (item.itemId) {
            R.id.lnNavTrash -> {
                fragment.startActivity(Intent(fragment.context, TrashActivity::class.java))
            }

            R.id.lnLocation -> {
                fragment.startActivity(Intent(fragment.context, ListActivity::class.java))
            }

            R.id.lnNavRate -> {
                FiveStarsDialog.forceShowDialogRateApp(
                    fragment.context,
                    10,
                    "support@mail.example",
                    "",
                )
                FirebaseTracking.logRecord(fragment.context, "MENU_RATE_APP")
            }

            R.id.lnNavFeedback -> {
                val context = fragment.requireContext()
                // The subject joins the localized feedback subject and the app name with " : ".
                val subject = context.getString(R.string.feedback_subject) + " : " + context.getString(R.string.app_name)
                val intent = Intent(Intent.ACTION_SENDTO)
                // A mailto URI with ACTION_SENDTO limits the chooser to email apps; if none is
                // installed, a toast is shown instead.
                intent.data = Uri.parse("mailto:support@mail.example")
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, "")
                try {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_chooser_title)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.no_email_app, Toast.LENGTH_SHORT).show()
                }
                FirebaseTracking.logRecord(fragment.context, "MENU_FEEDBACK")
            }

            R.id.lnNavOpenPolicy -> {
                CommonUtils.openUrl(fragment.context, "https://policy.example/home")
                FirebaseTracking.logRecord(fragment.context, "MENU_POLICY")
            }

            R.id.lnNavOpenTerm -> {
                // When the consent manager reports that privacy options are required, this item
                // opens its privacy form in place of the terms page. The form's completion result
                // is ignored.
                if (GoogleMobileAdsConsentManager.getInstance(fragment.context).isPrivacyOptionsRequired) {
                    GoogleMobileAdsConsentManager.getInstance(fragment.context)
                        .showPrivacyOptionsForm(
                            fragment.requireActivity()
                        ) { _ -> }
                } else {
                    CommonUtils.openUrl(fragment.context, "https://terms.example/home")
                }
                FirebaseTracking.logRecord(fragment.context, "MENU_TERM")
            }

            R.id.lnNavOpenShare -> {
                val context = fragment.requireContext()
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                    // The localized message is framed by blank lines, and the store listing link
                    // is appended after it.
                    val message = "\n" + context.getString(R.string.share_app_message) + "\n\n"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        message + "https://play.google.com/store/apps/details?id=com.cyvara.audiorecorder.voicerecorder\n\n"
                    )
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_chooser_title)))
                } catch (e: Exception) {
                }
                FirebaseTracking.logRecord(fragment.context, "MENU_SHARE")
            }

            R.id.lnChangeLang -> {
                SingleChoiceLanguage().apply {
                    // Not cancelable, so back presses and outside touches do not dismiss the
                    // language dialog.
                    isCancelable = false
                    show(
                        fragment.childFragmentManager,
                        "Single Choice Dialog"
                    )
                }
                FirebaseTracking.logRecord(fragment.context, "MENU_CHANGE_LANGUAGE")
            }

            R.id.lnNavOpenSetting -> {
                val intent = Intent(fragment.context, SettingsActivity::class.java)
                // FLAG_ACTIVITY_SINGLE_TOP reuses a SettingsActivity already at the top of the
                // stack instead of stacking a second one.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                fragment.startActivity(intent)
                FirebaseTracking.logRecord(fragment.context, "MENU_SETTING")
            }

            R.id.lnNavPrivacyPolicy -> {
                CommonUtils.openUrl(fragment.context, "https://legal.calldorado.com/privacy-policy/")
            }

            R.id.nav_privacy -> {
                val context = fragment.context as Activity
                // Only a RuntimeException from this call is caught; it is logged and the drawer
                // stays usable.
                try {
                    h78.a(context)
                } catch (e: RuntimeException) {
                    AppLogger.d(Calldorado.a, e.message)
                    e.printStackTrace()
                }
            }
        }
        return true
    }
}
