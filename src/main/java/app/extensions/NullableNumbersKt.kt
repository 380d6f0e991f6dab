/*
 * Null-safe helpers that treat null as zero or false.
 */
package app.extensions

fun Double?.isNotZero(): Boolean = !isZeroOrNull()
fun Double?.isZeroOrNull(): Boolean = this == 0.0 || this == null
fun Int?.isIntZeroOrNull(): Boolean = this == null || this == 0
fun Int?.orZeroInt(): Int = this ?: 0
fun Long?.orZeroLong(): Long = this ?: 0
fun Int?.orZero(): Int = this ?: 0
fun Long?.orZero(): Long = this ?: 0
/**
 * Truncates before comparing, so 0.5 gives false here even though isNotZero gives true.
 */
fun Double?.isLongNotZero(): Boolean = this != null && toLong() != 0L
fun orFalse(value: Boolean?): Boolean = value ?: false
