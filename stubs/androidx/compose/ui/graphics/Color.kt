// Stand-in for a Compose UI type (the library is not served here): only what this project uses.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong)
