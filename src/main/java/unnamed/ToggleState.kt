package unnamed

/**
 * The ToggleState represents an Enabled or Disabled state, with its display label.
 */
enum class ToggleState(val label: String) {
    ENABLED("Enabled"),
    DISABLED("Disabled");
    
    /**
     * Empty, so extension functions can be called on ToggleState itself.
     */
    companion object
}
