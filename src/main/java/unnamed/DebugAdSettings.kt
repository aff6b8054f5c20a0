package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdContainer
import com.calldorado.ad.WPf
import com.calldorado.ad._Pb
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/**
 * Bridges debug-menu UI actions to the ad debug config.
 *
 * Most debug fields read the override saved in the debug config first and fall back
 * to the app config or to the incoming ad zone's profiles when no override has been saved.
 */
class DebugAdSettings(
    private val context: Context,
) : NewsConfig {

    /**
     * Debug overrides are read from and written to config. appConfig supplies the fallback values
     * when no override is saved.
     */
    private val config = CalldoradoApplication.r(context).a.c()
    private val appConfig = CalldoradoApplication.r(context).a.e()

    /**
     * Fallback keys and provider types come only from the profiles under this INCOMING zone key.
     */
    private val defaultProviderKey = WPf.h(_Pb.h78.INCOMING)

    private val adContainer = AdContainer(context)

    // ── Preload and fill flags ──────────────────────────────────────────────

    /** Returns whether preloading is enabled, from the debug override or else the app config. */
    override fun isActive(): Boolean = when (config.i()) {
        EnabledState.ENABLED -> true
        EnabledState.DISABLED -> false
        null -> appConfig.O
    }

    /** Saves the preload override. */
    override fun setActive(active: Boolean) {
        val state = if (active) EnabledState.ENABLED else EnabledState.DISABLED
        config.V = state.value
        // Each override is written under a fixed key. clear writes the same keys, so they must
        // stay in step.
        config.f("debugIsPreloadEnabled", config.V, true, false)
        config.h(true)
    }

    /** Sets whether AppLovin may fill. */
    override fun setPinned(pinned: Boolean) {
        config.k = pinned
        config.f("shouldApplovinFill", config.k, true, false)
        config.h(true)
    }

    /** Returns whether AppLovin may fill. */
    override fun isSaved() = config.k

    /** Sets whether GAM may fill. */
    override fun setVisible(visible: Boolean) {
        config.l = visible
        config.f("shouldGamFill", config.l, true, false)
        config.h(true)
    }

    /** Returns whether GAM may fill. */
    override fun hasPending() = config.l

    /** Sets whether GAM MREC may fill. */
    override fun setEnabled(enabled: Boolean) {
        config.m = enabled
        config.f("shouldGamMrecFill", config.m, true, false)
        config.h(true)
    }

    /** Returns whether GAM MREC may fill. */
    override fun isReady() = config.m

    /** Sets whether AdMob may fill. */
    override fun setOpen(open: Boolean) {
        config.n = open
        config.f("shouldAdMobFill", config.n, true, false)
        config.h(true)
    }

    /** Returns whether AdMob may fill. */
    override fun isOpen() = config.n

    // ── Provider keys (debug config first, ad zone profiles fallback) ─────────

    /** Saves the AppLovin debug key. */
    override fun setName(value: String) {
        // Key setters call h(true) before assigning, while flag setters call it after writing.
        config.h(true)
        config.u = value
        config.f("applovinDebugKey", config.u, true, false)
    }

    /** Returns the saved GAM native key, or the key of the first GAM native profile if none was saved. */
    override fun getKey(): String {
        val saved = config.v
        // A blank saved key counts as unset. Saving "" or whitespace brings back the profile's
        // key.
        if (saved.isNotBlank()) return saved
        val key = adContainer.a()
            ?.b(defaultProviderKey)
            ?.c
            ?.takeIf { it.size >= 2 }
            ?.firstOrNull { it.i.contains("dfp") && it.l == "NATIVE" }
            ?.o
        // Returns "" when no key is saved and no profile matches.
        return key ?: ""
    }

    /** Saves the GAM debug key. */
    override fun setKey(value: String) {
        config.h(true)
        config.v = value
        config.f("gamDebugKey", config.v, true, false)
    }

    /** Returns the saved GAM MREC key, or the key of the first GAM MREC profile if none was saved. */
    override fun getSubtitle(): String {
        val saved = config.w
        if (saved.isNotBlank()) return saved
        val key = adContainer.a()
            ?.b(defaultProviderKey)
            ?.c
            ?.takeIf { it.size >= 2 }
            ?.firstOrNull { it.i.contains("dfp") && it.l == "MEDIUM_RECTANGLE" }
            ?.o
        return key ?: ""
    }

    /** Saves the GAM MREC debug key. */
    override fun setSubtitle(value: String) {
        config.h(true)
        config.w = value
        config.f("gamMrecDebugKey", config.w, true, false)
    }

    /** Returns the saved AppLovin key, or the key of the first AppLovin profile if none was saved. */
    override fun getDescription(): String {
        val saved = config.u
        if (saved.isNotBlank()) return saved
        val key = adContainer.a()
            ?.b(defaultProviderKey)
            ?.c
            ?.takeIf { it.size >= 2 }
            ?.firstOrNull { it.i.contains("applovin") }
            ?.o
        return key ?: ""
    }

    /** Returns the saved AdMob key, or the key of the first AdMob profile if none was saved. */
    override fun getUrl(): String {
        val saved = config.x
        if (saved.isNotBlank()) return saved
        val key = adContainer.a()
            ?.b(defaultProviderKey)
            ?.c
            ?.takeIf { it.size >= 2 }
            ?.firstOrNull { it.i.contains("admob") }
            ?.o
        return key ?: ""
    }

    /** Saves the AdMob debug key. */
    override fun setUrl(value: String) {
        config.h(true)
        config.x = value
        config.f("adMobDebugKey", config.x, true, false)
    }

    // ── Primary / secondary ad provider types ─────────────────────────────────

    /** Returns all ad provider types. */
    override fun getItems(): List<AdProviderType> {
        return AdProviderType.values().toList()
    }

    /** Saves the primary ad provider type. */
    override fun addItem(item: AdProviderType) {
        // Stored as the type's value string. createItem maps it back with fromValue.
        when (item) {
            null -> config.z = ""
            else -> config.z = item.value
        }
        config.f("primaryAdProviderType", config.z, true, false)
        config.h(true)
    }

    /** Saves the secondary ad provider type. */
    override fun removeItem(item: AdProviderType) {
        when (item) {
            null -> config.A = ""
            else -> config.A = item.value
        }
        config.f("secondaryAdProviderType", config.A, true, false)
        config.h(true)
    }

    /** Resolves the provider for the given slot: saved value, then the slot's profile in the ad zone. */
    override fun createItem(order: AdProviderSlot): AdProviderType {
        when (order) {
            AdProviderSlot.PRIMARY -> {
                // A stored value that fromValue cannot map, including "", falls through to the ad
                // zone profile.
                AdProviderType.fromValue(config.z)?.let { return it }
            }

            AdProviderSlot.SECONDARY -> {
                AdProviderType.fromValue(config.A)?.let { return it }
            }
        }
        // The primary slot reads the first profile and the secondary slot the second. Unlike the
        // key getters, this does not require two profiles.
        val index = when (order) {
            AdProviderSlot.PRIMARY -> 0
            AdProviderSlot.SECONDARY -> 1
        }
        // With no container, zone or profile at that index, the result is Null.
        adContainer.a()
            ?.b(defaultProviderKey)
            ?.c
            ?.getOrNull(index)
            ?.let { profile ->
                if (profile.i.contains("applovin")) return AdProviderType.APPLOVIN_NATIVE
                if (profile.i.contains("dfp")) {
                    when (profile.l) {
                        "NATIVE" -> return AdProviderType.GAM_NATIVE
                        "MEDIUM_RECTANGLE" -> return AdProviderType.GAM_MREC
                    }
                    // A dfp profile in any other format gives Null, and admob is not checked.
                    return AdProviderType.Null
                }
                if (profile.i.contains("admob")) return AdProviderType.AdMob
            }
        return AdProviderType.Null
    }

    // ── Ad loading configuration (debug config first, app config fallback) ──

    /** Returns the saved ad loading mode, or the app config's mode if none was saved. */
    override fun getDefault(): ExecutionMode {
        // No saved mode means the app config's N flag decides: true gives SEQUENTIAL, false gives
        // PARALLEL.
        return config.d() ?: if (appConfig.N) ExecutionMode.SEQUENTIAL else ExecutionMode.PARALLEL
    }

    /** Saves the ad loading mode the user selected. */
    override fun setDefault(value: ExecutionMode) {
        when (value) {
            null -> config.U = ""
            else -> config.U = value.name
        }
        config.f("debugSelectedAdLoadingType", config.U, true, false)
        config.h(true)
    }

    /** Returns the saved preload amount, or the app config value if none was saved. */
    override fun getLabel(): String {
        val saved = config.Q
        // The saved text is returned as stored. The app config number is converted with toString
        // so both branches return a String.
        return if (saved.isBlank()) appConfig.P.toString() else saved
    }

    /** Saves the preload amount. */
    override fun setLabel(value: String) {
        config.Q = value
        config.f("debugPreloadAmount", config.Q, true, false)
        config.h(true)
    }

    /** Returns the saved fail threshold, or the app config value if none was saved. */
    override fun getFooter(): String {
        val saved = config.R
        return if (saved.isBlank()) appConfig.Q.toString() else saved
    }

    /** Saves the fail threshold. */
    override fun setFooter(value: String) {
        config.R = value
        config.f("debugFailThreshold", config.R, true, false)
        config.h(true)
    }

    /** Returns the saved backfill delay, or the app config value if none was saved. */
    override fun getTitle(): String {
        val saved = config.S
        return if (saved.isBlank()) appConfig.R.toString() else saved
    }

    /** Saves the backfill delay. */
    override fun setTitle(value: String) {
        config.S = value
        config.f("debugBackFillDelay", config.S, true, false)
        config.h(true)
    }

    /** Returns the saved initial backfill delay, or the app config value if none was saved. */
    override fun getIcon(): String {
        val saved = config.T
        return if (saved.isBlank()) appConfig.S.toString() else saved
    }

    /** Saves the initial backfill delay. */
    override fun setIcon(value: String) {
        config.T = value
        config.f("debugInitialBackFillDelay", config.T, true, false)
        config.h(true)
    }

    // ── Reset + reactive observation ─────────────────────────────────────────

    /** Resets all debug overrides to their defaults. */
    override fun clear() {
        // Reset starts with h(false), where every setter passes true.
        config.h(false)

        // Fill flags reset to true, so every network may fill again.
        config.k = true
        config.f("shouldApplovinFill", config.k, true, false)
        config.l = true
        config.f("shouldGamFill", config.l, true, false)
        config.m = true
        config.f("shouldGamMrecFill", config.m, true, false)
        config.n = true
        config.f("shouldAdMobFill", config.n, true, false)

        // Empty keys make the getters fall back to the ad zone profiles.
        config.u = ""
        config.f("applovinDebugKey", config.u, true, false)
        config.v = ""
        config.f("gamDebugKey", config.v, true, false)
        config.w = ""
        config.f("gamMrecDebugKey", config.w, true, false)
        config.x = ""
        config.f("adMobDebugKey", config.x, true, false)

        // Empty provider types make createItem fall back to the profiles.
        config.z = ""
        config.f("primaryAdProviderType", config.z, true, false)
        config.A = ""
        config.f("secondaryAdProviderType", config.A, true, false)

        // Empty loading values make their getters fall back to the app config.
        config.U = ""
        config.f("debugSelectedAdLoadingType", config.U, true, false)
        config.Q = ""
        config.f("debugPreloadAmount", config.Q, true, false)
        config.R = ""
        config.f("debugFailThreshold", config.R, true, false)
        config.S = ""
        config.f("debugBackFillDelay", config.S, true, false)
        config.T = ""
        config.f("debugInitialBackFillDelay", config.T, true, false)

        config.V = ""
        config.f("debugIsPreloadEnabled", config.V, true, false)
    }

    /** All ad loading modes. */
    override val widgets: List<ExecutionMode>
        get() = ExecutionMode.values().toList()

    /** Emits the ad SDK debug log from the debug prefs and keeps emitting its changes. */
    override val titles: Flow<String>
        get() = callbackFlow {
            // Reads the debug prefs file directly, not through config.
            val prefs = context.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE)
            // Emits the current log first, so a new collector gets a value before any change.
            trySend(prefs.getString("adSdkDebugLog", "") ?: "")
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (key == "adSdkDebugLog") {
                    trySend(sharedPreferences.getString("adSdkDebugLog", "") ?: "")
                }
            }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            // Unregisters when the collector cancels. Without this the listener would outlive the
            // flow.
            awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }.buffer(Channel.UNLIMITED)
}
