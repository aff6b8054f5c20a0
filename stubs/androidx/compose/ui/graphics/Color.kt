// Stand-in for a Compose UI type, which the registry serves (ui-android); but no served package has
// the obfuscated members the callers use (Composer.o/j/u/H/p, Measurable.N...), so the Compose types
// they name stand here: only what this project uses.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong)
