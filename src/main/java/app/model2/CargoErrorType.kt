/*
 * Callers tell the two failures apart by matching on these two objects.
 */
package app.model2

/**
 * Why a cargo request failed: the address is outside the coverage, or the order could not be
 * created.
 */
sealed class CargoErrorType

object COVERAGE : CargoErrorType()

object CREATE_ORDER : CargoErrorType()
