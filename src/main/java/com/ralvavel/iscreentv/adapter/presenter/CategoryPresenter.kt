/*
 * Builds item_vertical_presenter cards sized from the constructor percentages and binds a Contents
 * item's premium and tvod badges and one thumbnail. onBindViewHolder picks the vertical or
 * horizontal thumbnail path and hands it to bindCard, which subclasses also call with their own
 * item types, so they share the badge and image logic. isVertical decides which list is read,
 * which ImageLoader call is made and which size segment, 250xauto or 400xauto, goes into the URL.
 */
package com.ralvavel.iscreentv.adapter.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.leanback.widget.Presenter
import com.melralio.modelmodule.category.Contents
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.extension.getHeightInPercent
import com.ralvavel.iscreentv.extension.getWidthInPercent
import com.ralvavel.iscreentv.extension.gone
import com.ralvavel.iscreentv.extension.show
import com.ralvavel.iscreentv.imageloader.ImageLoader

/**
 * Card for a Contents item. width and height are percentages of the screen; isVertical picks the
 * thumbnail list, the image size in the URL, and the loader.
 */
open class CategoryPresenter(val width: Int, val height: Int, val isVertical: Boolean) : Presenter() {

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
        val contents = item as Contents
        // Index 0 of the chosen list is read without a check, so the item needs at least one
        // thumbnail of that orientation; when isVertical is false only horizontalThumbnails is
        // read.
        val path = if (isVertical) contents.verticalThumbnails[0].path else contents.horizontalThumbnails[0].path
        bindCard(viewHolder!!.view, contents.premium, contents.tvod, path)
    }

    // Badges are set on every bind because views are reused
    protected fun bindCard(view: View, premium: Boolean, tvod: Boolean, path: String?) {
        val premiumCrown = view.findViewById<RelativeLayout>(R.id.premium_layout)
        if (premium) premiumCrown.show() else premiumCrown.gone()
        val tvodLayout = view.findViewById<RelativeLayout>(R.id.layout_tvod)
        if (tvod) tvodLayout.show() else tvodLayout.gone()
        val image = view.findViewById<ImageView>(R.id.image_category)
        // Tests isVertical, not where the path came from, so subclasses built with false get the
        // 400xauto loadVideoImage call.
        if (isVertical) {
            ImageLoader.loadMovieImage(view.context, "https://img.media-cdn.example/250xauto/$path", image)
        } else {
            ImageLoader.loadVideoImage(view.context, "https://img.media-cdn.example/400xauto/$path", image)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}
}
