/*
 * Shows a leanback rows screen made of a banner row followed by category rows, which are fetched
 * page by page from two injected view models. Once the view exists, a successful slider response
 * adds the banner row and requests category page 1. Each successful category page appends its
 * rows, advances page and requests the next page until totalPage is passed. The response observer
 * and the selection listener share page and totalPage, and the listener retries a page that
 * failed. Clicks open content or the see-more screen, and DPAD left on a row's first card asks the
 * navigation callback to open the menu.
 */
package com.ralvavel.iscreentv.fragment.custom

import android.app.AlertDialog
import android.content.Intent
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
import com.melralio.apimodule.viewmodel.SliderViewModel
import com.melralio.apimodule.viewmodel.category.CategoryViewModelForTv
import com.melralio.modelmodule.category.CategoryItems
import com.melralio.modelmodule.category.Contents
import com.melralio.modelmodule.slider.SliderResponse
import com.ralvavel.iscreentv.activity.SeeMoreActivity
import com.ralvavel.iscreentv.adapter.presenter.BannerItemPresenter
import com.ralvavel.iscreentv.adapter.presenter.CategoryPresenter
import com.ralvavel.iscreentv.callback.NavigationMenuCallback
import com.ralvavel.iscreentv.extension.getHorizontalLastItem
import com.ralvavel.iscreentv.extension.getVerticalLastItem
import com.ralvavel.iscreentv.extension.openContent
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.utils.CustomAlertDialog
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.koin.android.ext.android.inject
import timber.log.Timber

class CategoryItemFragment : RowsSupportFragment() {

    /**
     * Must be set through setNavigationMenuCallback before the user presses DPAD left on a row's
     * first card, or the lateinit access throws.
     */
    private lateinit var navigationMenuCallback: NavigationMenuCallback
    /**
     * Created in onViewCreated, shown while page 1 loads, and passed to openContent on every
     * click.
     */
    lateinit var alertDialog: AlertDialog
    val sliderViewModel by inject<SliderViewModel>()
    val categoryViewModelForTv by inject<CategoryViewModelForTv>()
    /**
     * Next category page to request; it starts at 1 and rises by one after each successful page.
     */
    private var page = 1
    /**
     * Page count taken from the latest category response; it stays 0 until the first one arrives.
     */
    private var totalPage = 0

    /**
     * Zooms the focused card slightly; returning false from isUsingDefaultListSelectEffect turns
     * off leanback's default dimming for selected rows.
     */
    private val categoryListRowPresenter = object : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL) {
        override fun isUsingDefaultListSelectEffect() = false
    }.apply {
        shadowEnabled = false
        enableChildRoundedCorners(true)
    }
    /**
     * Holds every row: the banner row first, then category rows in the order their pages arrive.
     */
    private var categoryAdapter = ArrayObjectAdapter(categoryListRowPresenter)

    init {
        // Runs during construction, so the selection listener is set before the fragment has a
        // view.
        initListeners()
    }

    fun setNavigationMenuCallback(callback: NavigationMenuCallback) {
        navigationMenuCallback = callback
    }

    // Loads the next page on selection and opens the navigation menu on DPAD left from the first item
    private fun initListeners() {
        onItemViewSelectedListener = OnItemViewSelectedListener { itemViewHolder, item, _, row ->
            val listRow = row as ListRow
            val listRowAdapter = listRow.adapter as ArrayObjectAdapter
            // Position of the selected card within its row; 0 means the first card, which the DPAD
            // left handling below depends on.
            val index = listRowAdapter.indexOf(item)
            // Category row ids are the item's index within one response, so rows at index 0, 4, 8
            // and so on of each page act as retry points.
            if (listRow.id.toInt() % 4 == 0) {
                // totalPage stays 0 until the first category response, so selection never fetches
                // before then. Afterwards each page loads the next by itself, so selection fetches
                // only a page whose load failed, while page has not passed totalPage.
                if (totalPage >= page && categoryViewModelForTv.categoryResponse.value?.status == Status.ERROR)
                    categoryViewModelForTv.getCategory("video", page)
            }
            // A fresh key listener is attached each time a card is selected, capturing that card's
            // index.
            itemViewHolder?.view?.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (index == 0) {
                            navigationMenuCallback.navMenuToggle(true)
                        }
                    }
                }
                // Returning false leaves the key unconsumed, so leanback still moves focus as
                // usual.
                return@setOnKeyListener false
            }
        }
    }

    // Called when the view has been created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alertDialog = CustomAlertDialog.showAlertDialog(requireActivity())
        adapter = categoryAdapter
        onItemViewClickedListener =
            ItemViewClickListener()
        sliderViewModel.sliderResponse.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    bindData(response.data!!)
                    // Categories are requested only after the banner row is bound, so the banner
                    // stays above every category row.
                    categoryViewModelForTv.getCategory("video", page)
                }

                Status.ERROR -> {
                    response.message?.let { requireActivity().showErrorToast(it) }
                }

                Status.LOADING -> {

                }
            }
        }
        categoryViewModelForTv.categoryResponse.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { bindData(it.items) }
                    // Example: with totalPage 3, page goes from 1 to 2 and page 2 is fetched;
                    // after page 3 arrives, page becomes 4 and the chain stops.
                    page++
                    alertDialog.dismiss()
                    totalPage = response.data!!.totalPage
                    if (page <= response.data!!.totalPage) {
                        categoryViewModelForTv.getCategory("video", page)
                    }

                }

                Status.ERROR -> {
                    alertDialog.dismiss()
                    response.message?.let { requireActivity().showErrorToast(it) }
                }

                Status.LOADING -> {
                    // Only the first page shows the dialog; later pages load without it.
                    if (page == 1) {
                        alertDialog.show()
                    }
                }
            }
        }
    }

    // Adds the banner row
    fun bindData(bannerDataList: List<SliderResponse>) {
        val bannerAdapter = ArrayObjectAdapter(BannerItemPresenter())
        for (data in bannerDataList) {
            bannerAdapter.add(data)
        }
        // The header title is a single space, so the banner row shows no readable header text.
        val headerItem = HeaderItem(" ")
        val row = ListRow(headerItem, bannerAdapter)
        this.categoryAdapter.add(row)

    }

    // Binding the data to the views
    fun bindData(contentList: ArrayList<CategoryItems>) {
        contentList.forEachIndexed { index, element ->
            if (element.imageOrientation == "horizontal") {
                // The header id is the index within this page's list, so ids restart at 0 on every
                // page.
                val headerItem = HeaderItem(index.toLong(), element.title.toString())
                val rowAdapter = ArrayObjectAdapter(
                    CategoryPresenter(
                        27,
                        25,
                        false
                    )
                )
                for (data in element.contents) {
                    rowAdapter.add(data)
                }
                // The trailing see-more card comes from getHorizontalLastItem only when both id
                // and title are non-null; otherwise the let chain yields null.
                rowAdapter.add(
                    element.id?.let { id -> element.title?.let { title -> getHorizontalLastItem(categoryId = id.toInt(), title = title) } }
                )
                this.categoryAdapter.add(ListRow(headerItem, rowAdapter))
            }
            if (element.imageOrientation == "vertical") {
                val headerItem = HeaderItem(index.toLong(), element.title.toString())
                val rowAdapter = ArrayObjectAdapter(
                    CategoryPresenter(
                        15,
                        37,
                        true
                    )
                )
                for (data in element.contents) {
                    rowAdapter.add(data)
                }
                // Same trailing-card rule as the horizontal branch, built with
                // getVerticalLastItem.
                rowAdapter.add(
                    element.id?.let { id -> element.title?.let { title -> getVerticalLastItem(categoryId = id.toInt(), title = title) } }
                )
                this.categoryAdapter.add(ListRow(headerItem, rowAdapter))
            }
        }
    }

    // Opens the clicked content, or the see-more screen for the last item of a row
    inner class ItemViewClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            if (item != null) {
                if (item is Contents) {
                    if (item.isLastItem) {
                        val intent = Intent(requireContext(), SeeMoreActivity::class.java)
                        Timber.d(item.isVertical.toString())
                        // The intent carries no extras, so the see-more screen's category data is
                        // written to PreferenceUtil, and these writes come before startActivity.
                        PreferenceUtil.isSeeMoreVertical = item.isVertical
                        PreferenceUtil.seeMoreExtraId = item.categoryId.toString()
                        PreferenceUtil.seeMoreTitle = item.title.toString()
                        startActivity(intent)
                    } else {
                        requireActivity().openContent(
                            item.premium,
                            item.tvod,
                            item.id.toString(),
                            item.contentType.toString(),
                            alertDialog
                        )
                    }
                }
                // Banner cards take the same openContent path, using the slider's contentId as the
                // content id.
                if (item is SliderResponse) {
                    requireActivity().openContent(
                        item.premium,
                        item.tvod,
                        item.contentId,
                        item.contentType,
                        alertDialog
                    )
                }
            }
        }

    }

    // Moves focus to the fragment's root view
    fun requestFocus(): View {
       // view!! throws if this is called while the fragment has no view, that is before
       // onCreateView or after the view is destroyed.
       return  view!!.apply { requestFocus() }
    }

}
