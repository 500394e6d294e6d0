/*
 * Builds a paged LiveData stream of see-more items for an id.
 */
package com.melralio.apimodule.viewmodel.seemore

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.melralio.apimodule.repository.ContentRepository
import com.melralio.modelmodule.seemore.SeeMoreItems

class SeeMoreViewModel(
    private val contentRepository: ContentRepository,
) : ViewModel() {


    fun  getSeeMore(id:String): LiveData<PagingData<SeeMoreItems>> {
        // Each call creates a new Pager and stream. Load reads only the key, so page size comes
        // from the server, not from pageSize or initialLoadSize.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 1),
            initialKey = 1,
            pagingSourceFactory = {
                SeeMorePagingSource(contentRepository, id)
            }
        ).liveData
    }

}
