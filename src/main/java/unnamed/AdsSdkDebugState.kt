/*
 * Holds the debug screen's ad settings as one immutable value, changed through data class copies.
 * Numeric settings are kept as text, so callers must parse them; for example, backFillDelay
 * defaults to "1000".
 */
package unnamed

data class AdsSdkDebugState(
    val preloadAmount: String = "1",
    val failThreshold: String = "2",
    val backFillDelay: String = "1000",
    val initialBackFillDelay: String = "3000",
    val logText: String = "",

    val applovinKey: String = "null",
    val gamKey: String = "null",
    val gamMrecKey: String = "null",
    val adMobKey: String = "null",
    val isPreloadEnabled: Boolean = true,
    val shouldApplovinFill: Boolean = true,
    val shouldGamFill: Boolean = true,
    val shouldGamMrecFill: Boolean = true,
    val shouldAdMobFill: Boolean = true,
    val selectedAdLoadingType: ExecutionMode = ExecutionMode.PARALLEL,
    val primaryAdProviderType: AdProviderType = AdProviderType.APPLOVIN_NATIVE,
    val secondaryAdProviderType: AdProviderType = AdProviderType.GAM_NATIVE,
)
