/*
 * Builds a scrolling debug screen for server and config settings entirely in code. Each control is
 * handed to a small listener class that writes the chosen value back into the shared Configs.
 * createView first sets fragmentContext, which the listeners read later. It also keeps the
 * fan-number and fan-zone buttons in fields so their click listeners can recolour the whole group.
 * The screen shows a text summary of third-party enablement in three parts: the server switch,
 * user-accepted conditions and install order. showPasswordDialog is the gate the production switch
 * must pass before it changes environment.
 */
package com.calldorado.ui.debug_dialog_items.debug_fragments

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.calldorado.CalldoradoApplication
import com.calldorado.configs.Configs
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.PermissionsUtil

import unnamed.ClickDispatcher
import unnamed.InvestigationLogger

open class ServerFragment : DebugFragmentBase() {

    /**
     * Set at the start of createView. The listener classes use it to reach preferences and the
     * application instance, so they depend on createView having run.
     */
    var fragmentContext: Context? = null

    /**
     * Config handle taken from the application instance when the fragment is constructed, and
     * shared with every listener class.
     */
    val configs: Configs

    init {
        configs = CalldoradoApplication.getInstance(fragmentContext).configs
    }

    override fun getTitle(): String {
        return "Server"
    }

    /**
     * Builds the layout by hand from top to bottom: the server reply button, the third-party
     * summary, dividers, one row per debug switch, then the fan-number and fan-zone groups, all
     * inside a ScrollView. Each checkbox is seeded from stored config before its listener is
     * attached, so seeding never fires a listener.
     */
    override fun createView(inflater: View): View {
        fragmentContext = getContext()
        // Non-null assertion: this throws if the fragment has no context yet.
        val context = fragmentContext!!
        val scrollView: ScrollView = InvestigationLogger.createScrollView(context)
        val linearLayout = LinearLayout(context).also {
            it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            )
            it.orientation = LinearLayout.VERTICAL
        }

        Button(context).also {
            it.text = "Get full server reply"
            it.setOnClickListener(ClickDispatcher(this, 4))
            linearLayout.addView(it)
        }

        TextView(context).also {
            it.setTextColor(Color.BLACK)
            // True only when this app's package name equals the stored firstAppPackageName. A
            // missing value (null) gives false.
            val isInstalledByFirstInstaller = context.packageName.equals(
                    configs.clientConfig().preferences.getString("firstAppPackageName", null)
            )

            // Remote switch as stored from the server. It is false when the key is absent.
            val iitutela = configs.thirdPartyConfig().preferences.getBoolean("tutelaEnabled", false)
            // Asks PermissionsUtil whether the accepted conditions satisfy the conditions string
            // stored for this integration, falling back to the config's default string when none
            // is stored. The two similar checks below work the same way.
            val isTutelaEnabledByDefaultConditions = PermissionsUtil.areConditionsAccepted(
                    configs.thirdPartyConfig().getAcceptedConditions(),
                    configs.thirdPartyConfig().preferences.getString(
                            "tutelaConditions",
                            configs.thirdPartyConfig().defaultTutelaConditions
                    )
            )
            // Despite its name, this reads a stored boolean switch (false when absent). It appears
            // in the server section, while the ...Conditions2 values appear in the client section.
            val isTenjinEnabledByDefaultConditions =
                    configs.clientConfig().preferences.getBoolean("isTenjinEnabled", false)

            val isTenjinEnabledByDefaultConditions2 = PermissionsUtil.areConditionsAccepted(
                    configs.thirdPartyConfig().getAcceptedConditions(),
                    configs.clientConfig().preferences.getString(
                            "tenjinConditions",
                            configs.clientConfig().defaultTenjinConditions
                    )
            )

            val isUmlautEnabledByDefaultConditions2 = PermissionsUtil.areConditionsAccepted(
                    configs.thirdPartyConfig().getAcceptedConditions(),
                    configs.thirdPartyConfig().preferences.getString(
                            "p3Conditions",
                            configs.thirdPartyConfig().defaultP3Conditions
                    )
            )
            // Read from a client config property rather than from preferences, and shown in the
            // server section.
            val isUmlautEnabledByDefaultConditions = configs.clientConfig().umlautEnabled

            // Three blocks: server switches, user acceptance and install order. In the install
            // block the second line is always true and the other two repeat
            // isInstalledByFirstInstaller, so a matching package shows true for all three.
            val defaultConditionsText = "3rd party default conditions:\n" +
                    "\nFROM SERVER (remote switch)" +
                    "\nTutela: $iitutela" +
                    "\nTenjin: $isTenjinEnabledByDefaultConditions" +
                    "\nUmlaut: $isUmlautEnabledByDefaultConditions" +
                    "\n\nFROM CLIENT (accepted by user)" +
                    "\nTutela: $isTutelaEnabledByDefaultConditions" +
                    "\nTenjin: $isTenjinEnabledByDefaultConditions2" +
                    "\nUmlaut: $isUmlautEnabledByDefaultConditions2" + "\n\nFROM INSTALL PROTECTION (first wins)\nTutela: $isInstalledByFirstInstaller\nTenjin: true\nUmlaut: $isInstalledByFirstInstaller"

            it.text = defaultConditionsText
            linearLayout.addView(it)
        }

        // Three dividers in a row separate the summary from the switch rows.
        linearLayout.addView(createDivider())

        linearLayout.addView(createDivider())

        linearLayout.addView(createDivider())

        val debugConfig = LinearLayout(getContext())
        debugConfig.orientation = LinearLayout.HORIZONTAL

        val debugConfigLabel = TextView(context)
        debugConfigLabel.setTextColor(Color.BLACK)
        debugConfigLabel.text = " Debug config"

        val debugConfigCheckbox = CheckBox(getContext())
        debugConfigCheckbox.setChecked(
                configs.debugConfig().preferences.getBoolean("debugConfig", false)
        )
        // Both state entries map to dark grey, so the box tint is dark grey in every state.
        debugConfigCheckbox.buttonTintList = ColorStateList(arrayOf(intArrayOf(0), intArrayOf(1)), intArrayOf(Color.DKGRAY, Color.DKGRAY))
        debugConfigCheckbox.setOnCheckedChangeListener(DebugConfigListener(this))

        // The button gets a listener but is not added to the layout
        val updateConfigButton = Button(getContext())
        updateConfigButton.text = "Update config"
        // Posts to the main looper a save that writes true under debugConfig, whatever the
        // checkbox shows.
        updateConfigButton.setOnClickListener {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                configs.debugConfig().save(
                        "debugConfig",
                        true,
                        true,
                        true
                )
            }
        }
        // The checkbox is added before its label so the box sits at the left of the horizontal
        // row.
        debugConfig.addView(debugConfigCheckbox)
        debugConfig.addView(debugConfigLabel)
        linearLayout.addView(debugConfig)
        linearLayout.addView(createDivider())

        val isAftercallLayout = LinearLayout(getContext())
        isAftercallLayout.orientation = LinearLayout.HORIZONTAL

        val checkAftercallCheckbox = CheckBox(getContext())
        // Always starts checked, whatever forceAftercallLayout holds. Because this is set before
        // the listener, nothing is written until the user toggles it.
        checkAftercallCheckbox.setChecked(true)
        checkAftercallCheckbox.text = "New Aftercall Layout "
        checkAftercallCheckbox.setTextColor(Color.BLACK)
        checkAftercallCheckbox.buttonTintList = ColorStateList(arrayOf(intArrayOf(0), intArrayOf(1)), intArrayOf(Color.DKGRAY, Color.DKGRAY))
        checkAftercallCheckbox.setOnCheckedChangeListener(AftercallLayoutListener(this))

        isAftercallLayout.addView(checkAftercallCheckbox)
        linearLayout.addView(isAftercallLayout)
        linearLayout.addView(createDivider())

        val emailSupport = LinearLayout(getContext())
        emailSupport.orientation = LinearLayout.HORIZONTAL

        val emailSupportCheckBox = CheckBox(getContext())
        // Seeded from the support config flag that SupportEmailListener writes.
        emailSupportCheckBox.setChecked(
                configs.supportConfig().isSupportEmailPubliserEnabled
        )
        emailSupportCheckBox.text = "Support Email enabled"
        emailSupportCheckBox.setTextColor(Color.BLACK)
        emailSupportCheckBox.buttonTintList = ColorStateList(arrayOf(intArrayOf(0), intArrayOf(1)), intArrayOf(Color.DKGRAY, Color.DKGRAY))
        emailSupportCheckBox.setOnCheckedChangeListener(SupportEmailListener(this))
        emailSupport.addView(emailSupportCheckBox)
        linearLayout.addView(emailSupport)

        linearLayout.addView(createDivider())

        val production = LinearLayout(getContext())
        production.orientation = LinearLayout.HORIZONTAL

        val checkBox = CheckBox(getContext())
        checkBox.setChecked(
                configs.clientConfig().isStaging
        )
        checkBox.setTextColor(Color.BLACK)
        checkBox.buttonTintList =
                ColorStateList(
                        arrayOf(intArrayOf(0), intArrayOf(1)), intArrayOf(Color.DKGRAY,
                        Color.DKGRAY)
                )

        // The label names the environment the box leads to: checked (staging) offers production,
        // unchecked offers staging. ProductionSwitchListener updates the label only after a
        // correct password.
        checkBox.text = if (checkBox.isChecked) "Switch to production" else "Switch to staging"

        checkBox.setOnCheckedChangeListener(ProductionSwitchListener(this, checkBox))
        production.addView(checkBox)
        linearLayout.addView(production)

        linearLayout.addView(createDivider())

        val demoMode = LinearLayout(getContext())
        demoMode.orientation = LinearLayout.HORIZONTAL

        val demoModeCheckbox = CheckBox(getContext())
        // Seeded from the same isDemoMode flag that DemoModeListener sets.
        demoModeCheckbox.setChecked(
                configs.debugConfig().isDemoMode
        )
        demoModeCheckbox.text = "Demo mode "
        demoModeCheckbox.setTextColor(Color.BLACK)
        demoModeCheckbox.buttonTintList =
                ColorStateList(
                        arrayOf(intArrayOf(0), intArrayOf(1)), intArrayOf(Color.DKGRAY,
                        Color.DKGRAY)
                )
        demoModeCheckbox.setOnCheckedChangeListener(DemoModeListener(this))

        demoMode.addView(demoModeCheckbox)
        linearLayout.addView(demoMode)
        linearLayout.addView(createDivider())

        val delayedMode = LinearLayout(getContext())
        delayedMode.orientation = LinearLayout.HORIZONTAL

        val delayedModeCheckBox = CheckBox(getContext())
        // Seeded from the flag that DelayedResponseListener inverts on each toggle, which keeps
        // the two in step.
        delayedModeCheckBox.setChecked(
                configs.debugConfig().isDelayedResponseMode
        )
        delayedModeCheckBox.text = "Delayed response "
        delayedModeCheckBox.setTextColor(Color.BLACK)
        delayedModeCheckBox.buttonTintList =
                ColorStateList(
                        arrayOf(intArrayOf(0), intArrayOf(1)), intArrayOf(Color.DKGRAY,
                        Color.DKGRAY)
                )
        delayedModeCheckBox.setOnCheckedChangeListener(DelayedResponseListener(this))
        delayedMode.addView(delayedModeCheckBox)

        linearLayout.addView(delayedMode)
        linearLayout.addView(createDivider())

        val fanLayout = LinearLayout(context)
        with(fanLayout) {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
        }

        // Used only by the label. Each button gets its own 40dp-wide params built inside the loop.
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        val fanText = TextView(context)
        with(fanText) {
            setLayoutParams(layoutParams)
            text = "FAN Layout: "
            setTextColor(Color.BLACK)
        }
        fanLayout.addView(fanText)

        // Five buttons for fan numbers 0 to 4. The one equal to the stored fanNumber starts green:
        // a stored 2 makes button "2" green and the rest white. A stored value outside 0..4 leaves
        // all five white.
        var i = 0
        while (i < 5) {
            val numberLayoutParams = LinearLayout.LayoutParams(
                    CustomizationUtil.dpToPx(context, 40),
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // Read again on every pass from the application instance's ad config, the same source
            // the click listener writes to.
            val readFanFromConfig = CalldoradoApplication.getInstance(context)
                    .configs.adConfig().fanNumber

            val numberButton = Button(context)
            with(numberButton) {
                setLayoutParams(numberLayoutParams)
                text = "" + i
                if (readFanFromConfig == i) {
                    setTextColor(Color.GREEN)
                } else {
                    setTextColor(Color.WHITE)
                }
                // The listener gets this button and its index, and saves that index as fanNumber
                // when the button is tapped.
                setOnClickListener(FanNumberClickListener(this@ServerFragment, numberButton, i))
            }
            // Storing the buttons in fields lets FanNumberClickListener reset the whole group. The
            // else branch is never taken because i stays within 0..4.
            when (i) {
                0 -> fanNumberButton0 = numberButton
                1 -> fanNumberButton1 = numberButton
                2 -> fanNumberButton2 = numberButton
                3 -> fanNumberButton3 = numberButton
                4 -> fanNumberButton4 = numberButton
                else -> {
                }
            }
            fanLayout.addView(numberButton)

            i++
        }
        linearLayout.addView(fanLayout)
        linearLayout.addView(createDivider())

        // Vertical container holding the label on top and a horizontal row of zone buttons below
        // it.
        val fanLayout2 = LinearLayout(context)
        with(fanLayout2) {
            this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
        }

        val layoutParams2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        val fanText2 = TextView(context)
        with(fanText2) {
            setLayoutParams(layoutParams2)
            text = "FAN Zones: "
            setTextColor(Color.BLACK)
        }
        fanLayout2.addView(fanText2)


        val fanRow = LinearLayout(context)
        with(fanRow) {
            this.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
        }

        // Seven zone buttons, 0 to 6, coloured against the stored fbClickZone the same way. A
        // stored value outside 0..6 leaves all of them white.
        var i2 = 0
        while (i2 < 7) {
            val zoneLayoutParams = LinearLayout.LayoutParams(
                    CustomizationUtil.dpToPx(context, 40),
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            val readZoneFromConfig = CalldoradoApplication.getInstance(context)
                    .configs.adConfig().fbClickZone

            val zoneButton = Button(context)
            with(zoneButton) {
                setLayoutParams(zoneLayoutParams)
                text = "" + i2
                if (readZoneFromConfig == i2) {
                    setTextColor(Color.GREEN)
                } else {
                    setTextColor(Color.WHITE)
                }
                setOnClickListener(FanZoneClickListener(this@ServerFragment, zoneButton, i2))
            }
            // Fields for FanZoneClickListener. The else branch is never taken because i2 stays
            // within 0..6.
            when (i2) {
                0 -> fanZoneButton0 = zoneButton
                1 -> fanZoneButton1 = zoneButton
                2 -> fanZoneButton2 = zoneButton
                3 -> fanZoneButton3 = zoneButton
                4 -> fanZoneButton4 = zoneButton
                5 -> fanZoneButton5 = zoneButton
                6 -> fanZoneButton6 = zoneButton
                else -> {
                }
            }
            fanRow.addView(zoneButton)

            i2++
        }
        fanLayout2.addView(fanRow)
        linearLayout.addView(fanLayout2)

        // Only the vertical layout is added, because a ScrollView holds a single direct child.
        scrollView.addView(linearLayout)

        return scrollView
    }

    override fun onViewCreated(view: View) {
    }

    override fun onViewDestroyed() {
    }

    /**
     * Returns -1 rather than a layout resource id, because createView builds the whole view in
     * code.
     */
    override fun getLayoutResId(): Int {
        return -1
    }

    /**
     * Filled by createView and null before it runs, which is why the click listener uses safe
     * calls.
     */
    var fanNumberButton0: Button? = null
    var fanNumberButton1: Button? = null
    var fanNumberButton2: Button? = null
    var fanNumberButton3: Button? = null
    var fanNumberButton4: Button? = null

    /**
     * The zone counterparts, filled by the second loop in createView.
     */
    var fanZoneButton0: Button? = null
    var fanZoneButton1: Button? = null
    var fanZoneButton2: Button? = null
    var fanZoneButton3: Button? = null
    var fanZoneButton4: Button? = null
    var fanZoneButton5: Button? = null
    var fanZoneButton6: Button? = null

    /**
     * Result of the password dialog. onWrongPassword covers wrong, empty and cancelled input
     * alike.
     */
    interface PasswordCallback {
        fun onWrongPassword()
        fun onCorrectPassword()
    }

    /**
     * Shows a cancelable dialog with one text field and an OK button only. OK hands the check to
     * PasswordDialogClickListener. With a null callback, neither the check nor a cancel reports
     * anything.
     */
    internal fun showPasswordDialog(cb: PasswordCallback?) {
        val alert = AlertDialog.Builder(context)

        alert.setTitle("Restricted")
        alert.setMessage("Enter the password")

// Set an EditText view to get user input
        val input = EditText(context)
        alert.setView(input)

        alert.setPositiveButton("OK", PasswordDialogClickListener(this, input, cb))

        alert.setCancelable(true)
        // Back or an outside tap counts as a failed attempt, so the caller can reset its UI, for
        // example by unchecking the production box.
        alert.setOnCancelListener {
            cb?.onWrongPassword()
        }

        alert.show()
    }
}
