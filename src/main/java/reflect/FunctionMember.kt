/*
 * Extends Callable with function modifiers and makes it a Function returning R.
 */
package reflect

interface FunctionMember<out R>: Callable<R>, Function<R> {

    val isExternal: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isOperator: Boolean
    override val isSuspend: Boolean

}
