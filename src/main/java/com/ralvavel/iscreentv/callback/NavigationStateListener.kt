/*
 * Reports the menu's expanded state and the nullable last selected entry.
 */
package com.ralvavel.iscreentv.callback

interface NavigationStateListener {
    fun onStateChanged(expanded: Boolean, lastSelected: String?)
}
