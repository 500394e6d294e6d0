/*
 * These are distinct integer codes for list row kinds and layouts; LOADING is zero.
 */
package com.ralvavel.iscreentv.extension

object ListTypes {

    const val HEADER = 1
    const val ITEM = 2
    const val LIST_CENTER = 3
    const val LIST_START = 4
    const val LIST_START_LEANBACK = 5
    const val LOADING = 0
}
