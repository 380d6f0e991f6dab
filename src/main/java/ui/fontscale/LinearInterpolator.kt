/*
 * Linear interpolation helpers: interpolateClamped finds the value's fraction along the input
 * range, clamps it to 0..1 and maps it onto the output range.
 */
package ui.fontscale

import kotlin.math.max
import kotlin.math.min

object LinearInterpolator {
    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return start + fraction * (stop - start)
    }

    /**
     * Equal ends give fraction 0, so a clamped mapping then returns outMin.
     */
    fun inverseLerp(start: Float, stop: Float, value: Float): Float {
        return if (start != stop) (value - start) / (stop - start) else 0f
    }

    fun interpolateClamped(
        outMin: Float,
        outMax: Float,
        inMin: Float,
        inMax: Float,
        value: Float
    ): Float {
        return lerp(outMin, outMax, max(0f, min(1f, inverseLerp(inMin, inMax, value))))
    }
}
