/*
 * Loads each paging source directly with one refresh and checks the page keys it returns and its
 * error path. load runs that refresh under runBlocking. keys casts the result to a Page and pairs
 * prevKey with nextKey, so an Error result fails at the cast instead of at the assertion. Every
 * source is built on the one ContentRepository resolved from Koin.
 */
package com.ralvavel.iscreentv

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.apimodule.viewmodel.artist.ArtistPagingSource
import com.melralio.apimodule.viewmodel.artist.details.ArtistContentPagingSource
import com.melralio.apimodule.viewmodel.favourite.FavouriteVideoPagingSource
import com.melralio.apimodule.viewmodel.feed.FeedPagingSource
import com.melralio.apimodule.viewmodel.seemore.SeeMorePagingSource
import com.ralvavel.iscreentv.utils.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The paging sources as their view models build them, loaded as the pager loads them. */
class ApiPagingTest : AppTest() {
    /**
     * Refresh with a load size of 1 and placeholders off. The tests pass null for the first page.
     */
    private fun <T : Any> load(source: PagingSource<Int, T>, key: Int?) =
        runBlocking { source.load(LoadParams.Refresh(key, 1, false)) }

    private fun <T : Any> keys(source: PagingSource<Int, T>, key: Int?) =
        (load(source, key) as LoadResult.Page).let { it.prevKey to it.nextKey }

    @Test
    fun keysRunFromFirstToLastPage() {
        val repo = vm<ContentRepository>()
        for (source in listOf(FeedPagingSource(repo), ArtistPagingSource(repo), SeeMorePagingSource(repo, "11"),
            ArtistContentPagingSource(repo, "2", "video"))) {
            // From the first page there is no previous key and the next one is 2. From page 2 the
            // previous key is 1 and there is none after it, so each of these four sources is
            // served exactly two pages.
            assertEquals(null to 2, keys(source, null))
            assertEquals(1 to null, keys(source, 2))
        }
        // Favourites need a signed-in session. Its single page has neither a previous nor a next
        // key.
        Session.signIn()
        assertEquals(null to null, keys(FavouriteVideoPagingSource(repo), null))
    }

    /** An error answer (no body) ends in an error result, not a crash. */
    @Test
    fun errorAnswersBecomeErrorResults() {
        val repo = vm<ContentRepository>()
        // The answers for see-more category 99 and artist 9 carry no body. The sources turn them
        // into LoadResult.Error rather than throwing.
        assertTrue(load(SeeMorePagingSource(repo, "99"), null) is LoadResult.Error)
        assertTrue(load(ArtistContentPagingSource(repo, "9", "video"), null) is LoadResult.Error)
        PreferenceUtil.clearData.clear().commit() // signed out: the favourites answer 401
        assertTrue(load(FavouriteVideoPagingSource(repo), null) is LoadResult.Error)
    }
}
