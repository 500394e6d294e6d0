/*
 * Binds FavouriteItems on CategoryPresenter's horizontal 27-by-25 card and passes premium, tvod
 * and the first horizontal thumbnail to bindCard.
 */
package com.ralvavel.iscreentv.adapter.presenter

import com.melralio.modelmodule.favourite.FavouriteItems

class FavouritePresenter : CategoryPresenter(27, 25, false) {

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val favouriteItem = item as FavouriteItems
        bindCard(viewHolder!!.view, favouriteItem.premium, favouriteItem.tvod, favouriteItem.horizontalThumbnails[0].path)
    }
}
