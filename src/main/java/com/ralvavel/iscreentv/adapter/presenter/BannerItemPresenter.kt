/*
 * Leanback presenter that inflates item_banner at a fixed size, focusable for D-pad use, and binds
 * a SliderResponse's title and first horizontal thumbnail into it.
 */
package com.ralvavel.iscreentv.adapter.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.melralio.modelmodule.slider.SliderResponse
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.extension.getHeightInPercent
import com.ralvavel.iscreentv.extension.getWidthInPercent
import com.ralvavel.iscreentv.imageloader.ImageLoader

/**
 * Wide card for a home banner (SliderResponse).
 */
class BannerItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_banner, parent, false)
        val layoutParams = view.layoutParams
        // parent is asserted non-null here; 80 and 45 go to the percent helpers, and the size is
        // set once per created view, so every banner gets the same size.
        layoutParams.width = getWidthInPercent(parent!!.context, 80)
        layoutParams.height = getHeightInPercent(parent.context, 45)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // Items must be SliderResponse, or the cast throws ClassCastException; at least one
        // horizontal thumbnail is expected, since index 0 is read without a check.
        val banner = item as SliderResponse
        val view = viewHolder!!.view
        view.findViewById<TextView>(R.id.tvTitle).text = banner.title
        ImageLoader.loadVideoImage(
            view.context,
            "https://img.media-cdn.example/400xauto/${banner.horizontalThumbnails[0].path}",
            view.findViewById<ImageView>(R.id.imgBanner)
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}
}
