/*
 * Shows one video's details on a D-pad screen and links its buttons to several injected view
 * models. onCreate inflates the layout, adds the recommendations fragment, asks for the details of
 * the id passed in the intent, then registers click handlers and LiveData observers. A successful
 * details load drives everything else: it fills the views and stores the response and content id
 * that the play and favourite handlers read. It also starts the favourite check and the
 * recommendations request. Every request except the favourite check shows one shared progress
 * dialog while loading and dismisses it on success or error, and picking a recommendation opens
 * its details screen and finishes this one.
 */
package com.ralvavel.iscreentv.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.details.VideoDetailsViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteCheckViewModel
import com.melralio.apimodule.viewmodel.favourite.FavouriteViewModel
import com.melralio.apimodule.viewmodel.recommand.RecommandViewModel
import com.melralio.modelmodule.details.VideoDetailsResponse
import com.melralio.modelmodule.recommand.RecommendedResponse
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.databinding.ActivityVideoDetailsBinding
import com.ralvavel.iscreentv.extension.getArtistForAnalytics
import com.ralvavel.iscreentv.extension.getFavouriteAddContentJson
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.openSeriesDetailsActivity
import com.ralvavel.iscreentv.extension.openVideoDetailsActivity
import com.ralvavel.iscreentv.extension.openVideoPlayerActivity
import com.ralvavel.iscreentv.extension.show
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.extension.showGenre
import com.ralvavel.iscreentv.fragment.custom.RecommendedFragment
import com.ralvavel.iscreentv.imageloader.ImageLoader
import com.ralvavel.iscreentv.utils.ContentAnalytics
import com.ralvavel.iscreentv.utils.CustomAlertDialog
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.koin.android.ext.android.inject

/**
 * The activity that shows video details.
 */
class VideoDetailsActivity : FragmentActivity() {

    private lateinit var binding: ActivityVideoDetailsBinding
    /**
     * One dialog instance shared by the observers below, so overlapping requests show and dismiss
     * the same dialog.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Set only in the details success branch; the add-favourite handler checks it is initialized
     * before use.
     */
    lateinit var contentId: String
    private lateinit var recommendedFragment: RecommendedFragment
    /**
     * Holds the last successfully loaded details, which both play handlers check before opening
     * the player.
     */
    private lateinit var videoDetailsResponse: VideoDetailsResponse

    /**
     * Koin resolves each of these lazily on first access, which here happens inside onCreate.
     */
    val videoDetailsViewModel: VideoDetailsViewModel by inject()
    val recommandViewModel: RecommandViewModel by inject()
    val favouriteCheckViewModel: FavouriteCheckViewModel by inject()
    val favouriteViewModel: FavouriteViewModel by inject()
    val contentAnalytics: ContentAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityVideoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The details request below asserts this is non-null, so the launching intent must carry a
        // "details_id" string extra.
        val detailsId = intent.extras?.getString("details_id")

        recommendedFragment = RecommendedFragment()

        // Created and added up front because the recommendations observer, the key listeners and
        // the item listener all call into this instance.
        addFragment(recommendedFragment)

        alertDialog = CustomAlertDialog.showAlertDialog(this)

        // The request goes out before its observer is attached further down; a LiveData observer
        // still receives the latest value once it starts observing.
        videoDetailsViewModel.getVideoDetails(detailsId!!)

        binding.playTrailer.setOnClickListener {
            // Nothing to play until the details have loaded.
            if (!::videoDetailsResponse.isInitialized) return@setOnClickListener

            // The trailer button passes true and the play button passes false; otherwise both
            // handlers do the same work.
            openVideoPlayerActivity(videoDetailsResponse, true)

            videoDetailsResponse.let {

                // Analytics is sent only when createdAt is non-null; id and title go through
                // toString, so a null title is sent as the text "null".
                it.createdAt?.let { createdAt ->

                    contentAnalytics.sendContentAnalytics(
                        it.id.toString(),
                        it.title.toString(),
                        createdAt, "video", getArtistForAnalytics(videoDetailsResponse.casts)
                    )
                }
            }

        }

        binding.play.setOnClickListener {
            if (!::videoDetailsResponse.isInitialized) return@setOnClickListener

            openVideoPlayerActivity(videoDetailsResponse, false)

            videoDetailsResponse.let {

                it.createdAt?.let { createdAt ->

                    contentAnalytics.sendContentAnalytics(
                        it.id.toString(),
                        it.title.toString(),
                        createdAt, "video", getArtistForAnalytics(videoDetailsResponse.casts)
                    )
                }
            }
        }

        binding.removeFavourite.setOnClickListener {
            favouriteViewModel.removeFromFavourite(getFavouriteAddContentJson(contentId))
        }

        binding.addFavourite.setOnClickListener {
            if (!::contentId.isInitialized) return@setOnClickListener
            favouriteViewModel.addIntoFavouriteApiCall(getFavouriteAddContentJson(contentId))
        }

        favouriteViewModel.favouriteVideoApiCall(1)

        // On success the buttons swap and focus moves to the now visible add button, so D-pad
        // focus does not stay on a hidden view.
        favouriteViewModel.favouriteRemoveResponse.observe(this,
            Observer {
                when (it.status) {

                    Status.LOADING -> {
                        alertDialog.show()
                    }

                    Status.SUCCESS -> {
                        alertDialog.dismiss()
                        binding.removeFavourite.gone()
                        binding.addFavourite.show()
                        binding.addFavourite.requestFocus()
                    }

                    Status.ERROR -> {
                        alertDialog.dismiss()
                        it.message?.let { message -> showErrorToast(message) }
                    }
                }
            })

        favouriteViewModel.favouriteAddResponse.observe(this,
            Observer {
                when (it.status) {

                    Status.LOADING -> {
                        alertDialog.show()
                    }

                    // Mirror of the remove observer: focus moves to the remove button before the
                    // add button is hidden.
                    Status.SUCCESS -> {
                        alertDialog.dismiss()
                        binding.removeFavourite.show()
                        binding.removeFavourite.requestFocus()
                        binding.addFavourite.gone()
                    }

                    Status.ERROR -> {
                        alertDialog.dismiss()
                        it.message?.let { message -> showErrorToast(message) }
                    }
                }
            })

        // There is no LOADING branch, so this check runs without the progress dialog; on success
        // data is asserted non-null and its flag picks which of the two buttons is visible.
        favouriteCheckViewModel.favouriteCheckResponse.observe(this,
            Observer {
                when (it.status) {

                    Status.SUCCESS -> {
                        if (it.data!!.isFavourite) {
                            binding.removeFavourite.show()
                            binding.addFavourite.gone()
                        } else {
                            binding.removeFavourite.gone()
                            binding.addFavourite.show()
                        }
                    }

                    Status.ERROR -> {
                        it.message?.let { message -> showErrorToast(message) }
                    }

                    else -> {}
                }
            })

        videoDetailsViewModel.videoResponse.observe(this,
            Observer {
                when (it.status) {

                    Status.LOADING -> {
                        alertDialog.show()
                    }

                    // This branch is the only place that starts the favourite check and the
                    // recommendations request, so after a failed details load neither runs.
                    Status.SUCCESS -> {
                        alertDialog.dismiss()
                        // The play and trailer click handlers read this field, so they do nothing
                        // until a details load has succeeded; it is assigned only here.
                        videoDetailsResponse = it.data!!

                        // Uses it.data directly; the non-null assertion on the line above lets it
                        // be passed as a non-null value.
                        showVideoInfo(it.data)

                        // The add and remove favourite handlers read contentId, so they also wait
                        // for this success branch.
                        contentId = it.data.id.toString()

                        favouriteCheckViewModel.getFavouriteCheckResponse(it.data.id.toString())

                        // Recommendations are always requested with the type "video" on this
                        // screen.
                        recommandViewModel.recommandApi("video")
                    }

                    Status.ERROR -> {
                        alertDialog.dismiss()
                        it.message?.let { message -> showErrorToast(message) }
                    }
                }
            })

        recommandViewModel.recommandResponse.observe(this,
            Observer {
                when (it.status) {

                    Status.LOADING -> {
                        alertDialog.show()
                    }

                    Status.SUCCESS -> {
                        alertDialog.dismiss()
                        // Data is asserted non-null and handed to the fragment, which renders the
                        // list.
                        recommendedFragment.bindData(it.data!!)
                    }

                    Status.ERROR -> {
                        it.message?.let { message -> showErrorToast(message) }
                        alertDialog.dismiss()
                    }
                }
            })

        // Returning false leaves the key event unconsumed, so normal focus handling still runs
        // after focus is sent to the recommendations.
        binding.addFavourite.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                recommendedFragment.requestFocus()
            }
            false
        }

        binding.removeFavourite.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                recommendedFragment.requestFocus()
            }
            false
        }

        // Items that are not RecommendedResponse are ignored.
        recommendedFragment.setOnItemClickListener { item ->

            if (item is RecommendedResponse) {

                // Sent with a fixed date and the artist "NA" before the premium check, so it fires
                // even when the subscription toast blocks opening.
                contentAnalytics.sendContentAnalytics(
                    item.id.toString(),
                    item.title.toString(),
                    "2001-01-01", "video", "NA"
                )

                // Example: a premium item with isSubscribed false only shows the toast and stays
                // here, while a non-premium item opens whatever the subscription state.
                if (item.premium) {
                    if(PreferenceUtil.isSubscribed){
                        openDetailsActivity(item.id.toString(), item.type.toString())
                    }else{
                        showErrorToast(resources.getString(R.string.buy_subscription))
                    }
                } else {
                    openDetailsActivity(item.id.toString(), item.type.toString())
                }
            }
        }
    }

    /**
     * Type is matched exactly: "video" opens video details, "series" opens series details, and
     * both finish this activity so repeated picks do not stack screens. Any other type does
     * nothing and this screen stays open.
     */
    private fun openDetailsActivity(id: String, type: String) {
        if (type == "video") {
            openVideoDetailsActivity(id)
            finish()

        } else if (type == "series") {
            openSeriesDetailsActivity(id)
            finish()
        }
    }

    private fun addFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Places the fragment in the recommand_fragment container; commit schedules the
        // transaction rather than running it at once.
        transaction.add(R.id.recommand_fragment, fragment)
        transaction.commit()
    }

    private fun showVideoInfo(videoDetailsResponse: VideoDetailsResponse) {

        // The trailer button is shown only when trailerPath is non-null, so a missing trailer
        // hides it.
        if (videoDetailsResponse.trailerPath != null)
            binding.playTrailer.show()
        else binding.playTrailer.gone()

        binding.title.text = videoDetailsResponse.title
        binding.description.text = videoDetailsResponse.description
        binding.subtitle.text = showGenre(videoDetailsResponse.genres)
        // The banner is built from the first horizontal thumbnail's path, so the response must
        // carry at least one; an empty list throws IndexOutOfBoundsException.
        ImageLoader.loadVideoImage(
            this, "https://img.media-cdn.example/400xauto/${videoDetailsResponse.horizontalThumbnails[0].path}",
            binding.imgBanner
        )
    }

}
