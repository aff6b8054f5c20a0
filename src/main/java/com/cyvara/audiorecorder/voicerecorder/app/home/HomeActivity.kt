/*
 * Runs the app's home screen, where a bottom navigation bar switches one container among a record
 * fragment, two list fragments and a tools fragment, attaching the tagged fragment and detaching
 * the rest. onCreate checks the running package name, builds the exit dialog used on back, shows
 * the record fragment, requests phone-state and, on Android 13+, notification permission, and
 * starts the in-app update check. Sort and language picks arrive through listener callbacks. A
 * language pick saves a position and restarts the app. onResume can switch to a tab requested
 * through an intent extra.
 */
package com.cyvara.audiorecorder.voicerecorder.app.home

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.GDPRConsentManager
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.SingleChoiceLanguage
import com.cyvara.audiorecorder.voicerecorder.SingleChoiceSort
import com.cyvara.audiorecorder.voicerecorder.app.ext.askPermissionFullScreenIntentAndBackMain
import com.cyvara.audiorecorder.voicerecorder.app.inappupdate.InAppUpdate
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract
import com.cyvara.audiorecorder.voicerecorder.app.main.FrgMainRecord
import com.cyvara.audiorecorder.voicerecorder.app.permission.CheckCalldoradoPermission
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.cyvara.audiorecorder.voicerecorder.util.LocaleUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cyvara.audiorecorder.voicerecorder.app.tool.ToolsFragment

class HomeActivity : BaseAppAdsActivity(),
    SingleChoiceSort.SingleChoiceListener,
    SingleChoiceLanguage.SingleChoiceLanguageListener,
    BottomNavigationCallback {
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var recordsActionsListener: RecordsContract.UserActionsListener
    private var exitDialog: AlertDialog? = null
    private var adManager: AdManager? = null

    /**
     * Every resource lookup in this activity goes through the wrapped context, so strings resolve
     * in the saved language from the first layout on.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtil.wrapContextWithLanguage(newBase))
    }

    /**
     * Stores the chosen position, then restarts the app so each screen is rebuilt through
     * attachBaseContext with the new locale.
     */
    override fun onLanguageSelected(item: Int) {
        PrefsImpl.getInstance(ARApplication.injector.context).setPositionLanguage(item)
        LocaleUtil.wrapContextWithLanguage(this@HomeActivity)
        LocaleUtil.restartApp(this@HomeActivity)
    }

    /**
     * Positions 0 to 5 go unchanged to the records listener as the sort order, and any other
     * position is ignored; recordsActionsListener must already be set in onCreate.
     */
    override fun onSortSelected(item: Int) {
        when (item) {
            0 -> recordsActionsListener.updateRecordsOrder(0)
            1 -> recordsActionsListener.updateRecordsOrder(1)
            2 -> recordsActionsListener.updateRecordsOrder(2)
            3 -> recordsActionsListener.updateRecordsOrder(3)
            4 -> recordsActionsListener.updateRecordsOrder(4)
            5 -> recordsActionsListener.updateRecordsOrder(5)
        }
    }

    override fun onBottomNavigationCleared() {

    }

    override fun onCancel() {}

    /**
     * Shows the exit dialog and logs an event instead of closing at once; if onCreate returned
     * before building the dialog, back does nothing here.
     */
    override fun onBackPressed() {
        exitDialog?.let {
            it.show()
            FirebaseTracking.logEvent(this, "SHOW_EXIT_APP")
        }
    }

    companion object {
        /**
         * Index of the menu item checked at start, and the tab used when SELECTED_TAB holds no
         * integer.
         */
        const val DEFAULT_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        GDPRConsentManager().checkConsentAndShowDlg(ARApplication.instance, this@HomeActivity)
        bottomNavigation = findViewById(R.id.bottom_nav)
        adManager = AdManager(this, lifecycle, "")
        recordsActionsListener = ARApplication.injector.provideUserActionsListener()
        // Stop when running under a package name other than the expected one
        if (packageName != String(packageNameChars).trim()) {
            // The return skips everything below, so when the name does not match, exitDialog stays
            // null and no fragment or permission request is set up.
            finish()
            return
        }
        exitDialog = AndroidUtils.createExitDialog(
            this, resources.getString(R.string.ar_dialog_title_exit),
            resources.getString(R.string.ar_dialog_btn_exit),
            resources.getString(R.string.ar_dialog_btn_cancel),
            {
                onBackPressed()
                finish()
                adManager = null
            },
            {}, adManager
        )

        FrgMainRecord()
        bottomNavigation.itemIconTintList = null
        // This record fragment is placed without a tag, so the first time the "0" tab is picked,
        // switchFragment finds nothing under "0", adds a new record fragment and detaches this
        // one.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container, FrgMainRecord()
        ).commit()
        // The check is set before the listener is registered, so it changes only the shown
        // selection and does not call switchFragment.
        bottomNavigation.menu.getItem(DEFAULT_TAB).isChecked = true
        // Tags "0" to "3" keep one fragment per tab; any item id besides the three named opens the
        // list fragment made with true. Returning true leaves the item shown as selected.
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.main_rec -> switchFragment(FrgMainRecord(), "0")
                R.id.menu_list -> switchFragment(ListFragment.newInstance(false), "1")
                R.id.menu_tools -> switchFragment(ToolsFragment(), "2")
                else -> switchFragment(ListFragment.newInstance(true), "3")
            }
            true
        }
        CheckCalldoradoPermission(this).permissionLauncher.launch(
            arrayOf(Manifest.permission.READ_PHONE_STATE)
        )
        // InAppUpdate registers an activity-result launcher and a lifecycle observer on this
        // activity, so it has to be created here, before the activity is started.
        InAppUpdate(this)
        // Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    /**
     * A fragment already added under tag is re-attached and the passed fragment is discarded;
     * otherwise the passed one is added under tag. Every other fragment is then detached, keeping
     * its instance but dropping its view. Example: picking tools first adds a ToolsFragment as
     * "2"; picking it again attaches that same instance.
     */
    private fun switchFragment(fragment: Fragment, tag: String) {
        val tx = supportFragmentManager.beginTransaction()
        getString(R.string.ar_dialog_btn_cancel)
        var frag: Fragment?
        frag = supportFragmentManager.findFragmentByTag(tag)
        if (frag != null) {
            tx.attach(frag)

        } else {
            tx.add(R.id.fragment_container, fragment, tag)
        }

        // A fragment added in this uncommitted transaction is not yet in the manager's list, so
        // only fragments already present get detached.
        supportFragmentManager.fragments.forEach {
            if (it !== frag) {
                tx.detach(it)
            }
        }
        tx.commit()
    }

    /**
     * Registered as a property initializer, which runs when the activity is constructed, before
     * any lifecycle callback, as the result API requires. askPermissionFullScreenIntentAndBackMain
     * runs on each result, whether permissions were granted or denied.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permission ->
            askPermissionFullScreenIntentAndBackMain()
            val denied = permission.filterValues { !it }.keys
            when {
                denied.isEmpty() -> {
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // A missing extra leaves the current tab. Otherwise the tab at that index is selected
        // once, through the navigation listener, and the extra is removed.
        if (intent.hasExtra("SELECTED_TAB")) {
            // Example: an extra of 2 selects the menu item at index 2, running the navigation
            // listener as a tap would; an index outside the menu makes getItem throw.
            val selectedTab = intent.getIntExtra("SELECTED_TAB", DEFAULT_TAB)
            intent.removeExtra("SELECTED_TAB")
            bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(selectedTab).itemId
        }
        Log.i("TAG", "onResume\u1ea3vawerbab: 0")

    }

    /**
     * Though written below onCreate, this initializer runs at construction, so the array is ready
     * for the trimmed comparison in onCreate.
     */
    private val packageNameChars = charArrayOf(
        'c', 'o', 'm', '.', 'd', 'i', 'a', 'v', 'o', 's',
        't', 'a', 'r', '.',
        'a', 'u', 'd', 'i', 'o', 'r', 'e', 'c', 'o', 'r', 'd',
        'e', 'r', '.',
        'v', 'o', 'i', 'c', 'e', 'r', 'e', 'c', 'o', 'r', 'd', 'e', 'r'
    )
}
