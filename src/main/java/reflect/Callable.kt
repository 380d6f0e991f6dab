/*
 * Declares a named, annotated callable whose result type R is what call and callBy return.
 */
package reflect

interface Callable<out R> : Annotated {
    val name: String
    val parameters: List<Any>
    val returnType: ReturnType
    val typeParameters: List<Any>
    val visibility: Visibility?
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean

    fun call(vararg args: Any?): R
    fun callBy(args: Map<Any, Any?>): R
}
