package text.style

/**
 * TextMotion holds the text layout configuration for static or animated text.
 */
class TextMotion private constructor(
    /**
     * Style mode to control whether the text is static or animated.
     */
    val mode: TextMotionMode,
    /**
     * Returns true if text motion is applied for animation.
     *
     * @see TextMotion.Static
     * @see TextMotion.Animated
     */
    val animated: Boolean
) {

    /**
     * Each predefined instance pairs its mode with a matching flag: animatedMode with true,
     * staticMode with false. The constructor is private, so only these two are built here.
     */
    companion object {
        /**
         * TextMotion for static text.
         *
         * @see TextMotion
         */
        val Static = TextMotion(TextMotionMode.staticMode, false)

        /**
         * TextMotion for animated text.
         *
         * @see TextMotion
         */
        val Animated = TextMotion(TextMotionMode.animatedMode, true)

    }

    /**
     * Equality of TextMotionMode is equality of the wrapped Int. The values 1, 2 and 3 only tell
     * the modes apart.
     */
    @JvmInline
    value class TextMotionMode
    private constructor(
        private val value: Int
    ) {
        companion object {
            /**
             * Mode used by [Animated].
             */
            val animatedMode = TextMotionMode(1)

            /**
             * Mode used by [Static].
             */
            val staticMode = TextMotionMode(2)

            /**
             * Mode not used by any predefined [TextMotion].
             */
            val unspecifiedMode = TextMotionMode(3)
        }
    }

    /**
     * Both fields are compared, though in Static and Animated the flag follows from the mode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        if (mode != other.mode) return false
        if (animated != other.animated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // when compares with equals, so any instance whose mode and flag match Static's prints as
        // TextMotion.Static.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }
}
