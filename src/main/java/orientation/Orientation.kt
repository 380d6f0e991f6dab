package orientation

/**
 * Device orientation states.
 */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    /**
     * NONE stands for having no orientation state, beside the two real ones.
     */
    NONE
}
