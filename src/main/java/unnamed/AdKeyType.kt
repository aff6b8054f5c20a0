/*
 * Maps each ad key kind to its lowercase string value.
 */
package unnamed

enum class AdKeyType(val value: String) {
    GAM("gam"), ADMOB("admob")
}
