/*
 * A FunctionMember fixed to return Unit, with an input-only type parameter V.
 */
package reflect

interface FunctionType<in V> : FunctionMember<Unit>
