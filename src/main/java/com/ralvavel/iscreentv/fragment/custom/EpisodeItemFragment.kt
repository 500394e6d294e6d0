package com.ralvavel.iscreentv.fragment.custom

import com.melralio.modelmodule.series.EpisodeItem
import com.ralvavel.iscreentv.adapter.presenter.EpisodePresenter

/**
 * The episodes of the selected season as one row.
 */
class EpisodeItemFragment : SingleRowFragment() {
    fun bindData(episodeList: ArrayList<EpisodeItem>) {
        showRow("Episodes", EpisodePresenter(), episodeList)
    }
}
