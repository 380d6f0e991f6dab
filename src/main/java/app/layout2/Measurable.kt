/*
 * Extends IntrinsicMeasurable so given Constraints can be measured into a Placeable.
 */
package app.layout2

public interface Measurable : IntrinsicMeasurable {
    public fun measure(constraints: Constraints): Placeable
}
