/*
 * Shows recommended items as one row titled "Recommended" through the single-row base.
 */
package com.ralvavel.iscreentv.fragment.custom

import com.melralio.modelmodule.recommand.RecommendedResponse
import com.ralvavel.iscreentv.adapter.presenter.RecommendedPresenter

/**
 * The "Recommended" row under the video details.
 */
class RecommendedFragment : SingleRowFragment() {
    fun bindData(recommendedList: ArrayList<RecommendedResponse>) {
        showRow("Recommended", RecommendedPresenter(), recommendedList)
    }

    /**
     * Does nothing while the fragment has no view, either before it is created or after it is
     * destroyed.
     */
    fun requestFocus() {
        view?.requestFocus()
    }
}
