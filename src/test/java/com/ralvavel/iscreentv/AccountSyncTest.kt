/*
 * Robolectric tests that open the home screen (SampleActivity) after Session.signIn, then write
 * subscription, TVOD, force-update or VAST nodes in Firebase. Each test then waits until
 * PreferenceUtil, the APP_STATUS log, a toast or a dialog reflects the change. Most tests change
 * Firebase only after openHome returns, so home's listeners must already be attached. waitUntil
 * polls because the updates arrive asynchronously.
 */
package com.ralvavel.iscreentv

import android.app.AlertDialog
import android.content.Intent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.activity.player.VAST_TAG_TAG
import com.ralvavel.iscreentv.extension.getFirebaseSubscriptionExpireDate
import com.ralvavel.iscreentv.pojo.ForceUpdate
import com.ralvavel.iscreentv.pojo.SubscriptionData
import com.ralvavel.iscreentv.pojo.SubscriptionPojo
import com.ralvavel.iscreentv.pojo.TvodTokenData
import com.ralvavel.iscreentv.pojo.TvodTokenPojo
import com.ralvavel.iscreentv.pojo.VastAdTag
import com.ralvavel.iscreentv.utils.PreferenceUtil
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendUser

/** What the home screen keeps in step with the account and the Firebase settings. */
class AccountSyncTest : AppTest() {
    /**
     * A getter, so each use calls FirebaseDatabase.getInstance() afresh instead of holding one
     * instance from construction.
     */
    private val firebase get() = FirebaseDatabase.getInstance()

    /** Signs in with no stored user id and opens home; it fetches the profile, then listens. */
    private fun openHome(user: BackendUser = Session.signIn()) =
        Robolectric.buildActivity(SampleActivity::class.java).setup().also { waitUntil { PreferenceUtil.userId == user.id } }

    @Test
    fun profileIdStartsSubscriptionSync() {
        val user = Session.signIn()
        openHome(user)
        assertEquals(user.name, PreferenceUtil.userName)
        // Before any node is written, the freshly signed-in account is not subscribed.
        assertFalse(PreferenceUtil.isSubscribed)
        // The user is flipped on the backend before the node is written, so the backend already
        // agrees by the time home reacts to the change.
        user.subscribed = true
        firebase.getReference("subscriptions").child(user.id).setValue(SubscriptionPojo(SubscriptionData("2099-01-01", true)))
        waitUntil { PreferenceUtil.isSubscribed }
    }

    /** A home screen that is gone listens no more: after reopening, a change refreshes the token once. */
    @Test
    fun reopenedHomeRefreshesOnce() {
        val user = Session.signIn()
        // Runs the first screen through to destroy; if its listener stayed attached, the single
        // change below would refresh the token twice.
        openHome(user).pause().stop().destroy()
        openHome(user)
        user.subscribed = true
        firebase.getReference("subscriptions").child(user.id).setValue(SubscriptionPojo(SubscriptionData("2099-01-01", true)))
        val refreshes = { ShadowLog.getLogsForTag("APP_STATUS").count { it.msg == "REFRESH TOKEN DONE" } }
        waitUntil { PreferenceUtil.isSubscribed && refreshes() > 0 }
        // Waits one more second after the first refresh, so a late second refresh would still be
        // counted.
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
        assertEquals(1, refreshes())
    }

    @Test
    fun tvodPlanRefreshesTokenAndExpiryResetsTheNode() {
        val user = Session.signIn()
        openHome(user)
        val node = firebase.getReference("tvod_subscription").child(user.id)
        // Gives the user a TVOD purchase on the backend before the node turns on.
        user.tvodPurchases += 104
        node.setValue(TvodTokenPojo(TvodTokenData(true, "2099-01-01")))
        waitUntil { PreferenceUtil.isTVodSubscribed }
        var tvod: Boolean? = null
        // Watches the node itself, because with a past expiry date home is expected to write tvod
        // false back to it.
        node.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                tvod = snapshot.getValue(TvodTokenPojo::class.java)?.data?.tvod
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        // The expiry date 2000-01-01 is long past, so it counts as expired.
        node.setValue(TvodTokenPojo(TvodTokenData(true, "2000-01-01")))
        waitUntil { tvod == false }
    }

    @Test
    fun expiryDateCountsTodayAsExpired() {
        val today = LocalDate.now()
        assertTrue(getFirebaseSubscriptionExpireDate(today.minusDays(1).toString()))
        assertTrue(getFirebaseSubscriptionExpireDate(today.toString()))
        assertFalse(getFirebaseSubscriptionExpireDate(today.plusDays(1).toString()))
    }

    @Test
    fun refreshGivesUpAfterThreeRetries() {
        val user = Session.signIn()
        // An unusable refresh token makes every refresh fail, so home retries until it gives up.
        PreferenceUtil.refreshToken = "revoked"
        openHome(user)
        firebase.getReference("subscriptions").child(user.id).setValue(SubscriptionPojo(SubscriptionData("2099-01-01", true)))
        val attempts = { ShadowLog.getLogsForTag("APP_STATUS").map { it.msg }.filter { it.startsWith("retry", true) } }
        waitUntil { attempts().size >= 4 }
        // When sorted, "Retry done" comes before the lowercase "retry: n" lines because uppercase
        // letters sort first; four log lines in all.
        assertEquals(listOf("Retry done", "retry: 2", "retry: 3", "retry: 4"), attempts().sorted())
        waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        // A subscription written to Firebase is not stored when the refresh never succeeds.
        assertFalse(PreferenceUtil.isSubscribed)
    }

    @Test
    fun forceUpdateAsksOnlyOlderBuildsAgainOnResume() {
        val settings = firebase.getReference("app_force_update").child("tv_update")
        // With 424 stored, no prompt shows on opening. After 425 is written, the pause and resume
        // make home read the setting again and show the prompt.
        settings.setValue(ForceUpdate(true, 424))
        val home = openHome()
        assertNull(updatePrompt())
        settings.setValue(ForceUpdate(true, 425))
        home.pause().resume()
        waitUntil { updatePrompt() != null }
        // The positive button must start an activity; the test checks only that activity's intent
        // action.
        updatePrompt()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(home.get()).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, shadowOf(home.get()).nextStartedActivity.action)
    }

    /**
     * Searches every dialog Robolectric has recorded for a showing AlertDialog with the update
     * message, or returns null if there is none.
     */
    private fun updatePrompt() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && shadowOf(it).message == "Please update this application" }

    @Test
    fun vastSettingsAreStored() {
        // Written before home opens, so home must pick up the value already present, not only
        // later changes.
        firebase.getReference("vast_ads").child("android_tv").setValue(VastAdTag(VAST_TAG_TAG, true))
        openHome()
        waitUntil { PreferenceUtil.isVastShow }
        assertEquals(VAST_TAG_TAG, PreferenceUtil.vastTag)
    }
}
