/*
 * Loads image URLs into views with Glide, showing a placeholder drawable, chosen by image shape,
 * until the image arrives.
 */
package com.ralvavel.iscreentv.imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralvavel.iscreentv.R

/**
 * Glide.with(context) ties each request to that context's lifecycle.
 */
object ImageLoader {

    // Landscape thumbnails and banners
    fun loadVideoImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_video_thumb).into(imageView)
    }

    // Portrait (poster) thumbnails
    fun loadMovieImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_movie_placeholder).into(imageView)
    }
}
