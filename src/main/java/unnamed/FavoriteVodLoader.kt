/*
 * Shows the loading state on the view model's result, fetches all favorites, clears the loading
 * state, then posts the favorites.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.FavoriteVodItemsViewModel

class FavoriteVodLoader(private val viewModel: FavoriteVodItemsViewModel){
    suspend operator fun invoke(){
        LoadingIndicator.invoke(true, viewModel.mutableResult)
        val result =   viewModel.repository.getAllFavorites()
        LoadingIndicator.invoke(false, viewModel.mutableResult)
        viewModel.mutableResult.postValue(result)
    }
}
