/*
 * Builds random lowercase strings of the given length; a length of zero or less gives an empty
 * string.
 */
package com.ralvavel.iscreentv.utils

import kotlin.random.Random

object RandomLetter {
    private const val LETTERS = "abcdefghijklmnopqrstuvwxyz"

    fun randomString(length: Int): String =
        (1..length).map { LETTERS[Random.nextInt(LETTERS.length)] }.joinToString("")
}
