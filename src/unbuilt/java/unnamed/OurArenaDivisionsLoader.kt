/*
 * Loads the divisions for one arena ID into the view model. It marks loading, awaits the
 * repository call, clears loading, and then posts the resulting resource to the same live data.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaDivisionsViewModel
import kotlinx.coroutines.CoroutineScope

class OurArenaDivisionsLoader(

    val model: OurArenaDivisionsViewModel,
    val ourArenaId: String

) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        LoadingIndicator.setLoading(true, model.mutableData)
        val repository = model.repository
        val resource = repository.getDivisions(ourArenaId)
        // Loading is cleared before the result is posted; if getDivisions throws, neither step
        // runs.
        LoadingIndicator.setLoading(false, model.mutableData)
        model.mutableData.postValue(resource)
    }
}
