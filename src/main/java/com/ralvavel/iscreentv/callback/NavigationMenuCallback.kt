/*
 * Callback whose flag says whether the navigation menu should show.
 */
package com.ralvavel.iscreentv.callback

interface NavigationMenuCallback {
    fun navMenuToggle(toShow: Boolean)
}
