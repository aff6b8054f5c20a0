// Stand-in for RecyclerView's package-private exceptionLabel() (the library's text), so unnamed/ code can call it.
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike RecyclerView's own label, which starts with View.toString(), this one leaves out the
 * view's flags, bounds and id.
 */
fun RecyclerView.exceptionLabel(): String =
    " " + javaClass.name + "@" + Integer.toHexString(hashCode()) + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + context
