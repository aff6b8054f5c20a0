/*
 * Closed set of view states: three singletons (Idle, Reset, Cleared) and classes that each carry a
 * single ExecutionMode, String, Boolean or AdProviderType. Being sealed, a when over ViewState can
 * be exhaustive without an else branch.
 */
package unnamed

sealed interface ViewState {
    class ByContentType(val type: ExecutionMode) : ViewState
    object Idle : ViewState
    object Reset : ViewState
    class ByKeyName(val keyValue: String) : ViewState
    /**
     * These are plain classes, not data classes, so two instances holding the same value are not
     * equal.
     */
    class TextValue(val value: String) : ViewState
    class StringValue(val value: String) : ViewState
    class KeyString(val keyValue: String) : ViewState
    class KeyOnly(val keyValue: String) : ViewState
    class Visible(val flag: Boolean) : ViewState
    class PlainValue(val value: String) : ViewState
    class BoolFlag(val flag: Boolean) : ViewState
    class TypedValue2(val typeValue: AdProviderType) : ViewState
    object Cleared : ViewState
    class ByKey(val keyValue: String) : ViewState
    class TypedOption(val typeValue: AdProviderType) : ViewState
    class Enabled(val flag: Boolean) : ViewState
    class Checked(val flag: Boolean) : ViewState
    class Selected(val flag: Boolean) : ViewState
    class Label(val value: String) : ViewState
}
