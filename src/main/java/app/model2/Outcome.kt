/*
 * Sealed type with six nested stateless singleton states that carry no data.
 */
package app.model2

sealed class Outcome {

  object Empty : Outcome()

  object Loading : Outcome()

  object Cancelled : Outcome()

  object Success : Outcome()

  object Failed : Outcome()

  object Idle : Outcome()

}
