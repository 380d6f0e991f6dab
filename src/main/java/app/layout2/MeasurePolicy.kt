/*
 * Being a fun interface, a lambda can supply the measuring logic that returns a MeasureResult.
 */
package app.layout2

fun interface MeasurePolicy {
    fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult
}
