/*
 * Main TV screen: a navigation menu fragment sits beside a content frame, and the screen keeps the
 * cached subscription flags in PreferenceUtil in step with the realtime database. onCreate sets up
 * the database references and loads the menu and home content. It reads the VAST ad settings once,
 * reads the force-update flag on create and on each resume, and starts live listeners on the
 * user's subscription and TVOD nodes once a user id is known, either from preferences or from the
 * user info API. When a node's flag differs from the cached one, a token refresh is requested, and
 * its observer stores the new tokens and the subscription flags; otherwise checkSubscription
 * re-reads the flags. Menu callbacks swap the content fragment and move focus, onAttachFragment
 * wires those callbacks into each child as it attaches, and onDestroy detaches both live
 * listeners.
 */
package com.ralvavel.iscreentv.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.UserViewModel
import com.melralio.apimodule.viewmodel.refreshtoken.RefreshTokenViewModel
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.callback.FragmentChangeListener
import com.ralvavel.iscreentv.callback.NavigationMenuCallback
import com.ralvavel.iscreentv.callback.NavigationStateListener
import com.ralvavel.iscreentv.databinding.ActivitySampleBinding
import com.ralvavel.iscreentv.extension.getFirebaseSubscriptionExpireDate
import com.ralvavel.iscreentv.extension.getRefreshTokenData
import com.ralvavel.iscreentv.extension.getSubscriptionInformation
import com.ralvavel.iscreentv.extension.showToast
import com.ralvavel.iscreentv.fragment.FavouriteItemFragment
import com.ralvavel.iscreentv.fragment.MovieFragment
import com.ralvavel.iscreentv.fragment.SeriesFragment
import com.ralvavel.iscreentv.fragment.SettingsFragment
import com.ralvavel.iscreentv.fragment.custom.CategoryItemFragment
import com.ralvavel.iscreentv.fragment.custom.SearchItemFragment
import com.ralvavel.iscreentv.nativation.NavigationMenu
import com.ralvavel.iscreentv.pojo.ForceUpdate
import com.ralvavel.iscreentv.pojo.SubscriptionPojo
import com.ralvavel.iscreentv.pojo.TvodTokenData
import com.ralvavel.iscreentv.pojo.TvodTokenPojo
import com.ralvavel.iscreentv.pojo.VastAdTag
import com.ralvavel.iscreentv.utils.PreferenceUtil
import java.io.StringReader
import org.koin.android.ext.android.inject
import timber.log.Timber

class SampleActivity : FragmentActivity(), NavigationStateListener, FragmentChangeListener,
    NavigationMenuCallback {

    private lateinit var binding: ActivitySampleBinding
    private lateinit var navMenuFragment: NavigationMenu
    private lateinit var homeFragment: CategoryItemFragment
    private lateinit var searchFragment: SearchItemFragment
    private lateinit var favouriteFragment: FavouriteItemFragment
    private lateinit var settingsFragment: SettingsFragment
    private lateinit var movieFragment: MovieFragment
    private lateinit var seriesFragment: SeriesFragment
    /**
     * Label of the current section, starting at "Home"; it is read only by onStateChanged.
     */
    private var currentSelectedFragment = "Home"
    /**
     * Assigned in onCreate before the listeners start; the listener methods dereference it with
     * !!, so they must not run before onCreate assigns it.
     */
    private var subscriptionDatabaseReference: DatabaseReference? = null
    private var tVodDatabaseReference: DatabaseReference? = null
    private val firebaseDatabase: FirebaseDatabase by inject()
    private val userViewModel: UserViewModel by inject()
    private val refreshTokenViewModel: RefreshTokenViewModel by inject()
    private var vastDatabaseReference: DatabaseReference? = null
    private var forceUpdateDatabaseReference: DatabaseReference? = null
    /**
     * Both live listeners are kept so onDestroy can detach them from the same child nodes they
     * were added to.
     */
    private var subscriptionListener: ValueEventListener? = null
    private var tVodListener: ValueEventListener? = null
    /**
     * The user id the live listeners were attached under, recorded so onDestroy removes them from
     * that child even if the cached id changes later.
     */
    private var listenedUserId: String? = null
    /**
     * The last force-update dialog built, checked by showForceUpdateDialog before it builds
     * another.
     */
    private var forceUpdateDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySampleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navMenuFragment = NavigationMenu()

        /*
                 * VAST Ads Tag
                 * */
        vastDatabaseReference = firebaseDatabase.getReference("vast_ads")
        /*
                 * TVod Plan Subscription Reference
                 * */
        tVodDatabaseReference = firebaseDatabase.getReference("tvod_subscription")

        // Adding the menu fragment runs onAttachFragment, which registers this activity as its
        // fragment-change and state listener.
        fragmentReplacer(binding.navFragment.id, navMenuFragment)

        homeFragment = CategoryItemFragment()
        // Home content is the first fragment in the main frame; onBackPressed lets the activity
        // close only while this type is showing.
        fragmentReplacer(binding.mainFL.id, homeFragment)

        /*
         * Create or Get a reference to the Database
         * */
        subscriptionDatabaseReference = firebaseDatabase.getReference("subscriptions")
        /*
         * Create or Get a reference to the Database
         * */
        forceUpdateDatabaseReference = firebaseDatabase.getReference("app_force_update")

        /*
         * Call Vast ads listener
         * */
        listenVastAds()

        /*
         * Call Force Update listener
         * */
        listenForceUpdate()

        // With no cached user id, the user info API is called and its SUCCESS branch below starts
        // the listeners; with a cached id they start at once.
        if (PreferenceUtil.userId.isNullOrEmpty()) {
            /*
             * Call the User Api, if not have user id at preference
             * */
            userViewModel.userInfoApiCall()
        } else {
            firebaseListen()
        }

        /*
         * Listen for fetching user id
         * */
        userViewModel.userInfo.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // The id is cached before firebaseListen reads it from PreferenceUtil.
                    PreferenceUtil.userId = result.data?.id.toString()
                    PreferenceUtil.userName = result.data?.name.toString()
                    firebaseListen()
                }
                Status.ERROR -> {
                    Firebase.crashlytics.log(
                        "User ID error from profile api call"
                    )
                }
                else -> {}
            }
        })

        refreshTokenViewModel.refreshTokenResponse.observe(this, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Tokens are stored first, and only then are the subscription flags read and
                    // cached, so later comparisons in the listeners use the refreshed state.
                    PreferenceUtil.apiToken = result.data!!.token
                    PreferenceUtil.refreshToken = result.data!!.refreshToken
                    val sub = getSubscriptionInformation()
                    PreferenceUtil.isSubscribed = sub.subscribe
                    PreferenceUtil.isTVodSubscribed = sub.isTVOD
                }
                Status.ERROR -> {
                    showToast("Something went wrong")
                }
                else -> {}
            }
        })
    }

    /**
     * Does nothing while PreferenceUtil.userId is null, so no listener is attached and
     * listenedUserId stays null.
     */
    private fun firebaseListen() {
        PreferenceUtil.userId?.let {
            listenedUserId = it
            /*
             * Firebase Subscription Listen
             * */
            subscriptionFirebaseListen(it)
            /*
             * TVod Plan FireBase Subscription Listen
             * */
            tvodSubscriptionFirebaseListen(it)
        }
    }

    private fun tvodSubscriptionFirebaseListen(userID: String) {
        // This listener stays attached until the activity is destroyed: it fires once with the
        // current node and then again on every change to it.
        tVodListener = tVodDatabaseReference!!.child(userID).addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {}

            override fun onDataChange(snapshot: DataSnapshot) {
                val tvodTokenData: TvodTokenPojo
                // A missing TVOD node does nothing here, whereas the subscription listener calls
                // checkSubscription in that case.
                if (snapshot.exists()) {
                    tvodTokenData =
                        Gson().fromJson(snapshot.value.toString(), TvodTokenPojo::class.java)

                    // When the node says tvod is true and getFirebaseSubscriptionExpireDate
                    // returns true for its expiry value, the node is overwritten; that write
                    // changes the watched node, so this listener fires again with tvod false.
                    if (tvodTokenData.data?.tvod!!) {
                        if (getFirebaseSubscriptionExpireDate(tvodTokenData.data!!.tvodExpireDate!!)) {
                            /*
                                         * TVOD Plan FireBase Expire Date Update
                                         * */
                            updateTVodFirebaseExpireDate(userID)
                        }
                    }
                    // Example: the node has tvod true while the cached isTVodSubscribed is false,
                    // so a refresh is requested; the refresh observer then caches the new TVOD
                    // flag, and the next event for an unchanged node goes to checkSubscription.
                    if (tvodTokenData.data!!.tvod != PreferenceUtil.isTVodSubscribed) {
                        /*
                                     * Call the Refresh Token Api, if tvod state changed
                                     * */
                        refreshTokenViewModel.refreshTokenApiCall(getRefreshTokenData())
                    } else {
                        /*
                         * Check if Token Not Null
                         * */
                        checkSubscription()
                    }

                }
            }
        })
    }

    /**
     * Writes a fixed record with tvod false to the same child the TVOD listener watches, which
     * makes that listener fire again.
     */
    private fun updateTVodFirebaseExpireDate(userID: String) {
        val tvodTokenData = TvodTokenPojo(TvodTokenData(false, "2000-01-01"))
        /*
                     * Firebase Subscription Update
                     * */
        tVodDatabaseReference!!.child(userID)
            .setValue(tvodTokenData)
    }

    private fun subscriptionFirebaseListen(userID: String) {
        subscriptionListener = subscriptionDatabaseReference!!.child(userID)
            .addValueEventListener(object : ValueEventListener {
                // The node is parsed from the text form of its value, and its isFirebaseSubscribed
                // flag is compared with the cached isSubscribed.
                override fun onDataChange(snapshot: DataSnapshot) {
                    val subscriptionData: SubscriptionPojo
                    if (snapshot.exists()) {
                        subscriptionData =
                            Gson().fromJson(snapshot.value.toString(), SubscriptionPojo::class.java)
                        Timber.d(
                            "Firebase data ${
                                subscriptionData.data!!.isFirebaseSubscribed
                            }"
                        )
                        // Example: the node says subscribed true while the cached flag is false,
                        // so a token refresh is requested; the refresh observer caches the new
                        // flag, and a later event with the same node value then falls through to
                        // checkSubscription.
                        if (subscriptionData.data!!.isFirebaseSubscribed != PreferenceUtil.isSubscribed) {
                            /*
                             * Call the Refresh Token Api, if subscription state changed
                             * */
                            refreshTokenViewModel.refreshTokenApiCall(getRefreshTokenData())
                        } else {
                            /*
                             * Check if Token Not Null
                             * */
                            checkSubscription()
                        }

                    } else {
                        /*
                         * Check if Token Not Null
                         * */
                        checkSubscription()
                    }
                }

                // Only logs the cancellation; the cached subscription flags are left as they are.
                override fun onCancelled(error: DatabaseError) {
                    Timber.d(error.toString())
                    Firebase.crashlytics.log("Subscription Looking error $error")
                }
            })
    }

    /**
     * Refreshes both cached subscription flags, but only for a logged-in user; otherwise it does
     * nothing.
     */
    private fun checkSubscription() {
        if (PreferenceUtil.isLogin) {
            /*
             * Check if Token Not Null
             * */
            if (!PreferenceUtil.apiToken.isNullOrEmpty()) {
                val subData = getSubscriptionInformation()
                PreferenceUtil.isSubscribed = subData.subscribe
                PreferenceUtil.isTVodSubscribed = subData.isTVOD
            } else {
                // Without an api token yet, the read waits 2000 ms.
                Handler().postDelayed({
                    /*
                     * Get Subscription
                     * */
                    val subData = getSubscriptionInformation()
                    PreferenceUtil.isSubscribed = subData.subscribe
                    PreferenceUtil.isTVodSubscribed = subData.isTVOD
                }, 2000L)
            }
        }
    }

    private fun fragmentReplacer(id: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever fragment is in the container and adds the given one; commit
        // schedules the transaction instead of running it immediately.
        transaction.replace(id, fragment).commit()
    }

    private fun listenVastAds() {

        // A single read made once from onCreate, so later changes to the ad settings take effect
        // only on the next launch of this activity.
        vastDatabaseReference?.child("android_tv")
            ?.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(data: DataSnapshot) {
                    if (data.exists()) {
                        /*
                        * Get data from firebase and cast to VastAdTag data class
                        * */
                        val gson = Gson()
                        // The map goes back to JSON: its map text ({a=b}) breaks at the tag
                        // URL's ':' and '='.
                        val reader = JsonReader(
                            StringReader(
                                gson.toJson(data.value)
                            )
                        )
                        // Lenient mode lets the reader accept JSON that strict parsing would
                        // reject.
                        reader.isLenient = true
                        // isVastShow is dereferenced with !!, so a node without that field throws
                        // here.
                        val vastTag = gson.fromJson<VastAdTag>(reader, VastAdTag::class.java)
                        /*
                        * Store can show variable into shared preference
                        * */
                        PreferenceUtil.isVastShow = vastTag.isVastShow!!
                        /*
                        * Store tag variable into shared preference
                        * */
                        PreferenceUtil.vastTag = vastTag.vastTag
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            })
    }

    /**
     * Called from onCreate and from every onResume, so each return to this screen reads the flag
     * again.
     */
    private fun listenForceUpdate() {
        // This build's version code, compared with the required one read from the node.
        val versionCode = 424
        forceUpdateDatabaseReference?.child("tv_update")
            ?.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(data: DataSnapshot) {
                    if (data.exists()) {
                        /*
                        * Get data from firebase and cast to ForceUpdate data class
                        * */
                        val gson = Gson()
                        val reader = JsonReader(
                            StringReader(
                                data.value.toString().trim()
                            )
                        )
                        reader.isLenient = true
                        val forceUpdate = gson.fromJson<ForceUpdate>(reader, ForceUpdate::class.java)
                        /*
                        * Show the update dialog if this build is older than the required one
                        * */
                        if (forceUpdate.tv_force_update!! && versionCode < forceUpdate.tv_version_code!!) {
                            showForceUpdateDialog()
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            })
    }

    override fun onPause() {
        super.onPause()
        Timber.d("On Pause Call")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("On Resume Call")
        // Re-checks the update requirement each time the screen comes back to the front.
        listenForceUpdate()
    }

    override fun onDestroy() {
        // Skipped when no user id was ever listened to, since then no live listener was added.
        listenedUserId?.let { userID ->
            subscriptionListener?.let { subscriptionDatabaseReference?.child(userID)?.removeEventListener(it) }
            tVodListener?.let { tVodDatabaseReference?.child(userID)?.removeEventListener(it) }
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("On Resume Call")
    }

    fun showForceUpdateDialog() {
        // Not cancelable: back cannot dismiss it, only the Update button closes it and opens the
        // store page. One prompt at a time: onCreate and onResume both ask.
        if (forceUpdateDialog?.isShowing == true) return
        val builder = AlertDialog.Builder(this).setCancelable(false)
        builder.setMessage("Please update this application")
        // The button closes the dialog and then sends a view intent for the app's store page.
        builder.setPositiveButton("Update") { dialog, _ ->
            dialog.cancel()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.ralvavel.iscreentv")
                )
            )
        }
        forceUpdateDialog = builder.create().apply { show() }
    }

    override fun onStateChanged(expanded: Boolean, lastSelected: String?) {
        // When the menu collapses, the container gets the closed background and gives up focus;
        // nothing is done on expand.
        if (!expanded) {
            binding.navFragment.setBackgroundResource(R.drawable.ic_nav_bg_closed)
            binding.navFragment.clearFocus()

            when (currentSelectedFragment) {

                "Home" -> currentSelectedFragment = "Home"
                "News" -> currentSelectedFragment = "News"
                "Music" -> currentSelectedFragment = "Music"
                "Podcasts" -> currentSelectedFragment = "Podcasts"
                "Settings" -> currentSelectedFragment = "Settings"
            }

        }
    }

    /**
     * Opening moves focus from the content frame to the menu and plays the slide-in; closing does
     * the reverse. Any exception is printed and swallowed.
     */
    override fun navMenuToggle(toShow: Boolean) {
        try {
            if (toShow) {
                binding.navFragment.setBackgroundResource(R.drawable.ica_nav_bg_open)
                binding.mainFL.clearFocus()
                binding.navFragment.requestFocus()
                navEnterAnimation()
                navMenuFragment.openNav()
            } else {
                binding.navFragment.setBackgroundResource(R.drawable.ic_nav_bg_closed)
                binding.navFragment.clearFocus()
                binding.mainFL.requestFocus()
                navMenuFragment.closeNav()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Each call builds a fresh fragment, so the previous section's state is not kept. Menu labels
     * map to types: "News" to search, "Music" to favourites, "Shows" to movies, "Podcasts" to
     * series. An unknown name only resets the menu background.
     */
    override fun switchFragment(fragmentName: String?) {

        binding.navFragment.setBackgroundResource(R.drawable.ic_nav_bg_closed)
        when (fragmentName) {
            "Home" -> {
                homeFragment = CategoryItemFragment()
                fragmentReplacer(binding.mainFL.id, homeFragment)
            }
            "News" -> {
                searchFragment = SearchItemFragment()
                fragmentReplacer(binding.mainFL.id, searchFragment)
            }
            "Music" -> {
                favouriteFragment = FavouriteItemFragment()
                fragmentReplacer(binding.mainFL.id, favouriteFragment)
            }
            "Shows" -> {
                movieFragment = MovieFragment()
                fragmentReplacer(binding.mainFL.id, movieFragment)
            }
            "Podcasts" -> {
                seriesFragment = SeriesFragment()
                fragmentReplacer(binding.mainFL.id, seriesFragment)
            }
            "Settings" -> {
                settingsFragment = SettingsFragment()
                fragmentReplacer(binding.mainFL.id, settingsFragment)
            }
        }
    }

    /**
     * Runs for every fragment attached, so each new instance from switchFragment gets its callback
     * before it is used; the menu gets both its change and state listeners.
     */
    override fun onAttachFragment(fragment: Fragment) {
        when (fragment) {
            is SearchItemFragment -> {
                fragment.setNavigationMenuCallback(this)
            }
            is CategoryItemFragment -> {
                fragment.setNavigationMenuCallback(this)
            }
            is MovieFragment -> {
                fragment.setNavigationMenuCallback(this)
            }
            is SeriesFragment -> {
                fragment.setNavigationMenuCallback(this)
            }
            is FavouriteItemFragment -> {
                fragment.setNavigationMenuCallback(this)
            }
            is SettingsFragment -> {
                fragment.setNavigationMenuCallback(this)
            }
            is NavigationMenu -> {
                fragment.setFragmentChangeListener(this)
                fragment.setNavigationStateListener(this)
            }
        }
    }

    /**
     * Back closes the activity only while home content fills the main frame; from any other
     * section it asks the menu to show home selected.
     */
    override fun onBackPressed() {
        when (supportFragmentManager.findFragmentById(R.id.main_FL)) {
            is CategoryItemFragment -> {
                super.onBackPressed()
            }
            else -> navMenuFragment.showHomeSelected()
        }
    }

    /**
     * Slides the menu container in from the left; navMenuToggle plays it only when opening.
     */
    private fun navEnterAnimation() {
        val slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        binding.navFragment.startAnimation(slideIn)
    }
}
