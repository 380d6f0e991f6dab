/*
 * Stateless singleton case of Choice, alongside FirstChoice.
 */
package app.model2

object SecondChoice : Choice() {
}
