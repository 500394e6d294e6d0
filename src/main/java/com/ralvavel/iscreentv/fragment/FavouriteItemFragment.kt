/*
 * Shows a leanback rows screen with a "Favourite" row and a "Recommended" row. onViewCreated
 * attaches the row adapter, requests favourites and observes two LiveData streams. A successful
 * favourites result adds its row, then starts the recommended request, so the recommended row is
 * appended after it. Clicks on either item type go to openContent with the shared loading dialog.
 * Pressing left on the first item of a row asks the navigation callback to open the menu.
 */
package com.ralvavel.iscreentv.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.favourite.FavouriteViewModel
import com.melralio.apimodule.viewmodel.recommand.RecommandViewModel
import com.melralio.modelmodule.favourite.FavouriteItems
import com.melralio.modelmodule.recommand.RecommendedResponse
import com.ralvavel.iscreentv.adapter.presenter.FavouritePresenter
import com.ralvavel.iscreentv.adapter.presenter.RecommendedPresenter
import com.ralvavel.iscreentv.callback.NavigationMenuCallback
import com.ralvavel.iscreentv.extension.openContent
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.utils.CustomAlertDialog
import org.koin.android.ext.android.inject
import timber.log.Timber

class FavouriteItemFragment() : RowsSupportFragment() {
    /**
     * Must be set through setNavigationMenuCallback before the user presses left on a first item;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var navigationMenuCallback: NavigationMenuCallback
    private var itemSelectedListener: ((item: Any?) -> Unit)? = null
    private var itemClickListener: ((item: Any?) -> Unit)? = null

    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }

    /**
     * Runs at construction, before the view exists; it only assigns the fragment's selection
     * listener.
     */
    init {
        initListeners()
    }

    private fun initListeners() {
        // The cast assumes every row is a ListRow backed by an ArrayObjectAdapter, which holds for
        // both rows bindData adds.
        onItemViewSelectedListener =
            OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->
                val index = ((row as ListRow).adapter as ArrayObjectAdapter).indexOf(item)
                // A new key listener replaces the old one each time an item is selected, capturing
                // that item's position in its row. With index 2, pressing left only moves focus;
                // with index 0 it also opens the menu. Returning false lets leanback still handle
                // the key.
                itemViewHolder?.view?.setOnKeyListener { v, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            Timber.d(index.toString())
                            if (index == 0) {
                                navigationMenuCallback.navMenuToggle(true)
                            }
                        }
                    }
                    false
                }
            }
    }

    /**
     * Zooms the focused item slightly and turns off the default dimming of unselected items and
     * row shadows.
     */
    private val categoryListRowPresenter =
        object : ListRowPresenter(
            FocusHighlight.ZOOM_FACTOR_SMALL,
        ) {
            override fun isUsingDefaultListSelectEffect(): Boolean {
                return false
            }
        }.also { presenter ->
            presenter.shadowEnabled = false
            presenter.enableChildRoundedCorners(true)
        }

    /**
     * Holds one entry per row; bindData only appends, and nothing here removes rows.
     */
    private var categoryAdapter = ArrayObjectAdapter(categoryListRowPresenter)

    val favouriteViewModel: FavouriteViewModel by inject()
    val recommandViewModel: RecommandViewModel by inject()

    lateinit var alertDialog: AlertDialog
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = categoryAdapter

        favouriteViewModel.favouriteVideoApiCall(1)
        onItemViewClickedListener = ItemViewClickListener()
        // Created before any click can happen, because both click branches pass it to openContent.
        alertDialog = CustomAlertDialog.showAlertDialog(requireActivity())

        favouriteViewModel.favouriteVideoResponse.observe(viewLifecycleOwner) { favouriteVideoList ->
            when (favouriteVideoList.status) {
                Status.SUCCESS -> {
                    // The recommended request starts after any successful favourites result, even
                    // an empty one; an error shows a toast and skips it.
                    if (favouriteVideoList.data?.items!!.isNotEmpty()) bindData(favouriteItems = favouriteVideoList.data!!.items)
                    recommandViewModel.recommandApi("video")
                }
                Status.ERROR -> {
                    favouriteVideoList.message?.let { requireActivity().showErrorToast(it) }
                }
                else -> {}
            }
        }

        recommandViewModel.recommandResponse.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    bindData(result.data!!)
                }
                else -> {}
            }
        }
    }

    /**
     * The two bindData overloads are told apart by their list element type, FavouriteItems or
     * RecommendedResponse.
     */
    fun bindData(favouriteItems: List<FavouriteItems>) {
        val favouriteList = ArrayObjectAdapter(FavouritePresenter())
        favouriteItems.onEach {
            favouriteList.add(it)
        }
        val listRowHeader = HeaderItem("Favourite")
        val favouriteListRow = ListRow(listRowHeader, favouriteList)
        categoryAdapter.add(favouriteListRow)
        requestFocus()
    }

    fun bindData(recommendedList: ArrayList<RecommendedResponse>) {
        val recommandList = ArrayObjectAdapter(RecommendedPresenter())
        val listRowHeader = HeaderItem("Recommended")

        // Out of five recommendations where two have tvod true, three are added to the row.
        val filteredRecommendedList = recommendedList.filter { !it.tvod } // only include items where tvod is false

        filteredRecommendedList.onEach {
            recommandList.add(it)
        }

        requestFocus()

        val recommendedRow = ListRow(listRowHeader, recommandList)
        categoryAdapter.add(recommendedRow)
    }

    /**
     * Throws if called while the fragment has no view, before onCreateView or after the view is
     * destroyed.
     */
    fun requestFocus(): View {
        view?.requestFocus()
        return view!!
    }


    inner class ItemViewClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?,
        ) {
            // Only the two known item types react. Both pass premium, tvod, id and type, the last
            // two as strings, so a null id or type becomes the text "null".
            item?.apply {
                when (this) {
                    is RecommendedResponse -> {
                        requireActivity().openContent(this.premium,this.tvod,
                            this.id.toString(),this.type.toString(),  alertDialog)
                    }
                    is FavouriteItems -> {
                        requireActivity().openContent( this.premium,this.tvod,
                            this.id.toString(),this.type.toString(),alertDialog)
                    }
                }
            }
        }
    }
}
