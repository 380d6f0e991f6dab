/*
 * Keeps preset pointer icons in a companion object, of which only the default one is publicly
 * exposed.
 */
package app.pointer.hover

import app.pointer.hover.b0_2

interface PointerIcon {

    companion object Default {
        private val defaultIcon = b0_2.c()
        private val crosshairIcon  = b0_2.b()
        private val textIcon  = b0_2.e()
        private val handIcon  = b0_2.d()

        fun getDefaultIcon() = defaultIcon

    }
}
