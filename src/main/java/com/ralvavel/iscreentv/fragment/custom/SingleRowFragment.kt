/*
 * Backs the one-row fragments: a subclass passes a title, presenter and items to showRow, which
 * swaps the only row in rowsAdapter, and onViewCreated attaches that adapter. Item clicks from the
 * leanback rows fragment reach the lambda set with setOnItemClickListener and are dropped while
 * none is set.
 */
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
import androidx.leanback.widget.Presenter

/**
 * One row of cards under a details screen; clicks go to the listener the activity sets.
 */
abstract class SingleRowFragment : RowsSupportFragment() {
    private var itemClickListener: ((item: Any?) -> Unit)? = null

    /**
     * Built once per fragment, so every row shown gets a small zoom on focus, no shadow and no
     * default leanback select effect.
     */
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
        // showRow may run before this, because it fills the rowsAdapter field whether or not the
        // adapter is attached yet.
        adapter = rowsAdapter
    }

    // Replaces the row with the given items
    protected fun showRow(title: String, presenter: Presenter, items: List<Any>) {
        val listAdapter = ArrayObjectAdapter(presenter)
        items.forEach { listAdapter.add(it) }
        // Clearing first keeps at most one row, so calling showRow again replaces the row instead
        // of stacking a second one.
        rowsAdapter.clear()
        rowsAdapter.add(ListRow(HeaderItem(title), listAdapter))
    }
}
