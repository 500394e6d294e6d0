/*
 * Keeps the app's settings in the default SharedPreferences as one process-wide object. Each
 * property reads a fixed key in its getter and writes it in its setter through the core-ktx edit
 * block, which uses apply() by default. Keys that were never written read as "" for strings and
 * false for flags. Listeners registered here are told when any key in the same file changes.
 */
package com.ralvavel.iscreentv.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager

object PreferenceUtil {
    /**
     * Created on first use of the object, so App.context must be ready by then; every property
     * below uses this one store.
     */
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.context)
    /**
     * A new editor with clear() queued on each read. Nothing is removed until apply() or commit()
     * is called on it.
     */
    val clearData: SharedPreferences.Editor get() = sharedPreferences.edit().clear()

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep its own reference or the
     * callbacks can stop.
     */
    fun registerOnSharedPreferenceChangedListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Pass the same instance that was registered; any other instance leaves the first one
     * attached.
     */
    fun unregisterOnSharedPreferenceChangedListener(changeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(changeListener)
    }



    /**
     * Setting null removes the key, as putString with null does, so the next read returns ""
     * again.
     */
    var categoryName: String?
        get() = sharedPreferences.getString("category_name", "")
        set(value) = sharedPreferences.edit {
            putString("category_name", value)
        }

    var isTVodSubscribed: Boolean
        get() = sharedPreferences.getBoolean("tvod_subscription", false)
        set(value) = sharedPreferences.edit {
            putBoolean("tvod_subscription", value)
        }

    var vastTag: String?
        get() = sharedPreferences.getString("vast_tag", "")
        set(value) = sharedPreferences.edit {
            putString("vast_tag", value)
        }

    var userName: String?
        get() = sharedPreferences.getString("user_name", "")
        set(value) = sharedPreferences.edit {
            putString("user_name", value)
        }

    var isVastShow: Boolean
        get() = sharedPreferences.getBoolean("is_vast_show", false)
        set(value) = sharedPreferences.edit {
            putBoolean("is_vast_show", value)
        }

    var isSeeMoreVertical: Boolean
        get() = sharedPreferences.getBoolean("seemore_vertical", false)
        set(value) = sharedPreferences.edit {
            putBoolean("seemore_vertical", value)
        }

    /**
     * Because apply() updates memory at once and writes to disk later, a read right after a set in
     * this process already sees the new token.
     */
    var apiToken: String?
        get() = sharedPreferences.getString("api_token", "")
        set(value) = sharedPreferences.edit {
            putString("api_token", value)
        }

    var seeMoreExtraId: String?
        get() = sharedPreferences.getString("id_extra", "")
        set(value) = sharedPreferences.edit {
            putString("id_extra", value)
        }

    var seeMoreTitle: String?
        get() = sharedPreferences.getString("see_more_title", "")
        set(value) = sharedPreferences.edit {
            putString("see_more_title", value)
        }

    var isSubscribed: Boolean
        get() = sharedPreferences.getBoolean("is_subscribed", false)
        set(value) = sharedPreferences.edit {
            putBoolean("is_subscribed", value)
        }

    var userId: String?
        get() = sharedPreferences.getString("user_id", "")
        set(value) = sharedPreferences.edit {
            putString("user_id", value)
        }

    var isLogin: Boolean
        get() = sharedPreferences.getBoolean("is_login", false)
        set(value) = sharedPreferences.edit {
            putBoolean("is_login", value)
        }

    /**
     * The stored key is "api_refresh_token", not a name matching the property.
     */
    var refreshToken: String?
        get() = sharedPreferences.getString("api_refresh_token", "")
        set(value) = sharedPreferences.edit {
            putString("api_refresh_token", value)
        }
}
