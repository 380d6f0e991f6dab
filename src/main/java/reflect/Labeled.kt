/*
 * A classifier that is also annotated and exposes a text label.
 */
package reflect

interface Labeled<out T: Any> : Classifier, Annotated {
    val label: String
}
