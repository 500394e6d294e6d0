/*
 * Presents SeeMoreItems cards from item_vertical_presenter, with card size percentages and image
 * orientation chosen by the constructor. The views are made focusable for D-pad navigation.
 * Binding toggles the rental price and premium badges from each item's flags and loads either the
 * first vertical or the first horizontal thumbnail.
 */
package com.ralvavel.iscreentv.fragment.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.Presenter

import com.melralio.modelmodule.seemore.SeeMoreItems
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.extension.getHeightInPercent
import com.ralvavel.iscreentv.extension.getWidthInPercent
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.show
import com.ralvavel.iscreentv.imageloader.ImageLoader

/**
 * width and height are passed to getWidthInPercent and getHeightInPercent each time a view is
 * created; isVertical selects which thumbnail list and loader onBindViewHolder uses.
 */
class SeeMorePresenter(val width: Int, val height: Int, val isVertical: Boolean) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_vertical_presenter, parent, false)
        val layoutParams = view.layoutParams
        layoutParams.width = getWidthInPercent(parent!!.context, width)
        layoutParams.height = getHeightInPercent(parent.context, height)
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        // Only SeeMoreItems are accepted: the safe cast gives null for other types, and the !! on
        // the next check throws.
        val seeMoreItems = item as? SeeMoreItems
        val videoImage = viewHolder?.view?.findViewById<ImageView>(R.id.image_category)
        val premiumCrown = viewHolder?.view?.findViewById<RelativeLayout>(R.id.premium_layout)
        val tvodLayout = viewHolder?.view?.findViewById<RelativeLayout>(R.id.layout_tvod)
        val tvodButton = viewHolder?.view?.findViewById<AppCompatTextView>(R.id.button_tvod)

        // Both branches set visibility because a reused card may still show badges from an earlier
        // item.
        if (seeMoreItems!!.tvod) {
            tvodLayout!!.show()
            tvodButton!!.text = tvodButton.context.resources.getString(R.string.tvod_price)+ "${seeMoreItems.tvodPrice}"
        } else {
            tvodLayout!!.gone()
        }

            if (seeMoreItems.premium) {
                premiumCrown!!.show()
            } else {
                premiumCrown!!.gone()
            }

        // With isVertical true, verticalThumbnails[0] goes to loadMovieImage; otherwise
        // horizontalThumbnails[0] goes to loadVideoImage. Each uses its own fixed base path, so
        // the chosen list must not be empty.
        if (isVertical) {
            videoImage?.apply {
                viewHolder?.view?.context?.let { ImageLoader.loadMovieImage(it, "https://img.media-cdn.example/250xauto/${seeMoreItems.verticalThumbnails[0].path}", this) }
            }
        } else {
            videoImage?.apply {
                viewHolder?.view?.context?.let { ImageLoader.loadVideoImage(it, "https://img.media-cdn.example/400xauto/${seeMoreItems.horizontalThumbnails[0].path}", this) }
            }
        }

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}
}
