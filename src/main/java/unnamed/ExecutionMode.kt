/*
 * Two execution modes, sequential or parallel, each with a display label.
 */
package unnamed

enum class ExecutionMode(val label: String) {
    SEQUENTIAL("Sequential"),
    PARALLEL("Parallel")
    ;
    companion object {
    }
}
