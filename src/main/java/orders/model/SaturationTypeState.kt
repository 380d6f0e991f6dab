package orders.model

/**
 * DEACTIVATED is the first constant, so its ordinal is 0.
 */
enum class SaturationTypeState {
    DEACTIVATED,
    /** This option is activated **/
    ACTIVATED,
    /** This option is selected **/
    SELECTED
}
