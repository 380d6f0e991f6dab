/*
 * Plain constants, with no fields or behaviour of their own.
 */
package app.storestate

/**
 * What the partner can do about a store's state: extend its opening hours or pause it.
 */
enum class StoreStateActions {
    EXTEND_HOURS, PAUSE_STORE
}
