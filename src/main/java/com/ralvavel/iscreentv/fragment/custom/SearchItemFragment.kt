/*
 * Runs a Leanback search screen whose results come from SearchViewModel. Typed or submitted
 * queries call searchApiCall, and the observed searchResponse feeds bindData, which rebuilds
 * mAdapter as a single ListRow of SearchPresenter cards. The Leanback fragment reads results
 * through getResultsAdapter, so mAdapter must exist before this fragment is registered as result
 * provider in onViewCreated. Clicks open content through openContent with the dialog built in
 * onCreateView, and a left D-pad press on the first card asks the navigation callback to show the
 * menu.
 */
package com.ralvavel.iscreentv.fragment.custom

import android.app.AlertDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SpeechOrbView
import androidx.lifecycle.Observer

import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.search.SearchViewModel
import com.melralio.modelmodule.search.SearchItem
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.callback.NavigationMenuCallback
import com.ralvavel.iscreentv.extension.openContent
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.utils.CustomAlertDialog

import org.koin.android.ext.android.inject

import timber.log.Timber

class SearchItemFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider, OnItemViewClickedListener {

    private val searchViewModel: SearchViewModel by inject()
    /**
     * Built in onCreateView and handed to openContent on every item click.
     */
    lateinit var alertDialog : AlertDialog
    /**
     * Holds the result rows; it stays null until onViewCreated, and getResultsAdapter relies on it
     * being set by then.
     */
    var mAdapter : ArrayObjectAdapter? = null
    /**
     * Must be supplied through setNavigationMenuCallback before the user presses left on the first
     * result.
     */
    private lateinit var  navigationMenuCallback: NavigationMenuCallback

    init {
        initListeners()
    }

    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }

     private fun initListeners() {
        // On each selection, a key listener is attached to the selected view that captures the
        // item's index in its row. A left D-pad press at index 0 asks the callback to show the
        // menu. The listener returns false, so the key still reaches normal focus handling.
        setOnItemViewSelectedListener(
            OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->
                val currentRow: ListRow = row as ListRow
                val rowAdapter: ArrayObjectAdapter = currentRow.adapter as ArrayObjectAdapter
                val currentItemPosition: Int =
                    rowAdapter.indexOf(item)

                //show navigation menu when D-Pad left pressed on the first item
                itemViewHolder?.view?.setOnKeyListener { _, keyCode, keyEvent ->
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        Timber.d(currentItemPosition.toString())
                        if (currentItemPosition == 0) {
                            navigationMenuCallback.navMenuToggle(true)
                        }
                    }
                    false
                }

            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        alertDialog = CustomAlertDialog.showAlertDialog(requireActivity())

        /** set search voice icon gone*/
        val searchBar = rootView!!.findViewById<FrameLayout>(R.id.lb_search_frame)
            .findViewById<SearchBar>(R.id.lb_search_bar)
        // The speech orb is looked up inside the search bar within the search frame, then given
        // the search icon and hidden, so only the text field shows.
        val speechOrb = searchBar.findViewById<SpeechOrbView>(R.id.lb_search_bar_speech_orb)
        speechOrb?.apply {
            setOrbIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_search))
            visibility = View.GONE
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before setSearchResultProvider, because getResultsAdapter dereferences it with
        // !!.
        mAdapter = ArrayObjectAdapter(ListRowPresenter())

        with(searchViewModel) {
            /** set OnClickListener and OnSearchItemListener for all Items*/
            setSearchResultProvider(this@SearchItemFragment)
            // Clicks route to onItemClicked, and the next call requests results for an empty query
            // so the screen is filled before any typing.
            setOnItemViewClickedListener(this@SearchItemFragment)

            /** call search api*/
            searchApiCall("")
            initListeners()
        }

        /** for observing data for search items*/
        with(searchViewModel.searchResponse) {
            // The observer is tied to this fragment's view, so it stops when the view is gone.
            observe(viewLifecycleOwner, Observer { resource ->
                when (resource.status) {
                    // Only SUCCESS is handled; other statuses leave the current rows untouched.
                    // Null data, null videos or an empty item list all show the no-result toast
                    // instead of binding.
                    Status.SUCCESS -> {
                        if (!resource.data?.videos?.items.isNullOrEmpty()) {
                            bindData(resource.data!!.videos?.items!!)
                        } else {
                            requireActivity().showErrorToast("No Result Found")
                        }
                    }
                    else -> {}
                }
            })
        }

    }

    /* request focus on the fragment view*/
    fun requestFocus(): View {
        view?.requestFocus()
        return view!!
    }

    /** bind search items data for the list*/
    private fun bindData(searchList: List<SearchItem>) {
        // Each bind replaces all rows: mAdapter is cleared and gets one ListRow with a blank
        // header holding every item in order, and focus then moves to the fragment view.
        val listRowAdapter = ArrayObjectAdapter(SearchPresenter())
        mAdapter?.clear()
        for (item in searchList){
            listRowAdapter.add(item)
        }
        mAdapter?.add(ListRow(HeaderItem(" "), listRowAdapter))
       requestFocus()
    }

    /** search result adapter*/
    override fun getResultsAdapter(): ObjectAdapter {
        return mAdapter!!
    }

    /** if query change and length is greater than 3, do api call*/
    override fun onQueryTextChange(newQuery: String?): Boolean {
        // A request is made only from four characters on: "abc" does nothing, "abcd" calls
        // searchApiCall. Returning true marks the change as handled.
        if (newQuery!!.length > 3) {
            searchViewModel.searchApiCall(newQuery)
        }
        return true
    }

    /** if query submit and length is greater than 0, do api call*/
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submit searches any non-empty query, even one of one to three characters that typing
        // skipped, and shows a toast when the query is empty.
        if (query!!.isNotEmpty()) {
            searchViewModel.searchApiCall(query)
        } else {
            requireActivity().showErrorToast("Please enter something")
        }
        return true
    }

    /** on click for all search items*/
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {

        // Objects that are not SearchItem are ignored; the id and type are converted to strings
        // for openContent.
        if (item is SearchItem) {
            requireActivity().openContent(item.premium, item.tvod, item.id.toString(), item.type.toString(), alertDialog)
        }
    }
}
