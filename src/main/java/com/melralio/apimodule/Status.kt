/*
 * Enumerates three states: success, error and loading.
 */
package com.melralio.apimodule

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
