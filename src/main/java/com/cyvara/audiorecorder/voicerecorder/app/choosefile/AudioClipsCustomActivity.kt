/*
 * Hosts the audio clip editor with this app's ads, save button and exit dialog, and swaps its
 * panel navigation for a graph built in code. onCreate finds the views, builds the exit dialog,
 * starts the banner and native ads and reads the edit type from the intent. If the preview
 * fragment is present, it then builds a NavGraph of editor panels and sets it on the NavController
 * of the audio_clips_container fragment. Last, it shows a loading dialog. The overridden a() later
 * uses the edit type to jump straight to one panel, and either dismisses the loading dialog or
 * schedules a DismissDialogTask.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.viewcustom.OneBannerContainer
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer
import com.cyvara.audiorecorder.voicerecorder.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioAccompanimentSeparationPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioCopyPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioEffectFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioFadeInOutPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSoundSeparationPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment

import unnamed.DialogClickListener2
import unnamed.DismissDialogTask

/**
 * Extends the library's AudioClipsActivity. Every lateinit field is assigned in onCreate, so none
 * may be read before it runs. navController is assigned only when the preview fragment check
 * passes.
 */
class AudioClipsCustomActivity : AudioClipsActivity() {

    /**
     * Selects what a() does: 0 dismisses the loading dialog, 1 navigates to voice change, 2 to
     * effect and 3 to balance. It is read from the "TYPE1" extra in onCreate and defaults to 0.
     * Any other value makes a() do nothing at all, not even call super.a.
     */
    var editType = 0

    lateinit var adManager: AdManager
    lateinit var bannerContainer: OneBannerContainer
    lateinit var exitDialog: Dialog
    lateinit var loadingDialog: Dialog

    /**
     * Controller of the NavHostFragment held in audio_clips_container. onCreate replaces its
     * graph, and a() navigates with it by destination id.
     */
    lateinit var navController: NavController

    // Opens the panel that matches the edit type passed in "TYPE1".
    override fun a(type: Int) {
        // Branches on editType from the intent, not on the type argument. The argument is only
        // forwarded to super.a.
        when (editType) {
            0 -> {
                // Needs loadingDialog, which onCreate creates only at its very end.
                loadingDialog.dismiss()
                super.a(type)
            }

            1 -> {
                super.a(type)
                // Navigating by destination id works only because onCreate registers this id in
                // the graph. An id missing from that graph makes navigate throw
                // IllegalArgumentException.
                navController.navigate(
                    R.id.audioVoiceChangePanelFragment,
                    null,
                )
                // The no-argument Handler binds to the calling thread's looper. The task gets this
                // activity and index 0 and runs 3000 ms later; each branch passes its own index
                // (0, 1, 2).
                Handler().postDelayed(DismissDialogTask(this, 0), 3000)
            }

            2 -> {
                super.a(type)
                navController.navigate(
                    R.id.audioEffectPanelFragment,
                    null,
                )

                Handler().postDelayed(DismissDialogTask(this, 1), 3000)
            }

            3 -> {
                super.a(type)
                navController.navigate(
                    R.id.audioBalancePanelFragment,
                    null,
                )
                // This branch waits only 200 ms, against 3000 ms for the voice change and effect
                // branches.
                Handler().postDelayed(DismissDialogTask(this, 2), 200)
            }
        }
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour, so back never finishes this activity directly; the
        // exit dialog opens instead.
        exitDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be found before the AdManager is built, because initBannerHome takes this container
        // and its frameContainer.
        bannerContainer = findViewById(R.id.container_banner_home)

        findViewById<TextView>(R.id.tv_menu_save)
            .setOnClickListener {
                // Opens the export screen with no extras.
                startActivity(Intent(this, AudioExportCustomActivity::class.java))
            }

        exitDialog = Dialog(this, R.style.Theme_Dialog_Center)
        // Touching outside and the back key are both disabled, so only the dialog's two buttons
        // can act on it.
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.setCancelable(false)
        exitDialog.setContentView(R.layout.dialog_confirm)

        val btnPositive = exitDialog.findViewById<Button>(R.id.btn_positive)
        btnPositive.visibility = View.VISIBLE
        // Both buttons get a DialogClickListener2 bound to this activity, told apart by index: 0
        // for positive, 1 for negative.
        btnPositive.setOnClickListener(
            DialogClickListener2(
                this,
                0,
            ),
        )

        // The shared dialog_confirm layout holds a progress indicator. It is hidden here so only
        // the text and buttons show.
        exitDialog.findViewById<CircularProgressIndicator>(R.id.progress_loading).visibility =
            View.GONE

        val btnNegative = exitDialog.findViewById<Button>(R.id.btn_negative)
        // The negative button's text becomes the save label, while the positive button keeps its
        // text from the layout.
        btnNegative.text = getString(R.string.lib_save)
        btnNegative.visibility = View.VISIBLE
        btnNegative.setOnClickListener(
            DialogClickListener2(
                this,
                1,
            ),
        )

        exitDialog.findViewById<TextView>(R.id.tv_title)
            .text = getString(R.string.lib_keep_changes_title)

        // This id comes from the audio editor library's R class, not the app's.
        exitDialog.findViewById<TextView>(com.huawei.hms.audioeditor.ui.R.id.tv_content)
            .text = getString(R.string.lib_keep_changes_desc)

        val adContainer = exitDialog.findViewById<OneNativeSmallContainer>(
            R.id.container_native_small_purchase,
        )
        // The native ad container lives inside the exit dialog and is made visible before the ad
        // manager is given it.
        adContainer.visibility = View.VISIBLE

        // Built after both ad containers are found, since the two init calls below take them.
        adManager = AdManager(this, lifecycle, "AudioClipsCustomAct")
        adManager.initBannerHome(bannerContainer, bannerContainer.frameContainer)
        adManager.initNativeTopHome(adContainer, R.layout.native_ad_large)

        // Read before the graph is built, but used only later, by a().
        editType = intent.getIntExtra("TYPE1", 0)
        val fragment =
            supportFragmentManager.findFragmentById(
                R.id.auto_clip_edit_preview_fragment,
            )
        // If the preview fragment is missing, no graph is built and navController stays
        // unassigned; only a short toast reports it. A later a() call with editType 1 to 3 would
        // then throw UninitializedPropertyAccessException.
        if (fragment is EditPreviewFragment) {
            val mPreviewPanelFragment = supportFragmentManager.findFragmentById(
                R.id.audio_clips_container,
            )!!
            navController = NavHostFragment.findNavController(mPreviewPanelFragment)

            // The object returned here is built from the host fragment's child FragmentManager and
            // container id. It is the only navigator in the new graph and creates every
            // destination below.
            val fragmentNavigator = com.huawei.hms.audioeditor.ui.a_2(
                this,
                mPreviewPanelFragment.childFragmentManager,
                mPreviewPanelFragment.id,
            )
            navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            // The graph gets its own NavigatorProvider holding just that navigator, so building it
            // does not touch navController's provider.
            NavGraph(
                NavGraphNavigator(
                    NavigatorProvider().apply {
                        addNavigator(
                            fragmentNavigator,
                        )
                    },
                ),
            ).apply {
                // Each destination is created by the navigator, then passed with its id, fragment
                // class and a string to the p.a_2.a call, then added to the graph. This first one
                // is the start destination and gets no action.
                val clipsNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.auto_clip_edit_menu_fragment,
                        AudioEditMenuFragment::class.java,
                        "AudioEditMenuFragment",
                    )
                }
                addDestination(clipsNav)

                val recorderPanelNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioRecorderPanelFragment,
                        AudioRecorderPanelFragment::class.java,
                        "AudioRecorderPanelFragment",
                    )
                    // Adds an action on this destination whose target is the destination itself,
                    // so the action id resolves only while this panel is current or through a
                    // parent. a() navigates by destination id and does not use these actions.
                    // Every panel below repeats this pattern.
                    putAction(
                        R.id.action_to_audioRecorderPanelFragment,
                        R.id.audioRecorderPanelFragment,
                    )
                }
                addDestination(recorderPanelNav)

                val audioFadeInOutPanelFragmentNav =
                    fragmentNavigator.createDestination().apply {
                        com.huawei.hms.audioeditor.ui.p.a_2.a(
                            this,
                            R.id.audioFadeInOutPanelFragment,
                            AudioFadeInOutPanelFragment::class.java,
                            "AudioFadeInOutPanelFragment",
                        )
                        putAction(
                            R.id.action_to_audioFadeInOutPanelFragment,
                            R.id.audioFadeInOutPanelFragment,
                        )
                    }
                addDestination(audioFadeInOutPanelFragmentNav)

                val audioVolumeSpeedPanelFragmentNav =
                    fragmentNavigator.createDestination().apply {
                        com.huawei.hms.audioeditor.ui.p.a_2.a(
                            this,
                            R.id.audioVolumeSpeedPanelFragment,
                            AudioVolumeSpeedPanelFragment::class.java,
                            "AudioVolumeSpeedPanelFragment",
                        )
                        putAction(
                            R.id.action_to_audioVolumeSpeedPanelFragment,
                            R.id.audioVolumeSpeedPanelFragment,
                        )
                    }
                addDestination(audioVolumeSpeedPanelFragmentNav)

                val balancePanelNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioBalancePanelFragment,
                        AudioBalancePanelFragment::class.java,
                        "audioBalancePanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioBalancePanelFragment,
                        R.id.audioBalancePanelFragment,
                    )
                }
                addDestination(balancePanelNav)

                val voiceChangePanelFragment = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioVoiceChangePanelFragment,
                        AudioVoiceChangeFragment::class.java,
                        "audioVoiceChangePanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioVoiceChangePanelFragment,
                        R.id.audioVoiceChangePanelFragment,
                    )
                }
                addDestination(voiceChangePanelFragment)

                val copyPanelFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioCopyPanelFragment,
                        AudioCopyPanelFragment::class.java,
                        "audioCopyPanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioCopyPanelFragment,
                        R.id.audioCopyPanelFragment,
                    )
                }
                addDestination(copyPanelFragmentNav)

                val audioVolumeFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioVolumePanelFragment,
                        AudioVolumePanelFragment::class.java,
                        "audioVolumePanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioVolumePanelFragment,
                        R.id.audioVolumePanelFragment,
                    )
                }
                addDestination(audioVolumeFragmentNav)

                val spaceRenderPanelFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioSpaceRenderPanelFragment,
                        AudioSpaceRenderPanelFragment::class.java,
                        "audioSpaceRenderPanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioSpaceRenderPanelFragment,
                        R.id.audioSpaceRenderPanelFragment,
                    )
                }
                addDestination(spaceRenderPanelFragmentNav)

                val audioTextToSpeechPanelFragment = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioTextToSpeechPanelFragment,
                        AudioTextToSpeechPanelFragment::class.java,
                        "audioTextToSpeechPanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioTextToSpeechPanelFragment,
                        R.id.audioTextToSpeechPanelFragment,
                    )
                }
                addDestination(audioTextToSpeechPanelFragment)

                val soundSeparationPanelFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioSoundSeparationPanelFragment,
                        AudioSoundSeparationPanelFragment::class.java,
                        "audioSoundSeparationPanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioSoundSeparationPanelFragment,
                        R.id.audioSoundSeparationPanelFragment,
                    )
                }
                addDestination(soundSeparationPanelFragmentNav)

                val remixPanelFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audio3dRemixPanelFragment,
                        Audio3dRemixPanelFragment::class.java,
                        "audio3dRemixPanelFragment",
                    )
                    putAction(
                        R.id.action_to_audio3dRemixPanelFragment,
                        R.id.audio3dRemixPanelFragment,
                    )
                }
                addDestination(remixPanelFragmentNav)

                val accompanimentSeparationPanelFragmentNav =
                    fragmentNavigator.createDestination().apply {
                        com.huawei.hms.audioeditor.ui.p.a_2.a(
                            this,
                            R.id.audioAccompanimentSeparationPanelFragment,
                            AudioAccompanimentSeparationPanelFragment::class.java,
                            "audioAccompanimentSeparationPanelFragment",
                        )
                        putAction(
                            R.id.action_to_audioAccompanimentSeparationPanelFragment,
                            R.id.audioAccompanimentSeparationPanelFragment,
                        )
                    }
                addDestination(accompanimentSeparationPanelFragmentNav)

                val soundEffectPanelFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.soundEffectPanelFragment,
                        SoundEffectPanelFragment::class.java,
                        "soundEffectPanelFragment",
                    )
                    putAction(
                        R.id.action_to_soundEffectPanelFragment,
                        R.id.soundEffectPanelFragment,
                    )
                }
                addDestination(soundEffectPanelFragmentNav)

                val panelNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.AudioMaterialPanelFragment,
                        AudioMaterialPanelFragment::class.java,
                        "AudioMaterialPanelFragment",
                    )
                    putAction(
                        R.id.action_to_AudioMaterialPanelFragment,
                        R.id.AudioMaterialPanelFragment,
                    )
                }
                addDestination(panelNav)

                val materialPanelFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioMaterialSearchPanelFragment,
                        AudioMaterialSearchPanelFragment::class.java,
                        "audioMaterialSearchPanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioMaterialSearchPanelFragment,
                        R.id.audioMaterialSearchPanelFragment,
                    )
                }
                addDestination(materialPanelFragmentNav)

                val audioEffectFragmentNav = fragmentNavigator.createDestination().apply {
                    com.huawei.hms.audioeditor.ui.p.a_2.a(
                        this,
                        R.id.audioEffectPanelFragment,
                        AudioEffectFragment::class.java,
                        "audioMaterialSearchPanelFragment",
                    )
                    putAction(
                        R.id.action_to_audioEffectPanelFragment,
                        R.id.audioEffectPanelFragment,
                    )
                }
                addDestination(audioEffectFragmentNav)
                // Cross-fade (menu 210) is made with the fade panel and the environment (menu 212)
                // with the effect panel, on its environment tab; the noise panel had no destination.
                for ((id, cls) in listOf(R.id.crossFadeFragment to AudioFadeInOutPanelFragment::class.java, R.id.audioEnvironmentFragment to AudioEffectFragment::class.java, R.id.audioReduceNoisePanelFragment to com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment::class.java)) addDestination(fragmentNavigator.createDestination().also { com.huawei.hms.audioeditor.ui.p.a_2.a(it, id, cls, cls.simpleName) })
                // The three destinations added just above get no actions and pass each class's
                // simple name as the string. The start is the edit menu registered first, and
                // setGraph then replaces whatever graph navController held.
                setStartDestination(R.id.auto_clip_edit_menu_fragment)
            }.also { graph ->
                navController.setGraph(graph, null)
            }
        } else {
            Toast.makeText(this, "Failed to find the EditPreviewFragment", Toast.LENGTH_SHORT)
                .show()
        }

        // Created last and shown at once. Only outside touches are disabled, so the back key can
        // still cancel it. It reuses dialog_confirm without changing any of its views. a()
        // dismisses it directly only when editType is 0.
        loadingDialog = Dialog(this, R.style.Theme_Dialog_Center)
        loadingDialog.setContentView(R.layout.dialog_confirm)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()
    }

    fun finishActivity() {
        // Public method that closes this screen, which onBackPressed never does itself.
        finish()
    }
}
