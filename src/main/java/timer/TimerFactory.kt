/*
 * Builds a java.util.Timer and names its thread only when a name is given.
 */
package timer

import java.util.Timer

fun createTimer(name: String?, isDaemon: Boolean): Timer =
    when (name) {
        null -> Timer(isDaemon)
        else -> Timer(name, isDaemon)
    }
