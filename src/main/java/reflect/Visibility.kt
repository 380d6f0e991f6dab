/*
 * The four visibility levels a Callable may report through its nullable visibility.
 */
package reflect

enum class Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
