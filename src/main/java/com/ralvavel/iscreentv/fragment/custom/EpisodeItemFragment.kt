package com.ralvavel.iscreentv.fragment.custom

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import com.melralio.modelmodule.series.EpisodeItem
import com.ralvavel.iscreentv.adapter.presenter.EpisodePresenter

/**
 * The episodes of the selected season as one row; clicks go to the listener the activity sets.
 */
class EpisodeItemFragment : RowsSupportFragment() {
    private var itemClickListener: ((item: Any?) -> Unit)? = null

    private val rowsAdapter = ArrayObjectAdapter(object : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL) {
        override fun isUsingDefaultListSelectEffect() = false
    }.apply {
        shadowEnabled = false
    })

    init {
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            itemClickListener?.invoke(item)
        }
    }

    fun setOnItemClickListener(listener: (item: Any?) -> Unit) {
        itemClickListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = rowsAdapter
    }

    // Replaces the row with the episodes of one season
    fun bindData(episodeList: ArrayList<EpisodeItem>) {
        val listAdapter = ArrayObjectAdapter(EpisodePresenter())
        episodeList.forEach { listAdapter.add(it) }
        rowsAdapter.clear()
        rowsAdapter.add(ListRow(HeaderItem("Episodes"), listAdapter))
    }
}
