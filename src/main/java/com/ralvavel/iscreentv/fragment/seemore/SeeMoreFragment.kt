/*
 * Shows paged "see more" content from SeeMoreViewModelForTv in a Leanback vertical grid. onCreate
 * picks the grid layout from PreferenceUtil, requests page 1 and observes seeMoreResponse. Each
 * successful page is appended to the adapter and triggers the request for the next page, until
 * totalPage is reached. The alert dialog is shown only while the first page loads and is dismissed
 * on success or error. Clicking a SeeMoreItems hands its flags, id, type and the dialog to
 * openContent.
 */
package com.ralvavel.iscreentv.fragment.seemore

import android.app.AlertDialog
import android.os.Bundle
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridPresenter
import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.seemore.SeeMoreViewModelForTv
import com.melralio.modelmodule.seemore.SeeMoreItems
import com.ralvavel.iscreentv.extension.openContent
import com.ralvavel.iscreentv.extension.openSeriesDetailsActivity
import com.ralvavel.iscreentv.extension.openVideoDetailsActivity
import com.ralvavel.iscreentv.extension.showErrorToast
import com.ralvavel.iscreentv.fragment.custom.SeeMorePresenter
import com.ralvavel.iscreentv.utils.CustomAlertDialog
import com.ralvavel.iscreentv.utils.PreferenceUtil
import org.koin.android.ext.android.inject
import timber.log.Timber

class SeeMoreFragment : VerticalGridSupportFragment() {

    lateinit var adapter: ArrayObjectAdapter
    lateinit var alertDialog: AlertDialog

    private val seeMoreViewModel: SeeMoreViewModelForTv by inject()

    companion object {
        fun newInstance(): SeeMoreFragment {
            val args = Bundle()
            val fragment = SeeMoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only the types "video" and "series" open an activity; any other type does nothing.
     */
    fun openDetailsActivity(id: String, type: String) {
        if (type == "video") requireActivity().openVideoDetailsActivity(id)
        else if (type == "series") requireActivity().openSeriesDetailsActivity(id)
    }

    inner class ItemViewClickListener : OnItemViewClickedListener {
        override fun onItemClicked(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder?,
            row: Row?
        ) {
            // Clicks on anything that is not a SeeMoreItems are ignored; id and type are passed on
            // as strings.
            if (item != null && item is SeeMoreItems) {
                requireActivity().openContent(
                    item.premium,
                    item.tvod,
                    item.id.toString(),
                    item.type.toString(),
                    alertDialog
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the click listener and the observer are set up, because both use
        // alertDialog.
        alertDialog = CustomAlertDialog.showAlertDialog(requireActivity())
        val gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false)
        setGridPresenter(gridPresenter)
        title = PreferenceUtil.seeMoreTitle
        onItemViewClickedListener = ItemViewClickListener()

        // A local captured by the observer lambda, so it keeps counting pages across emissions for
        // this fragment instance.
        var pageForSeeMore = 1
        // The vertical layout uses six columns and the other layout four, each with its own
        // presenter arguments.
        if (PreferenceUtil.isSeeMoreVertical) {
            adapter = ArrayObjectAdapter(
                SeeMorePresenter(
                    15,
                    37,
                    PreferenceUtil.isSeeMoreVertical
                )
            )
            gridPresenter.numberOfColumns = 6
            setAdapter(adapter)

        } else {
            adapter = ArrayObjectAdapter(
                SeeMorePresenter(
                    27,
                    25,
                    PreferenceUtil.isSeeMoreVertical
                )
            )
            gridPresenter.numberOfColumns = 4
            setAdapter(adapter)

        }

        seeMoreViewModel.getSeeMoreResponse(
            PreferenceUtil.seeMoreExtraId.toString(),
            pageForSeeMore
        )

        seeMoreViewModel.seeMoreResponse.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    alertDialog.dismiss()
                    // Assumes a SUCCESS carries data; the non-null assertion throws if it does
                    // not.
                    for (item in it.data!!.contents.items) {
                        adapter.add(item)
                    }

                    // Keep loading following pages until the last one has been requested
                    pageForSeeMore += 1
                    // With totalPage 3, page 1 succeeds and the counter becomes 2, so page 2 is
                    // requested, then page 3; after page 3 it becomes 4 and loading stops. With
                    // totalPage 0 or 1 nothing more is requested.
                    if (pageForSeeMore <= it.data.contents.totalPage) {
                        seeMoreViewModel.getSeeMoreResponse(
                            PreferenceUtil.seeMoreExtraId.toString(),
                            pageForSeeMore
                        )
                        Timber.d("Page $pageForSeeMore total page ${it.data.contents.totalPage}")
                    }
                }
                Status.ERROR -> {
                    // With a null message no toast is shown. No further page is requested, so
                    // paging stops here.
                    it.message?.let { message -> requireActivity().showErrorToast(message) }
                    alertDialog.dismiss()
                }
                Status.LOADING -> {
                    // The counter has already been increased before later requests, so loading for
                    // page 2 and beyond does not show the dialog.
                    if (pageForSeeMore == 1) {
                        alertDialog.show()
                    }
                }
            }
        }


    }
}
