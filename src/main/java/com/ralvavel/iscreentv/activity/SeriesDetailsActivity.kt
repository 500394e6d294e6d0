/*
 * Shows a series detail screen: it fetches the series named by the launching intent's "details_id"
 * extra, fills in title, description, genres and banner, and lists seasons in a horizontal row
 * with the selected season's episodes in an embedded fragment. A successful series response stores
 * the seasons, selects the first one and calls showSeriesInfo, which in turn requests the latest
 * watched season. That second response sets the season and episode used by the continue-watching
 * button. The season row callback replaces the selected season and episode list, so the play
 * button and episode clicks build their playlist from the season last chosen.
 */
package com.ralvavel.iscreentv.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.continuewatch.ContinueWatchViewModel
import com.melralio.apimodule.viewmodel.series.SeriesViewModel
import com.melralio.modelmodule.others.Genres
import com.melralio.modelmodule.series.EpisodeItem
import com.melralio.modelmodule.series.SeasonContent
import com.melralio.modelmodule.series.SeriesInfo
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.adapter.SeasonAdapter
import com.ralvavel.iscreentv.adapter.onSeasonCallBack
import com.ralvavel.iscreentv.databinding.ActivitySeriesDetailsBinding
import com.ralvavel.iscreentv.extension.findIndex
import com.ralvavel.iscreentv.extension.getEpisodeIndexPosition
import com.ralvavel.iscreentv.extension.getSeasonIndexPosition
import com.ralvavel.iscreentv.extension.getSeriesContentList
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.openSeriesVideoPlayer
import com.ralvavel.iscreentv.extension.openVideoPlayerActivity
import com.ralvavel.iscreentv.extension.show
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.extension.showGenre
import com.ralvavel.iscreentv.fragment.custom.EpisodeItemFragment
import com.ralvavel.iscreentv.imageloader.ImageLoader
import com.ralvavel.iscreentv.pojo.SeriesContent
import com.ralvavel.iscreentv.utils.CustomAlertDialog
import org.koin.android.ext.android.inject
import timber.log.Timber

class SeriesDetailsActivity : FragmentActivity() ,onSeasonCallBack  {
    private val seriesDetailsViewModel by inject<SeriesViewModel>()
    private lateinit var episodeItemFragment: EpisodeItemFragment
    lateinit var binding: ActivitySeriesDetailsBinding
    private lateinit var seasonAdapter: SeasonAdapter
    val continueWatchViewModel by inject<ContinueWatchViewModel>()
    /**
     * Position of the last watched episode within continueWatchSeason's episodes; it stays 0
     * unless the latest-season response reports a watched episode.
     */
    private var continueWatchEpisodeIndex: Int = 0
    private lateinit var continueWatchSeason: SeasonContent
    /**
     * Holds every season from the series response; it must be set before the latest-season result
     * is handled, because that handler indexes into it.
     */
    private lateinit var continueWatchSeasonList: List<SeasonContent>
    private lateinit var seriesInfo: SeriesInfo
    /**
     * The selected season; it stays uninitialized until a successful response with at least one
     * season, which is why the play and trailer clicks check isInitialized first.
     */
    private lateinit var season: SeasonContent
    /**
     * Mirrors the selected season's episodes so the episode-click lookup and the playlist use the
     * same list and order.
     */
    private val episodeList: MutableList<EpisodeItem> = mutableListOf()
    lateinit var alertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val seriesDetailsId = intent.extras?.getString("details_id")

        binding.seasonRecycleview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        seasonAdapter = SeasonAdapter(this)
        episodeItemFragment = EpisodeItemFragment()
        addFragment(episodeItemFragment)
        binding.seasonRecycleview.setHasFixedSize(true)
        binding.seasonRecycleview.adapter = seasonAdapter
        binding.play.requestFocus()
        // One dialog instance is kept so the LOADING branch can show it and the ERROR and SUCCESS
        // branches can dismiss it.
        alertDialog = CustomAlertDialog.showAlertDialog(this)
        seriesDetailsViewModel.getSeriesDetails(seriesDetailsId.toString())
        this.seriesDetailsViewModel.seriesResponse.observe(this) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    this.alertDialog.dismiss()
                    resource.message?.let { this.showErrorToast(it) }
                }
                Status.LOADING -> {
                    this.alertDialog.show()
                }
                Status.SUCCESS -> {
                    this.alertDialog.dismiss()
                    val seriesResponse = resource.data!!
                    seriesInfo = seriesResponse.seriesInfo
                    // Stored before showSeriesInfo runs, since that call issues the latest-season
                    // request whose result is resolved against this list.
                    continueWatchSeasonList = seriesResponse.contents
                    showSeriesInfo(seriesInfo)
                    seasonAdapter.addAll(seriesResponse.contents as ArrayList<SeasonContent>)
                    // The first season is selected by default; with no season there is nothing to
                    // select or play.
                    if (seriesResponse.contents.isEmpty()) return@observe
                    season = seriesResponse.contents[0]
                    episodeItemFragment.bindData(seriesResponse.contents[0].contents as ArrayList<EpisodeItem>)
                    episodeList.clear()
                    episodeList.addAll(seriesResponse.contents[0].contents)
                }
            }
        }

        this.continueWatchViewModel.seasonLatestResponse.observe(this) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                }
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    val data = resource.data!!
                    // When nothing has been watched, the button stays hidden, so its click
                    // handler, which reads the lateinit continueWatchSeason, cannot be reached.
                    if (data.isWatched){
                        binding.textContinueWatch.show()
                        val seasonIndex =
                            getSeasonIndexPosition(continueWatchSeasonList, data.seasonId.toInt())
                       continueWatchSeason = continueWatchSeasonList[seasonIndex]
                       continueWatchEpisodeIndex = getEpisodeIndexPosition(continueWatchSeason.contents,data.episodeId.toInt())
                    }else{
                        binding.textContinueWatch.gone()
                    }
                }
            }
        }

        binding.textContinueWatch.setOnClickListener {
            val seriesContentList = getSeriesContentList(
                continueWatchSeason.contents,
                seriesInfo.id.toString(),
                continueWatchSeason.id.toString()
            )

            openSeriesVideoPlayer(
                SeriesContent(seriesContentList, continueWatchEpisodeIndex)
            )
        }

        // On a D-pad down press, focus moves from the trailer button to the first season item in
        // the row. Returning false lets the default key handling still run.
        binding.playTrailer.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN){
                Timber.d("Requesting focus")
                // getChildAt(0) is the first child view currently attached to the RecyclerView,
                // not necessarily adapter position 0.
                binding.seasonRecycleview.getChildAt(0).requestFocus()
            }
            false
        }

        binding.playTrailer.setOnClickListener {
            if (!::season.isInitialized) return@setOnClickListener
            openVideoPlayerActivity(season,true)

        }

        binding.play.setOnClickListener {
            if (!::season.isInitialized) return@setOnClickListener
            val seriesContentList = getSeriesContentList(
                episodeList,
                seriesInfo.id.toString(),
                season.id.toString()
            )

            // Starting index 0 makes the player begin at the first episode of the selected season.
            openSeriesVideoPlayer(
                SeriesContent(seriesContentList, 0)
            )
        }


        episodeItemFragment.setOnItemClickListener {
            when(it){
                is EpisodeItem -> {
                    // The clicked episode's position in episodeList becomes the player's starting
                    // index, and the whole season is still passed as the playlist.
                    val contentIndex = findIndex(it,episodeList)
                    val seriesContentList = getSeriesContentList(
                        episodeList,
                        seriesInfo.id.toString(),
                        season.id.toString()
                    )

                    openSeriesVideoPlayer(
                        SeriesContent(seriesContentList, contentIndex)
                    )

                }
            }
        }

    }

    /**
     * Places the fragment in the episode_container view; commit schedules the transaction instead
     * of running it at once.
     */
    private fun addFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.episode_container, fragment)
        transaction.commit()
    }


    private fun showSeriesInfo(seriesInfo: SeriesInfo) {
        // The continue-watching lookup starts here, so it only runs once the series has loaded and
        // the seasons are stored.
        this.continueWatchViewModel.getLatestSeason(seriesInfo.id.toString())

        binding.title.text = seriesInfo.title
        binding.description.text = seriesInfo.description
        binding.subtitle.text = showGenre(seriesInfo.genres as ArrayList<Genres>)
        // The banner uses only the first horizontal thumbnail, with its path appended to a fixed
        // image base URL.
        ImageLoader.loadVideoImage(
            this,
            "https://img.media-cdn.example/400xauto/" + seriesInfo.horizontalThumbnails[0].path,
            binding.imgBanner
        )
    }

    /**
     * Called by SeasonAdapter when a season is chosen. It replaces the selected season and refills
     * episodeList before rebinding the fragment, so later play and episode clicks use this season.
     */
    override fun onSeasonClick(seasonContent: SeasonContent) {
        season = seasonContent
        episodeList.clear()
        episodeList.addAll(seasonContent.contents)
        episodeItemFragment.bindData(seasonContent.contents as ArrayList<EpisodeItem>)
    }

}
