/*
 * Callback that receives a nullable fragment name for switchFragment.
 */
package com.ralvavel.iscreentv.callback

interface FragmentChangeListener {
    fun switchFragment(fragmentName: String?)
}
