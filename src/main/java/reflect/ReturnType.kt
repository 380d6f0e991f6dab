/*
 * A return type that can carry annotations.
 */
package reflect

interface ReturnType: Annotated
