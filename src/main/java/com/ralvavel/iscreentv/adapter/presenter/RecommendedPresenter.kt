/*
 * Binds RecommendedResponse items on CategoryPresenter's horizontal 27-by-25 card and passes
 * premium, tvod and the first horizontal thumbnail to bindCard.
 */
package com.ralvavel.iscreentv.adapter.presenter

import com.melralio.modelmodule.recommand.RecommendedResponse

class RecommendedPresenter : CategoryPresenter(27, 25, false) {

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val recommended = item as RecommendedResponse
        bindCard(viewHolder!!.view, recommended.premium, recommended.tvod, recommended.horizontalThumbnails[0].path)
    }
}
