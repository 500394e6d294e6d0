/*
 * Adds content 102 to favourites through the view model, then opens the Music screen and checks
 * its two rows. The add must report SUCCESS before the activity is built, so the favourites the
 * screen loads include it. The wait then holds until the fragment in main_FL has both rows.
 */
package com.ralvavel.iscreentv

import androidx.leanback.widget.ListRow
import com.melralio.apimodule.Status
import com.melralio.apimodule.viewmodel.favourite.FavouriteViewModel
import com.melralio.modelmodule.favourite.FavouriteItems
import com.melralio.modelmodule.recommand.RecommendedResponse
import com.ralvavel.iscreentv.activity.SampleActivity
import com.ralvavel.iscreentv.extension.getFavouriteAddContentJson
import com.ralvavel.iscreentv.fragment.FavouriteItemFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric

class FavouriteTest : AppTest() {
    /** The favourites row, then the recommended row without TVOD titles. */
    @Test
    fun favouritesRowAndRecommendedRowWithoutTvod() {
        Session.signIn()
        val favourites = KoinJavaComponent.get<FavouriteViewModel>(FavouriteViewModel::class.java)
        favourites.addIntoFavouriteApiCall(getFavouriteAddContentJson("102"))
        waitUntil { favourites.favouriteAddResponse.value?.status == Status.SUCCESS }
        val activity = Robolectric.buildActivity(SampleActivity::class.java).setup().get()
        activity.switchFragment("Music")
        // The safe cast and null-safe size keep the check false while another fragment is shown or
        // the adapter is not ready.
        waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.main_FL) as? FavouriteItemFragment)?.adapter?.size() == 2 }
        val rows = (activity.supportFragmentManager.findFragmentById(R.id.main_FL) as FavouriteItemFragment).adapter
        val favouriteRow = (rows.get(0) as ListRow).adapter
        // The one favourite, 102, is shown under the title City Lights.
        assertEquals(listOf("City Lights"), (0 until favouriteRow.size()).map { (favouriteRow.get(it) as FavouriteItems).title })
        val recommended = (rows.get(1) as ListRow).adapter
        val ids = (0 until recommended.size()).map { (recommended.get(it) as RecommendedResponse).id }
        // The recommended ids keep the backend's order and leave out 104. The favourited 102 still
        // appears in them.
        assertEquals(listOf(101, 105, 102, 107, 103, 106), ids)
    }
}
