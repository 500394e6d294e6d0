/*
 * Shows movies in a five-column Leanback grid that fills itself page by page. onCreate asks the
 * injected view model for page 1 and observes movieResponse. Each successful page is appended to
 * the adapter, and the next page is requested until totalPage is passed. A loading dialog covers
 * only the first page and is also handed to openContent when an item is clicked. A left press on
 * the first column calls the navigation menu callback, which the host must set beforehand.
 */
package com.ralvavel.iscreentv.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridPresenter
import com.melralio.apimodule.Status
import com.melralio.apimodule.utils.getContentList
import com.melralio.apimodule.viewmodel.category.CategoryViewModelForTv
import com.melralio.modelmodule.category.Contents
import com.ralvavel.iscreentv.adapter.presenter.CategoryPresenter
import com.ralvavel.iscreentv.callback.NavigationMenuCallback
import com.ralvavel.iscreentv.extension.openContent
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.utils.CustomAlertDialog
import org.koin.android.ext.android.inject

class MovieFragment : VerticalGridSupportFragment() {
    var adapter: ArrayObjectAdapter = ArrayObjectAdapter(
        CategoryPresenter(15, 37,true)
    )
    lateinit var alertDialog : AlertDialog
    private lateinit var navigationMenuCallback: NavigationMenuCallback

    private val categoryViewModelForTv by inject<CategoryViewModelForTv>()
    /**
     * Must be called before the user presses left on a first-column item, because the key listener
     * reads this lateinit field.
     */
    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        this.navigationMenuCallback = callback
    }

    /**
     * Runs in the constructor after adapter is initialized, so the selection listener exists
     * before onCreate builds the grid.
     */
    init {
        initListeners()
    }

    private fun initListeners() {
        // Each newly selected item's view gets a key listener that captures that item's index at
        // selection time.
        setOnItemViewSelectedListener(OnItemViewSelectedListener { itemViewHolder, item, _, _ ->
            val position = adapter.indexOf(item)

            // Pressing left on the first column opens the navigation menu
            itemViewHolder?.view?.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // With five columns, an index divisible by five is in the leftmost column; for
                    // example, index 10 is row 2, column 0. An item missing from the adapter gives
                    // -1, which never matches.
                    if (position % 5 == 0)
                        navigationMenuCallback.navMenuToggle(true)
                }
                // Returning false leaves the key event unconsumed, so normal focus movement still
                // happens.
                false
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alertDialog = CustomAlertDialog.showAlertDialog(requireActivity())

        val presenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false)
        gridPresenter = presenter
        // Must stay in step with the modulo 5 in the key listener.
        presenter.numberOfColumns = 5
        presenter.setShadowEnabled(true)
        setAdapter(adapter)
        title = "Movies"
        onItemViewClickedListener = ItemViewClickListener()
        // Captured by the observer lambda, so it persists across emissions and holds the next page
        // to request.
        var currentPage: Int = 1
        categoryViewModelForTv.getMovieList("video",currentPage)
        categoryViewModelForTv.movieResponse.observe(this){ resource ->
            when(resource.status){
                Status.LOADING->{
                    if(currentPage == 1) alertDialog.show()
                }

                Status.SUCCESS->{
                    val createdContentList = getContentList(resource.data!!.items,false)

                    for(movie in createdContentList){
                        adapter.add(movie)
                    }
                    // With totalPage 3, pages 1, 2 and 3 are appended; after page 3, currentPage
                    // becomes 4 and no further request is made.
                    currentPage++
                    alertDialog.dismiss()
                    // Keep loading pages until the last one is reached
                    if (currentPage <= resource.data?.totalPage!!) {
                        categoryViewModelForTv.getMovieList("video", currentPage)
                    }

                }

                Status.ERROR->{
                    alertDialog.dismiss()
                    // Items already added stay in the grid, and no further page is requested after
                    // an error.
                    resource.message?.let { requireActivity().showErrorToast(it) }
                }
            }
        }
    }
    /**
     * Moves focus back to the fragment's root view; does nothing if the view has not been created.
     */
    fun restoreSelection() {
        this.view?.requestFocus()
    }

    /**
     * Item click listener
     */
    inner class ItemViewClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            // Only Contents items open; the id and content type are passed as strings together
            // with the shared dialog.
            if (item is Contents) {
                requireActivity().openContent(item.premium,item.tvod,"${item.id}","${item.contentType}",alertDialog)
            }
        }
    }
}
