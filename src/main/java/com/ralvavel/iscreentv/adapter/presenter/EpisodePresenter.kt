/*
 * Leanback presenter for episode cards: it creates an EpisodePresenterBinding sized by the percent
 * helpers with 27 and 25, and then binds the EpisodeItem's title and first horizontal thumbnail.
 */
package com.ralvavel.iscreentv.adapter.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.melralio.modelmodule.series.EpisodeItem
import com.ralvavel.iscreentv.databinding.EpisodePresenterBinding
import com.ralvavel.iscreentv.extension.getHeightInPercent
import com.ralvavel.iscreentv.extension.getWidthInPercent
import com.ralvavel.iscreentv.imageloader.ImageLoader

/**
 * Card for an EpisodeItem: its thumbnail and name.
 */
class EpisodePresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val binding = EpisodePresenterBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        val layoutParams = binding.root.layoutParams
        layoutParams.width = getWidthInPercent(parent.context, 27)
        layoutParams.height = getHeightInPercent(parent.context, 25)
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val episode = item as EpisodeItem
        // Binds again from the holder's view on each call instead of keeping the binding from
        // onCreateViewHolder; bind reads the child views from that same root.
        val binding = EpisodePresenterBinding.bind(viewHolder!!.view)
        binding.episodeName.text = episode.title
        // Needs at least one horizontal thumbnail, because index 0 is read without a check;
        // 400xauto is the same segment the horizontal cards use.
        ImageLoader.loadVideoImage(
            binding.root.context,
            "https://img.media-cdn.example/400xauto/${episode.horizontalThumbnails[0].path}",
            binding.videoThumbImage
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}
}
