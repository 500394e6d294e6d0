/*
 * Presents each SearchItem as a card from item_vertical_presenter, sized from the parent context
 * with getWidthInPercent(27) and getHeightInPercent(25). Binding toggles the rental price and
 * premium badges from the item's flags and loads the first horizontal thumbnail through
 * ImageLoader.loadVideoImage.
 */
package com.ralvavel.iscreentv.fragment.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.Presenter

import com.melralio.modelmodule.search.SearchItem
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.extension.getHeightInPercent
import com.ralvavel.iscreentv.extension.getWidthInPercent
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.show
import com.ralvavel.iscreentv.imageloader.ImageLoader

class SearchPresenter: Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_vertical_presenter, parent, false)
        val layoutParams = view.layoutParams
        layoutParams.width = getWidthInPercent(parent!!.context, 27)
        layoutParams.height = getHeightInPercent(parent.context, 25)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        // The safe cast yields null for anything that is not a SearchItem, and the !! below then
        // throws, so rows must hold only SearchItem.
        val searchItem = item as? SearchItem
        val videoImage = viewHolder?.view?.findViewById<ImageView>(R.id.image_category)
        val premiumCrown = viewHolder?.view?.findViewById<RelativeLayout>(R.id.premium_layout)
        videoImage?.setBackgroundColor(videoImage.context.resources.getColor(R.color.color_white))
        val tvodLayout = viewHolder?.view?.findViewById<RelativeLayout>(R.id.layout_tvod)
        val tvodButton = viewHolder?.view?.findViewById<AppCompatTextView>(R.id.button_tvod)
        // Views are reused, so both branches set visibility explicitly. With tvod true, the button
        // reads the tvod_price string followed by tvodPrice; for example, that text followed by
        // 4.99.
        if (searchItem!!.tvod) {
            tvodLayout!!.show()
            tvodButton!!.text = tvodButton.context.resources.getString(R.string.tvod_price)+ "${searchItem.tvodPrice}"
        } else {
            tvodLayout!!.gone()
        }
        if (searchItem.premium) {
            premiumCrown!!.show()
        } else {
            premiumCrown!!.gone()
        }
        videoImage?.apply {
            // Only horizontalThumbnails[0] is used, so each item needs at least one horizontal
            // thumbnail; its path is appended to a fixed image base.
            viewHolder?.view?.context?.let { ImageLoader.loadVideoImage(it, "https://graphic.media-cdn.example/${searchItem.horizontalThumbnails[0].path}", this) }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}
}
