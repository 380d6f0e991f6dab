/*
 * Sealed base type extended by the FirstChoice and SecondChoice objects.
 */
package app.model2

sealed class Choice {
}
